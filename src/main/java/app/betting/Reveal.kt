/*
 * Settled-match state from settleBets: per-bet outcomes, net profit, combo outcome (null for
 * singles) and prop outcome.
 */
package app.betting

import app.results.Bet
import app.results.MatchResult
import app.results.PlayerPropBet

data class Reveal(
    val matchIndex: Int,
    val match: MatchResult,
    val betResults: ArrayList<Pair<Bet, Boolean>>,
    val profit: Int,
    val comboWon: Boolean?,
    val playerPropResult: Pair<PlayerPropBet, Boolean>?
) : GameEvent()
