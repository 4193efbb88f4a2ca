package app.achievements

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.data.run.DraftRepository
import app.data.run.RunFinisher
import app.ids.LineupPresets
import app.ids.createState
import app.ids.placePlayer
import app.model.Achievement
import app.model.CoinsReward
import app.model.GameMode
import app.model.League
import app.model.PlayerTier
import app.model.Strategy
import app.prefs.CoinManager
import app.results.Breakdown
import app.results.CampaignResult
import app.results.MatchOutcome
import app.results.MatchResult
import app.results.Rating
import com.brarebex.MainActivity
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.DraftSettings

/** Home → More → Achievements (and home's next-achievement card): an unlocked card with its reward paid, a locked one with its progress bar. */
@RunWith(RobolectricTestRunner::class)
class AchievementsTest : UiTest() {
    /** The texts of the card titled [title] (the node above its title), and its progress bar's value if any. */
    private fun card(title: String): Pair<List<String>, Float?> {
        val children = compose.onNode(hasText(title)).fetchSemanticsNode().parent!!.children
        return children.flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text } to
            children.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }?.current
    }

    @Test
    fun aWonCampaignUnlocksFirstBucketPaysItsCoinsAndShowsProgress() {
        val coins = app.coinManager.value as CoinManager
        val (newOnes, coinsBefore) = runBlocking {
            skipOnboarding()
            val before = coins.coins.first()
            val squad = DraftRepository(db).findTeamEntity(league = League.NBA)!!
            var draft = createState(LineupPresets.traditional, Strategy.Balanced, GameMode.NONE, DraftSettings())
            squad.players.forEach { p ->
                val slot = draft.slots.indexOfFirst { it.player == null && it.position in p.positions }
                if (slot >= 0) draft = placePlayer(slot, draft, p)
            }
            // One title, 400 points scored; no campaign coins, so only rewards change the balance.
            val won = CampaignResult(List(4) { MatchResult(it + 1, 100, 95, MatchOutcome.WIN) },
                stagesWon = 4, totalScored = 400, totalConceded = 380, champion = true, perfectRun = false)
            val finished = (app.runFinisher.value as RunFinisher).finishRun(draft, won,
                Rating(4, 80.0, Breakdown(0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0)),
                PlayerTier.Pro, League.NBA, timeLimit = 0L, awardCoins = false)
            finished.newAchievements.map { Achievement.valueOf(it) } to before
        }
        assertTrue(Achievement.FIRST_WIN in newOnes)
        val rewardCoins = newOnes.sumOf { (it.reward as? CoinsReward)?.amount ?: 0 }
        assertEquals(coinsBefore + rewardCoins, runBlocking { coins.coins.first() })

        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("More")
            compose.onNodeWithText("More").performClick()
            awaitText("Achievements")
            compose.onNodeWithText("Achievements").performClick()
            awaitText("${newOnes.size} unlocked")
            // The unlocked card comes first: trophy, today's date, its reward line.
            awaitText("First Bucket")
            val today = DateFormat.getDateInstance(DateFormat.SHORT).format(Date())
            assertEquals(listOf("\uD83C\uDFC6", "First Bucket", today, "Win your first campaign", "Reward: 200 coins") to null, card("First Bucket"))
            // "Bucket Machine" (score 1000 points) is locked at 400/1000; it follows the unlocked cards
            // (after "Rising Star", the coach level's 10ths, if that is further).
            compose.onNode(hasScrollAction()).performScrollToIndex(newOnes.size)
            awaitText("Bucket Machine")
            assertEquals(listOf("\uD83D\uDD12", "Bucket Machine", "Score 1000 total points", "Reward: score animation") to 0.4f, card("Bucket Machine"))
            // Back home, the next-achievement card opens the same screen.
            compose.onNodeWithContentDescription("Back").performClick()
            awaitText("Next achievement")
            compose.onNodeWithText("Next achievement").performClick()
            awaitText("${newOnes.size} unlocked")
        }
    }
}
