/*
 * Screen state for one open match: its odds, stats, squad and prop line, plus the slip.
 * BettingViewModel.openMatch creates it, the slip actions copy it, and settleBets consumes it.
 */
package app.betting

import app.model.Player
import app.results.Bet
import app.results.Odds
import app.results.PlayerPropBet
import app.results.PlayerPropLine
import app.results.TeamStats

data class Betting(
    val matchIndex: Int,
    val odds: Odds,
    val pendingBets: List<Bet>,
    val isCombo: Boolean,
    val comboStake: Int,
    val opponentName: String,
    val homeStats: TeamStats?,
    val opponentStats: TeamStats?,
    val squad: List<Player>,
    val playerProp: PlayerPropLine?,
    val pendingPlayerPropBet: PlayerPropBet? = null
) : GameEvent()
