package app.season

import androidx.compose.runtime.Composable
import font.FontWeight
import layout.ButtonScope
import material.AppText

object TradeButtonContent {

    /**
     * Each label is stored once as a lambda, so every caller reuses the same instance.
     */
    val finishTrade: @Composable ButtonScope.() -> Unit = {
        AppText.Text("Finish Trade Window", fontWeight = FontWeight.Bold)
    }

    val done: @Composable ButtonScope.() -> Unit = {
        AppText.Text("Done", fontWeight = FontWeight.Medium)
    }

    val tradeIn: @Composable ButtonScope.() -> Unit = {
        AppText.Text("Trade In")
    }
}
