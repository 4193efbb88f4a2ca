package app.coop;

/**
 * Each toolbar entry is built once, on first class load, and the same static instances are reused
 * wherever these fields are read.
 */
public abstract class ToolbarItems {
    public static final X.b_2 draftTitleItem;

    public static final X.b_2 backArrowItem;

    public static final X.b_2 textItem;

    public static final X.b_2 seriesItem;

    public static final X.b_2 startVsCpuItem;

    public static final X.b_2 playOnlineItem;

    public static final X.b_2 pickItem;

    public static final X.b_2 rerollItem;

    public static final X.b_2 resourceLabelItem;

    public static final X.b_2 continueItem;

    public static final X.b_2 doneItem;

    static {
        // Reading BattleTitleAction.draftTitle here triggers that class's own static setup first,
        // so the action is never null when wrapped.
        BattleTitleAction battleTitleAction2 = BattleTitleAction.draftTitle;
        // Each item pairs a fixed int literal with its action and passes false. Changing a literal
        // gives that entry a different key.
        draftTitleItem = new X.b_2(1414802403, battleTitleAction2, false);
        BattleTitleAction battleTitleAction4 = BattleTitleAction.backArrow;
        backArrowItem = new X.b_2(-1068297918, battleTitleAction4, false);
        ActionButtonContent actionButtonContent2 = ActionButtonContent.TEXT_ITEM;
        textItem = new X.b_2(393744584, actionButtonContent2, false);
        ActionButtonContent actionButtonContent4 = ActionButtonContent.SERIES_ITEM;
        seriesItem = new X.b_2(1729084593, actionButtonContent4, false);
        ActionButtonContent actionButtonContent6 = ActionButtonContent.START_VS_CPU;
        startVsCpuItem = new X.b_2(1210140706, actionButtonContent6, false);
        ActionButtonContent actionButtonContent8 = ActionButtonContent.PLAY_ONLINE;
        playOnlineItem = new X.b_2(53320160, actionButtonContent8, false);
        ActionButtonContent actionButtonContent10 = ActionButtonContent.PICK;
        pickItem = new X.b_2(904637069, actionButtonContent10, false);
        ActionButtonContent actionButtonContent12 = ActionButtonContent.REROLL;
        rerollItem = new X.b_2(1427831656, actionButtonContent12, false);
        ActionButtonContent actionButtonContent14 = ActionButtonContent.RESOURCE_LABEL;
        resourceLabelItem = new X.b_2(1927595399, actionButtonContent14, false);
        ActionButtonContent actionButtonContent16 = ActionButtonContent.CONTINUE;
        continueItem = new X.b_2(1184919428, actionButtonContent16, false);
        ActionButtonContent actionButtonContent18 = ActionButtonContent.DONE;
        doneItem = new X.b_2(-1336991936, actionButtonContent18, false);
    }
}
