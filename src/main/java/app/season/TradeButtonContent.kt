/*
 * Holds fixed composable button labels for the trade window. Each is a RowScope lambda showing one
 * Text: bold, medium weight, or plain for the trade-in label.
 */
package app.season

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object TradeButtonContent {

    val finishTrade: @Composable RowScope.() -> Unit = {
        Text("Finish Trade Window", fontWeight = FontWeight.Bold)
    }

    val done: @Composable RowScope.() -> Unit = {
        Text("Done", fontWeight = FontWeight.Medium)
    }

    val tradeIn: @Composable RowScope.() -> Unit = {
        Text("Trade In")
    }
}
