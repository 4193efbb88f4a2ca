/*
 * Creates six static values once at class load, each pairing a fixed integer with one of the
 * shared renderer instances and false.
 */
package app.ui;

public abstract class NavBarStyles {
    public static final X.b_2 disabledStyle;
    public static final X.b_2 errorStyle;
    public static final X.b_2 focusStyle;
    public static final X.b_2 primaryStyle;
    public static final X.b_2 secondaryStyle;
    public static final X.b_2 tertiaryStyle;

    static {
        ContentLambda contentLambda = ContentLambda.DEFAULT_LAMBDA;
        // DEFAULT_LAMBDA draws a left arrow in the titleLarge style unless the composer is
        // skipping.
        primaryStyle = new X.b_2(2056732898, contentLambda, false);
        ButtonLabelRenderer buttonLabelRenderer = ButtonLabelRenderer.filledButtonLabel;
        secondaryStyle = new X.b_2(-815341262, buttonLabelRenderer, false);
        ButtonLabelRenderer buttonLabelRenderer2 = ButtonLabelRenderer.outlinedButtonLabel;
        tertiaryStyle = new X.b_2(-1735676456, buttonLabelRenderer2, false);
        ButtonLabelRenderer buttonLabelRenderer3 = ButtonLabelRenderer.outlinedButtonLabelAlt;
        errorStyle = new X.b_2(-1357524977, buttonLabelRenderer3, false);
        ButtonLabelRenderer buttonLabelRenderer4 = ButtonLabelRenderer.textButtonLabel;
        disabledStyle = new X.b_2(-395798594, buttonLabelRenderer4, false);
        ContentLambda contentLambda2 = ContentLambda.ALT_LAMBDA;
        // ALT_LAMBDA emits no text, so focusStyle's renderer draws nothing and at most skips to
        // its group end.
        focusStyle = new X.b_2(-855812976, contentLambda2, false);
    }
}
