/*
 * Records one player trade; playerOut may be null, while playerIn is required.
 */
package app.results

import app.model.Player

data class TradeRecord(
    val playerOut: Player?,
    val playerIn: Player,
    val windowIndex: Int,
    val type: ContractAction,
    val cost: Int
)
