/*
 * Seeds the database before launching the activity. It drafts the NBA team into a traditional
 * lineup, finishes that draft twice as a won campaign through the app's RunFinisher, and inserts
 * one daily-challenge attempt. The expected XP and most-picked player are then read back from the
 * same DAOs and bonus-XP flow, so the screen assertions compare against stored values rather than
 * fixed numbers. Navigation goes home → More → Stats by clicking text.
 */
package app.stats

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.data.run.DraftRepository
import app.data.run.RunFinisher
import app.ids.LineupPresets
import app.ids.createState
import app.ids.placePlayer
import app.model.GameMode
import app.model.League
import app.model.LevelTable
import app.model.PlayerTier
import app.model.Strategy
import app.results.Breakdown
import app.results.CampaignResult
import app.results.MatchOutcome
import app.results.MatchResult
import app.results.Rating
import com.brarebex.MainActivity
import com.brarebex.data.db.entity.DailyChallengeAttemptEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.DraftSettings

/** Home → More → Stats shows the finished runs and the daily challenge in their sections; unused modes stay hidden. */
@RunWith(RobolectricTestRunner::class)
class StatsTest : UiTest() {
    @Test
    fun statsShowRunsAndDailyChallengeAndHideUnplayedModes() {
        val (xp, picked) = runBlocking {
            skipOnboarding()
            // The !! makes the test fail at once if the seeded data holds no NBA team.
            val squad = DraftRepository(db).findTeamEntity(league = League.NBA)!!
            var draft = createState(LineupPresets.traditional, Strategy.Balanced, GameMode.NONE, DraftSettings())
            squad.players.forEach { p ->
                val slot = draft.slots.indexOfFirst { it.player == null && it.position in p.positions }
                if (slot >= 0) draft = placePlayer(slot, draft, p)
            }
            // The cast fails if app.runFinisher holds any other implementation.
            val finisher = app.runFinisher.value as RunFinisher
            // Four wins at 100–80 each add up to the totalScored 400 and totalConceded 320 passed
            // alongside them.
            val won = CampaignResult(List(4) { MatchResult(it + 1, 100, 80, MatchOutcome.WIN) },
                stagesWon = 4, totalScored = 400, totalConceded = 320, champion = true, perfectRun = false)
            // Two finished champion runs back the "Current win streak" value of 2 asserted below.
            repeat(2) {
                finisher.finishRun(draft, won, Rating(5, 95.0, Breakdown(0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0)),
                    PlayerTier.Pro, League.NBA, timeLimit = 0L, awardCoins = false)
            }
            // A single row for a single date with score 3 gives one day played and a best score of
            // 3.
            db.dailyChallengeDao().insert(DailyChallengeAttemptEntity(0, "2026-12-15", 3, 1L))
            // The expected total adds run XP and bonus XP. The level line is then checked with
            // LevelTable.levelForXp of that same total.
            val xp = db.runDao().sumXpEarned() + app.bonusXpManager.bonusXp.first()
            xp to db.runDao().getMostPickedPlayer()!!
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("More")
            compose.onNodeWithText("More").performClick()
            awaitText("Stats")
            compose.onNodeWithText("Stats").performClick()
            awaitText("Trainer Level")
            // Waiting for home to vanish confirms that Stats replaced it, not only that a "Trainer
            // Level" text exists somewhere.
            compose.waitUntil(20_000) { !shown("Game modes") }
            assertTrue(shown("Level ${LevelTable.levelForXp(xp)}"))
            assertTrue(shown("$xp XP"))
            // The daily challenge: one day, one attempt, best score 3.
            assertTrue(shown("Daily Challenge"))
            assertTrue(shown("Days played"))
            assertTrue(shown("Best score"))
            assertTrue(shown("3"))
            // Two titles in a row, and the most-picked player of those runs.
            assertTrue(shown("Streaks & Favorites"))
            assertTrue(shown("Current win streak"))
            assertTrue(shown("2"))
            // The favorite line has the form "name (count×)", built from the DAO's most-picked
            // row.
            assertTrue(shown("${picked.playerName} (${picked.pickCount}×)"))
            assertTrue(shown("Draft"))
            assertTrue(shown("Collection"))
            // Modes never played have no section.
            assertFalse(shown("Predictions"))
            assertFalse(shown("Online 1v1"))
            assertFalse(shown("Guess Who"))
        }
    }
}
