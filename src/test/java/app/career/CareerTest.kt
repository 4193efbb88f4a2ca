package app.career

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.model.League
import app.model.Position
import app.prefs.highScoresDataStore
import app.scores.HighScoreStore
import catalogue.CatalogueSeeder
import com.brarebex.MainActivity
import com.brarebex.data.db.entity.PlayerEntity
import com.brarebex.data.db.entity.TeamEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Career order from home's tile, solo, with one player whose career is three teams. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class CareerTest : UiTest() {
    // The career in order: one player row per team and season.
    private val career = listOf("Alpha Club" to 2001, "Beta Club" to 2003, "Gamma Club" to 2005)

    @Before
    fun seed() = runBlocking<Unit> {
        skipOnboarding()
        app.highScoresDataStore.edit { it.clear() }
        // The rounds draw from the players the view model queries: only this player remains.
        db.teamDao().deleteAll()
        db.teamDao().deleteOrphanedPlayers()
        for ((team, year) in career) {
            val id = db.teamDao().insertTeams(listOf(TeamEntity(team, League.LBA, year, 90, "career"))).single()
            db.playerDao().insertPlayers(listOf(PlayerEntity(0, id, "Carl Career", CatalogueSeeder.normalizeName("Carl Career"),
                listOf(Position.values().first()), 95, null, "", "Atlantis", null, null, null, null, null, null, null, null)))
        }
    }

    private fun pick(team: String) = compose.onNode(hasText("Pick") and hasAnySibling(hasText(team))).performClick()

    /** Picks [order], submits, and waits for the round's verdict. */
    private fun playRound(order: List<String>, verdict: String) {
        awaitText("Submit")
        order.forEach { pick(it) }
        // Submit turns on once every team is picked.
        compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText("Submit") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Submit").performClick()
        awaitText(verdict)
    }

    @Test
    fun theRightOrderScoresAWrongOneDoesntAndTheEndSavesTheBest() {
        val right = career.map { it.first }
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("Career")
            compose.onNodeWithText("Career").performClick()
            awaitText("Start Solo")
            compose.onNodeWithText("Start Solo").performClick()
            awaitText("Carl Career")
            assertEquals(true, shown("Round 1/5"))

            // A pick taken back with Undo leaves the order as if it were never made.
            pick("Beta Club")
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); shown("Picked") }
            compose.onNodeWithText("Undo").performClick()
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); !shown("Picked") }
            playRound(right, "Correct!")
            compose.onNodeWithText("Next").performClick()

            playRound(right.reversed(), "Wrong order")
            compose.onNodeWithText("Next").performClick()
            playRound(right, "Correct!")
            compose.onNodeWithText("Next").performClick()
            playRound(right, "Correct!")
            compose.onNodeWithText("Next").performClick()
            playRound(right, "Correct!")
            // One collector from before the save: a fresh read during a write can race the file's replacement.
            val best = CoroutineScope(Dispatchers.IO).async { HighScoreStore(app).bestScore.first { it == 4 } }
            compose.onNodeWithText("Next").performClick()

            // Four of five rounds right: the wrong order scored nothing; the score is saved as the best.
            awaitText("Final score: 4/5")
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); best.isCompleted }
            compose.onNodeWithText("Done").performClick()
            awaitText("Best: 4")
        }
    }
}
