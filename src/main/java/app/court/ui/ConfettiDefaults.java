/*
 * Shared confetti constants: zero flags, and a fixed colour run through ColorBits.withAlpha with
 * 0.25f.
 */
package app.court.ui;

public abstract class ConfettiDefaults {
    public static final int DEFAULT_FLAGS = 0;
    public static final long DEFAULT_COLOR = ColorBits.withAlpha(0.25f, androidx.compose.ui.graphics.ColorKt.Color(4288585374L));
}
