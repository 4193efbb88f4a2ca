package app.betting;

import app.compose.ComposableBlock;

/**
 * Shared blocks for the predictions title and the back glyph, built once when the class loads.
 */
public abstract class TopBarStyles {
    public static final ComposableBlock BACK_TOP_BAR;
    public static final ComposableBlock PREDICTIONS_TOP_BAR;

    static {
        TopBarContent topBarContent = TopBarContent.PREDICTIONS_TITLE;
        PREDICTIONS_TOP_BAR = new ComposableBlock(167859541, topBarContent, false);
        TopBarContent topBarContent2 = TopBarContent.BACK_ICON;
        BACK_TOP_BAR = new ComposableBlock(1490498326, topBarContent2, false);
    }
}
