/*
 * Captures text, a size, an optional colour and two flag words, and on invoke passes them to one
 * of two Compose renderers picked by kind; flagsA gets its lowest bit set before
 * updateChangedFlags, while flagsB is passed through unchanged.
 */
package app.court.ui;

/** Composable lambda that shows a nationality or a team badge, chosen by kind. */
public final class DualLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final float size;
    /**
     * A boxed Color, so it may be null; it is handed to either renderer as it is.
     */
    public final androidx.compose.ui.graphics.Color textStyle;
    public final int flagsA;
    public final int flagsB;

    /**
     * kind is the last constructor argument, after both flag words, so an int in the wrong place
     * compiles without error.
     */
    public DualLambda(String str, float f, androidx.compose.ui.graphics.Color textStyle, int flagsA, int flagsB, int i) {
        this.kind = i;
        this.text = str;
        this.size = f;
        this.textStyle = textStyle;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                NationKits.showNationality(this.text, this.size, this.textStyle, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
                return kotlin.Unit.INSTANCE;
            // Every kind other than 0 lands here, so kind 1 and kind 7 both draw
            // TeamLogosKt.TeamBadge.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                TeamLogosKt.TeamBadge(this.text, this.size, this.textStyle, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
                return kotlin.Unit.INSTANCE;
        }
    }
}
