package app.court.ui;

public abstract class ButtonStyles {
    /**
     * Both styles are created once at class load and shared by every button that uses them.
     */
    public static final X.b_2 PRIMARY_STYLE = new X.b_2(
            -347939367, ComposableSlot.animatedVisibilityContent, false);
    public static final X.b_2 SECONDARY_STYLE = new X.b_2(
            1495918536, ComposableSlot.buttonContent, false);
}
