package app.court.ui;

public abstract class DefaultStyles {
    /**
     * This is built once when the class loads, and every user shares this same instance.
     */
    public static final X.b_2 DEFAULT_STYLE = new X.b_2(
            2014787774, ScoreEventContent.INSTANCE, false);
}
