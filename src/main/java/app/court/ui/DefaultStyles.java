/*
 * Holds one composable lambda constant that wraps ScoreEventContent.INSTANCE, created once when
 * the class loads under a fixed key.
 */
package app.court.ui;

public abstract class DefaultStyles {
    public static final androidx.compose.runtime.internal.ComposableLambda DEFAULT_STYLE = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2014787774, false, ScoreEventContent.INSTANCE);
}
