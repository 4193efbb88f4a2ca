/*
 * Renders a single label whose text switches between two captured strings, drawn in a captured
 * color with the theme's labelMedium style. invoke applies the skip test to the changed value,
 * then either emits the text through AppText.show or skips the group. All four values are fixed at
 * construction, so the same instance always shows the same text.
 */
package app.draft.ui;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.material.AppModifiers;
import app.material.AppText;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2<Object, Object, Object> {
    public final boolean showPrimary;
    public final String primaryText;
    public final String secondaryText;
    /**
     * A packed color value, passed to AppText.show as its third argument.
     */
    public final long color;

    public TitleContent(boolean showPrimary, String primaryText, String secondaryText, long color) {
        this.showPrimary = showPrimary;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.color = color;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Unit result;
        Composer composer = (Composer) rawComposer;
        // Text is emitted unless the low two bits of changed equal 2 and composer.getSkipping() returns
        // true; in that case composer.skipToGroupEnd() is called instead.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            boolean showPrimary = this.showPrimary;
            String text = this.primaryText;
            // With showPrimary false, primary "A" and secondary "B", the label shows "B". With
            // showPrimary true it shows "A".
            if (!showPrimary) {
                text = this.secondaryText;
            }
            // The style comes from LocalTypography through composer.consume on each composition,
            // so the label follows the current theme.
            AppText.show(
                    text,
                    AppModifiers.padding(Modifier.Companion, 10f, 6f),
                    this.color,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(),
                    composer,
                    48,
                    3120,
                    55288);
            result = Unit.INSTANCE;
        } else {
            // On the skip path no text is emitted and the typography is not read.
            composer.skipToGroupEnd();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
