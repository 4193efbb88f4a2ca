package app.coop;

import androidx.compose.runtime.Composer;
import app.material.AppText;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Button labels of the Draft Battle screens, one constant a label, each a RowScope content lambda
 * ((RowScope, Composer, changed) -> Unit) as ToolbarItems wraps them. The first commit's label
 * texts are not in the tree; these name what each button does.
 */
public enum ActionButtonContent implements Function3 {
    TEXT_ITEM("Reveal"),
    SERIES_ITEM("Series"),
    START_VS_CPU("Start vs CPU"),
    PLAY_ONLINE("Play Online"),
    PICK("Pick"),
    REROLL("Reroll"),
    RESOURCE_LABEL("Show Box Score"),
    CONTINUE("Next Game"),
    DONE("Done");

    public final String label;

    ActionButtonContent(String label) {
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        Composer c = (Composer) composer;
        int changed = ((Number) flags).intValue();
        // Static text: skipped when the caller reports nothing changed.
        if ((changed & 17) == 16 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            AppText.show(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
