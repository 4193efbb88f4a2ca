package app.ui;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.util.compose.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda DEFAULT_LAMBDA = new ContentLambda(0);
    public static final ContentLambda ALT_LAMBDA = new ContentLambda(1);
    public final int kind;

    public ContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Draws the arrow unless the low two bits of the flags equal 2 and the composer
                // is skipping; flags 6 give 6 & 3 = 2, flags 7 give 3.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    JavaCompose.text("←", Modifier.Companion, JavaCompose.UNSPECIFIED_COLOR, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge(), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // This branch draws nothing; it only skips to the group end under the same condition as the default
            // branch.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
