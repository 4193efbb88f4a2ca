/*
 * Holds sixteen prebuilt ComposableBlock constants for the predictions screens, each wrapping one
 * shared content object. The first wraps TopBarContent.CLOSE_ICON, and the other fifteen wrap
 * PredictionStyleContent constants. The static initializer builds all of them once, so every
 * reader of a field gets the same block instance.
 */
package app.betting;

import app.compose.ComposableBlock;

/**
 * Abstract and holding only static fields; callers use it through those fields, never through an
 * instance of it.
 */
public abstract class PredictionStyles {
    public static final ComposableBlock lambda1;
    public static final ComposableBlock lambda2;
    public static final ComposableBlock lambda3;
    public static final ComposableBlock lambda4;
    public static final ComposableBlock ROW_STYLE;
    public static final ComposableBlock lambda6;
    public static final ComposableBlock lambda7;
    public static final ComposableBlock lambda8;
    public static final ComposableBlock lambda9;
    public static final ComposableBlock titleStyle;
    public static final ComposableBlock subtitleStyle;
    public static final ComposableBlock lambda12;
    public static final ComposableBlock lambda13;
    public static final ComposableBlock lambda14;
    public static final ComposableBlock lambda15;
    public static final ComposableBlock lambda16;

    static {
        // The first block reuses the close-icon content from TopBarContent, which draws a
        // title-large "←". lambda1 therefore shows the same arrow as the back icon.
        TopBarContent closeIcon = TopBarContent.CLOSE_ICON;
        // Each block pairs a fixed integer key with its content and false. The sixteen keys here
        // are all distinct, and the third argument is false for every block.
        lambda1 = new ComposableBlock(1425790191, closeIcon, false);
        PredictionStyleContent lambda2Content = PredictionStyleContent.LAMBDA_2;
        lambda2 = new ComposableBlock(1659179854, lambda2Content, false);
        PredictionStyleContent lambda3Content = PredictionStyleContent.LAMBDA_3;
        lambda3 = new ComposableBlock(993618229, lambda3Content, false);
        PredictionStyleContent lambda4Content = PredictionStyleContent.LAMBDA_4;
        lambda4 = new ComposableBlock(271231987, lambda4Content, false);
        PredictionStyleContent modifier = PredictionStyleContent.ROW;
        // ROW_STYLE, titleStyle and subtitleStyle wrap the ROW, TITLE and SUBTITLE contents; every
        // other field follows the lambdaN to LAMBDA_N pairing.
        ROW_STYLE = new ComposableBlock(-1875659961, modifier, false);
        PredictionStyleContent lambda6Content = PredictionStyleContent.LAMBDA_6;
        lambda6 = new ComposableBlock(-1327355696, lambda6Content, false);
        PredictionStyleContent lambda7Content = PredictionStyleContent.LAMBDA_7;
        lambda7 = new ComposableBlock(1282920353, lambda7Content, false);
        PredictionStyleContent lambda8Content = PredictionStyleContent.LAMBDA_8;
        lambda8 = new ComposableBlock(-1263847, lambda8Content, false);
        PredictionStyleContent lambda9Content = PredictionStyleContent.LAMBDA_9;
        lambda9 = new ComposableBlock(-682806288, lambda9Content, false);
        PredictionStyleContent titleStyle2 = PredictionStyleContent.TITLE;
        titleStyle = new ComposableBlock(1382470964, titleStyle2, false);
        PredictionStyleContent subtitleStyle2 = PredictionStyleContent.SUBTITLE;
        subtitleStyle = new ComposableBlock(-1669096750, subtitleStyle2, false);
        PredictionStyleContent lambda12Content = PredictionStyleContent.LAMBDA_12;
        lambda12 = new ComposableBlock(-1743329335, lambda12Content, false);
        PredictionStyleContent lambda13Content = PredictionStyleContent.LAMBDA_13;
        lambda13 = new ComposableBlock(-338062890, lambda13Content, false);
        PredictionStyleContent lambda14Content = PredictionStyleContent.LAMBDA_14;
        lambda14 = new ComposableBlock(-1740802109, lambda14Content, false);
        PredictionStyleContent lambda15Content = PredictionStyleContent.LAMBDA_15;
        lambda15 = new ComposableBlock(1337945729, lambda15Content, false);
        PredictionStyleContent lambda16Content = PredictionStyleContent.LAMBDA_16;
        // Once this initializer has finished, on the first use of PredictionStyles, all sixteen
        // final fields are set.
        lambda16 = new ComposableBlock(1857051953, lambda16Content, false);
    }
}
