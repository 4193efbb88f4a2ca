/*
 * Holds two composable lambda constants, created once when the class loads by
 * composableLambdaInstance, each wrapping a different ComposableSlot content lambda under its own
 * fixed key.
 */
package app.court.ui;

public abstract class ButtonStyles {
    public static final androidx.compose.runtime.internal.ComposableLambda PRIMARY_STYLE = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-347939367, false, ComposableSlot.animatedVisibilityContent);
    public static final androidx.compose.runtime.internal.ComposableLambda SECONDARY_STYLE = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1495918536, false, ComposableSlot.buttonContent);
}
