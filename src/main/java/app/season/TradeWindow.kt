/*
 * Season screen state for the trade window: candidates, budget, and trades used out of those
 * allowed.
 */
package app.season

import app.model.Player

data class TradeWindow(
    val candidates: List<Player>,
    val budget: Int,
    val tradesUsed: Int,
    val tradesAllowed: Int
) : SeasonItem()
