/*
 * Two classes test the Predictions feature. PredictionsTest drives the UI: it places a 100c bet on
 * the first NBA match, checks that the capital moves by the stake's payout or loss against the
 * shown final score, then keeps betting 1c until the run ends and checks that the final capital
 * appears on the leaderboard. Its betAndSettle, awaitRound and odds helpers read and drive the
 * screen through semantics text. PredictionRulesTest checks the rules directly: the odds scale,
 * the Poisson helper, which markets win for a given score, and how a combo pays through
 * BettingViewModel.
 */
package app.predictions

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import app.AppTest
import app.UiTest
import app.betting.Betting
import app.betting.BettingViewModel
import app.betting.Reveal
import app.betting.filterBetsForMatch
import app.betting.poissonCdf
import app.betting.toOddsScale
import app.data.run.RunFinisher
import app.results.Bet
import app.results.CampaignResult
import app.results.Choice
import app.results.MatchOutcome
import app.results.MatchResult
import app.results.TeamStats
import com.brarebex.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import kotlin.math.ln
import kotlin.math.roundToInt

/** Predictions from home's tile: a bet settled against the simulated match, a run to its end, the leaderboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PredictionsTest : UiTest() {
    @Before
    fun onboarded() = runBlocking<Unit> { skipOnboarding() }

    /**
     * Collects every Text semantics value on screen. Text is a list of strings per node, hence the
     * flatMap.
     */
    override fun texts(): List<String> = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /** Picks the first option (your team wins) with the stake [stake] of [available], and settles. */
    private fun betAndSettle(stake: Int, available: Int) {
        awaitRound()
        compose.onAllNodesWithText("Pick").onFirst().performClick()
        // The stake bar is log-scaled over 1..available.
        val progress = if (stake <= 1) 0f else (ln(stake + 0.5) / ln(available.toDouble())).toFloat()
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(progress) }
        awaitText("${stake}c")
        compose.onNodeWithText("✓").performClick()
        // The slip shows the stake and its rounded payout, for example 100c at 1.90 gives "100c →
        // 190c".
        awaitText("${stake}c → ${(stake * odds()).roundToInt()}c")
        // 4 header rows, 24 options and the player prop come before the settle button.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(29)
        awaitText("Settle bets")
        compose.onNodeWithText("Settle bets").performClick()
        awaitText("Final")
    }

    /**
     * Polls for the "Your team wins" option, idling the main looper before each look.
     */
    private fun awaitRound() = compose.waitUntil(20_000) {
        ShadowLooper.idleMainLooper()
        texts().any { it.startsWith("Your team wins @ ") }
    }

    /**
     * Reads the odds of the first "Your team wins" label by stripping its prefix.
     */
    private fun odds() = texts().first { it.startsWith("Your team wins @ ") }.removePrefix("Your team wins @ ").toDouble()

    @Test
    fun aSettledBetMovesTheCapitalAndTheFinishedRunIsOnTheLeaderboard() {
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("Predictions")
            compose.onNodeWithText("Predictions").performClick()
            awaitText("Pick a tournament")
            assertTrue(shown("1000c"))
            compose.onNodeWithText("NBA").performClick()

            // Match 1: 100c on your team; the reveal settles it against the simulated score.
            awaitRound()
            // Captured before betting, so the expected payout uses the price the bet was placed
            // at.
            val odds = odds()
            betAndSettle(100, 1000)
            // The first text shaped like "N - N" is taken as the final score, with our points
            // first.
            val (ours, theirs) = texts().first { Regex("\\d+ - \\d+").matches(it) }.split(" - ").map { it.toInt() }
            // A win returns the rounded payout minus the stake, for example 100 × 1.9 = 190 gives
            // +90. A loss costs the 100 staked. A tie falls into the loss branch.
            val delta = if (ours > theirs) (100 * odds).roundToInt() - 100 else -100
            awaitText(if (delta >= 0) "+${delta}c" else "${delta}c")
            awaitText("${1000 + delta}c")

            // Play on with 1c bets until the run ends.
            var capital = 1000 + delta
            while (true) {
                compose.onNodeWithText("Next").performClick()
                // After Next, either another round opens ("Your roster") or the run has ended
                // ("Play again").
                compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); shown("Your roster") || shown("Play again") }
                if (shown("Play again")) break
                betAndSettle(1, capital)
                compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); texts().any { Regex("[+-]\\d+c").matches(it) } }
                // Once a signed profit label shows, the first text that is only digits followed by
                // "c" is read as the new capital.
                capital = texts().first { Regex("\\d+c").matches(it) }.removeSuffix("c").toInt()
            }
            assertTrue(shown("Final capital: ${capital}c"))

            // The finished run is the leaderboard's only row.
            compose.onNodeWithText("Play again").performClick()
            awaitText("Leaderboard")
            compose.onNodeWithText("Leaderboard").performClick()
            awaitText("Predictions Leaderboard")
            awaitText("#1")
            assertTrue(shown("${capital}c"))
            assertTrue(texts().any { it.startsWith("NBA") })
        }
    }
}

/** The rules the bets rest on: the price of a probability, the settlement of each market, the combo. */
@RunWith(RobolectricTestRunner::class)
class PredictionRulesTest : AppTest() {
    /**
     * Stage 1 for every test match. Equal points would count as a loss.
     */
    private fun match(pointsFor: Int, pointsAgainst: Int) =
        MatchResult(1, pointsFor, pointsAgainst, if (pointsFor > pointsAgainst) MatchOutcome.WIN else MatchOutcome.LOSS)

    @Test
    fun oddsFollowTheProbabilityAndBetsSettleOnTheirSideOfTheLine() {
        // Odds: a 5 % margin on the fair price, two decimals; the over probability falls as the line rises.
        assertEquals(1.9, 0.5.toOddsScale(), 0.0)
        assertEquals(1.01, 0.99.toOddsScale(), 0.0)
        assertTrue(poissonCdf(210.0, 205.5) > 0.5 && poissonCdf(210.0, 215.5) < 0.5)

        // Settlement: the result, the margin against the handicap line, and totals against their line.
        val bets = listOf(Choice.TEAM_WIN, Choice.OPPONENT_WIN, Choice.WIN_BY_8, Choice.WITHIN_7, Choice.POINTS_OVER_205, Choice.POINTS_UNDER_205)
            .map { Bet(it, 2.0, 10) }
        // 110-104 is a 6-point win: the team wins, does not cover 8, stays within 7, and the total
        // of 214 is over 205.
        assertEquals(listOf(true, false, false, true, true, false), filterBetsForMatch(bets, match(110, 104)).map { it.second })
        // 90-100 is a 10-point loss: only the opponent's win and the under, at a total of 190,
        // succeed.
        assertEquals(listOf(false, true, false, false, false, true), filterBetsForMatch(bets, match(90, 100)).map { it.second })
    }

    @Test
    fun aComboPaysTheProductOfItsOddsOnlyWhenEveryBetWins() {
        // At 110-104 both legs win. At 110-120 the total of 230 is over, but the team loses, so
        // the combo pays nothing.
        for ((score, allWon) in listOf((110 to 104) to true, (110 to 120) to false)) {
            val vm = BettingViewModel(app.getGameRepository(), db.predictHighScoreDao(), app.runFinisher.value as RunFinisher)
            vm.homeStats = TeamStats(100.0, 100.0, 10.0, 18.0, 80.0)
            vm.bracket = CampaignResult(listOf(match(score.first, score.second)), 0, score.first, score.second, false, false)
            vm.openMatch(0)
            // Switches the open match into combo mode by copying its Betting state.
            vm.mutableBetting.value = (vm.betting.value as Betting).copy(isCombo = true)
            vm.addBet(Choice.TEAM_WIN, 0)
            vm.addBet(Choice.POINTS_OVER_205, 0)
            vm.setComboStake(100)
            // The combo's price is the product of its legs' odds.
            val odds = (vm.betting.value as Betting).pendingBets.fold(1.0) { acc, bet -> acc * bet.odds }
            vm.settleBets()
            val profit = if (allWon) (100 * odds).roundToInt() - 100 else -100
            assertEquals(profit, (vm.betting.value as Reveal).profit)
            // The capital history starts at 1000 and gains one entry per settlement.
            assertEquals(listOf(1000, 1000 + profit), vm.capitalHistory.value)
        }
    }
}
