/*
 * Holds eleven toolbar and button bodies as ComposableLambda singletons, each built once in the
 * static initializer from a shared BattleTitleAction or ActionButtonContent instance. Each wrapper
 * gets its own fixed integer key, and the tracked flag is passed as false. Because the fields are
 * static, every use shares the same wrapper object.
 */
package app.coop;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToolbarItems {
    /**
     * Wraps BattleTitleAction.draftTitle, the bold title text.
     */
    public static final ComposableLambda draftTitleItem;

    public static final ComposableLambda backArrowItem;

    public static final ComposableLambda textItem;

    public static final ComposableLambda seriesItem;

    public static final ComposableLambda startVsCpuItem;

    public static final ComposableLambda playOnlineItem;

    public static final ComposableLambda pickItem;

    public static final ComposableLambda rerollItem;

    public static final ComposableLambda resourceLabelItem;

    public static final ComposableLambda continueItem;

    public static final ComposableLambda doneItem;

    static {
        BattleTitleAction battleTitleAction2 = BattleTitleAction.draftTitle;
        // Reading BattleTitleAction.draftTitle here first loads BattleTitleAction, so its shared
        // instances exist before they are wrapped. The integer passed with each body is that
        // lambda's group key for the composer.
        draftTitleItem = ComposableLambdaKt.composableLambdaInstance(1414802403, false, battleTitleAction2);
        BattleTitleAction battleTitleAction4 = BattleTitleAction.backArrow;
        backArrowItem = ComposableLambdaKt.composableLambdaInstance(-1068297918, false, battleTitleAction4);
        // ActionButtonContent supplies the nine remaining bodies. Each wrapper holds the constant
        // object itself, so every use of, for example, rerollItem draws through the same instance.
        ActionButtonContent actionButtonContent2 = ActionButtonContent.TEXT_ITEM;
        textItem = ComposableLambdaKt.composableLambdaInstance(393744584, false, actionButtonContent2);
        ActionButtonContent actionButtonContent4 = ActionButtonContent.SERIES_ITEM;
        seriesItem = ComposableLambdaKt.composableLambdaInstance(1729084593, false, actionButtonContent4);
        ActionButtonContent actionButtonContent6 = ActionButtonContent.START_VS_CPU;
        startVsCpuItem = ComposableLambdaKt.composableLambdaInstance(1210140706, false, actionButtonContent6);
        ActionButtonContent actionButtonContent8 = ActionButtonContent.PLAY_ONLINE;
        playOnlineItem = ComposableLambdaKt.composableLambdaInstance(53320160, false, actionButtonContent8);
        ActionButtonContent actionButtonContent10 = ActionButtonContent.PICK;
        pickItem = ComposableLambdaKt.composableLambdaInstance(904637069, false, actionButtonContent10);
        ActionButtonContent actionButtonContent12 = ActionButtonContent.REROLL;
        rerollItem = ComposableLambdaKt.composableLambdaInstance(1427831656, false, actionButtonContent12);
        ActionButtonContent actionButtonContent14 = ActionButtonContent.RESOURCE_LABEL;
        resourceLabelItem = ComposableLambdaKt.composableLambdaInstance(1927595399, false, actionButtonContent14);
        ActionButtonContent actionButtonContent16 = ActionButtonContent.CONTINUE;
        continueItem = ComposableLambdaKt.composableLambdaInstance(1184919428, false, actionButtonContent16);
        ActionButtonContent actionButtonContent18 = ActionButtonContent.DONE;
        doneItem = ComposableLambdaKt.composableLambdaInstance(-1336991936, false, actionButtonContent18);
    }
}
