package app.betting

import app.model.PlayEvent
import app.results.Bet
import app.results.BetType
import app.results.Choice
import app.results.MatchResult
import app.results.Odds
import kotlin.math.ln
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * For a Poisson count with the given mean, the probability that the count ends above [line]
 * (P(X > line)); every "over" price is built on it. The terms are summed in log space, so means of
 * a few hundred (total points) stay exact.
 */
fun poissonCdf(mean: Double, line: Double): Double {
    if (mean <= 0.0) return 0.0
    if (line < 0.0) return 1.0
    val top = floor(line).toInt()
    val logMean = ln(mean)
    var logTerm = -mean
    var atOrBelow = exp(logTerm)
    for (k in 1..top) {
        logTerm += logMean - ln(k.toDouble())
        atOrBelow += exp(logTerm)
    }
    return (1.0 - atOrBelow).coerceIn(0.0, 1.0)
}

/**
 * Decimal odds for a probability, with a 5% margin: p = 0.5 gives 1.9. The probability is held to
 * 0.02..0.98 and the odds never drop below 1.01; two decimals.
 */
fun Double.toOddsScale(): Double {
    val p = coerceIn(0.02, 0.98)
    val odds = (0.95 / p).coerceAtLeast(1.01)
    return (odds * 100.0).roundToInt() / 100.0
}

/** The odds that [odds] gives for [choice]. */
fun oddsFor(choice: Choice, odds: Odds): Double = when (choice) {
    Choice.TEAM_WIN -> odds.oddsA
    Choice.OPPONENT_WIN -> odds.oddsB
    Choice.POINTS_OVER_205 -> odds.oddsOver195
    Choice.POINTS_UNDER_205 -> odds.oddsUnder195
    Choice.POINTS_OVER_215 -> odds.oddsOver205
    Choice.POINTS_UNDER_215 -> odds.oddsUnder205
    Choice.POINTS_OVER_225 -> odds.oddsOver215
    Choice.POINTS_UNDER_225 -> odds.oddsUnder215
    Choice.POINTS_OVER_235 -> odds.oddsOver225
    Choice.POINTS_UNDER_235 -> odds.oddsUnder225
    Choice.THREES_OVER_18 -> odds.oddsFtOver185
    Choice.THREES_UNDER_18 -> odds.oddsFtUnder185
    Choice.THREES_OVER_24 -> odds.oddsFtOver195
    Choice.THREES_UNDER_24 -> odds.oddsFtUnder195
    Choice.THREES_OVER_30 -> odds.oddsFtOver205
    Choice.THREES_UNDER_30 -> odds.oddsFtUnder205
    Choice.FOULS_OVER_32 -> odds.oddsHtOver90
    Choice.FOULS_UNDER_32 -> odds.oddsHtUnder90
    Choice.FOULS_OVER_38 -> odds.oddsHtOver105
    Choice.FOULS_UNDER_38 -> odds.oddsHtUnder105
    Choice.FOULS_OVER_44 -> odds.oddsHtOver115
    Choice.FOULS_UNDER_44 -> odds.oddsHtUnder115
    Choice.WIN_BY_8 -> odds.oddsPlayerLeading
    Choice.WITHIN_7 -> odds.oddsPlayerClutch
}

/**
 * True when [choice] may not join a slip that already holds [occupied]: it is on the slip, or the
 * other side of its bet (same market, same line) is.
 */
fun expandOppositeBets(choice: Choice, occupied: List<Choice>): Boolean =
    occupied.any { it == choice || (it.market == choice.market && it.line == choice.line) }

/**
 * Settles each bet against the played match: the result for [BetType.MATCH], the margin for
 * [BetType.HANDICAP], and for the totals the points of both sides, the three-pointers made
 * (SCORE_3PT events) or the fouls (FOUL and FLAGRANT_FOUL events) of the match.
 */
fun filterBetsForMatch(bets: List<Bet>, match: MatchResult): ArrayList<Pair<Bet, Boolean>> {
    val margin = match.pointsFor - match.pointsAgainst
    val threes = match.events.count { it.type == PlayEvent.SCORE_3PT }
    val fouls = match.events.count { it.type == PlayEvent.FOUL || it.type == PlayEvent.FLAGRANT_FOUL }
    val result = ArrayList<Pair<Bet, Boolean>>(bets.size)
    for (bet in bets) {
        val choice = bet.type
        val won = when (choice.market) {
            BetType.MATCH -> if (choice.over) margin > 0 else margin < 0
            BetType.HANDICAP -> if (choice.over) margin > choice.line else margin > -choice.line
            BetType.TOTAL_POINTS -> sideWins(choice, (match.pointsFor + match.pointsAgainst).toDouble())
            BetType.TOTAL_THREES -> sideWins(choice, threes.toDouble())
            BetType.TOTAL_FOULS -> sideWins(choice, fouls.toDouble())
        }
        result.add(bet to won)
    }
    return result
}

private fun sideWins(choice: Choice, value: Double): Boolean =
    if (choice.over) value > choice.line else value < choice.line
