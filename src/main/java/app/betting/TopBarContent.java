/*
 * Stateless Compose content for top bars, chosen by classId. 0 draws the "Predictions Leaderboard"
 * title, while 1 and any other value draw a "←" arrow, all in title-large type from MaterialTheme.
 * The three shared instances are wrapped by TopBarStyles and PredictionStyles.
 */
package app.betting;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.Modifier;
import app.util.compose.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopBarContent implements Function2 {
    public static final TopBarContent PREDICTIONS_TITLE = new TopBarContent(0);
    public static final TopBarContent BACK_ICON = new TopBarContent(1);
    public static final TopBarContent CLOSE_ICON = new TopBarContent(2);
    public final int classId;

    public TopBarContent(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a Number, or the casts throw.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Draws unless the low two bits of the flags equal 2 and the composer is skipping,
                // in which case the group is skipped. Flags 2 with skipping on skip the group;
                // flags 0 always draw.
                if ((3 & ((Number) obj2).intValue()) != 2 || !composer.getSkipping()) {
                    JavaCompose.text("Predictions Leaderboard", Modifier.Companion, JavaCompose.UNSPECIFIED_COLOR, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge(), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((3 & ((Number) obj2).intValue()) != 2 || !composer2.getSkipping()) {
                    JavaCompose.text("←", Modifier.Companion, JavaCompose.UNSPECIFIED_COLOR, null, MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getTitleLarge(), composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The default covers CLOSE_ICON (2) and any other id, and draws the same arrow as case
            // 1.
            default:
                Composer composer3 = (Composer) obj;
                if ((3 & ((Number) obj2).intValue()) != 2 || !composer3.getSkipping()) {
                    JavaCompose.text("←", Modifier.Companion, JavaCompose.UNSPECIFIED_COLOR, null, MaterialTheme.INSTANCE.getTypography(composer3, MaterialTheme.$stable).getTitleLarge(), composer3, 6);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
