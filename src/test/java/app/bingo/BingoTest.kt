package app.bingo

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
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

/** Bingo from home's tile, solo, on a board from a seeded catalogue of two teams and two countries. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class BingoTest : UiTest() {
    // Cell answers: team -> country -> player.
    private val answers = mapOf(
        "Alpha Club" to mapOf("Atlantis" to "Ann Atl", "Borduria" to "Bob Bor"),
        "Beta Club" to mapOf("Atlantis" to "Cid Atl", "Borduria" to "Dan Bor"),
    )

    @Before
    fun seed() = runBlocking<Unit> {
        skipOnboarding()
        app.highScoresDataStore.edit { it.clear() }
        // The board is drawn from the players the view model queries: only these two teams remain.
        db.teamDao().deleteAll()
        db.teamDao().deleteOrphanedPlayers()
        for ((team, players) in answers) {
            val id = db.teamDao().insertTeams(listOf(TeamEntity(team, League.LBA, 2020, 90, "bingo"))).single()
            db.playerDao().insertPlayers(players.map { (country, name) ->
                PlayerEntity(0, id, name, CatalogueSeeder.normalizeName(name), listOf(Position.values().first()), 95,
                    null, "", country, null, null, null, null, null, null, null, null)
            })
        }
    }

    private fun answer(team: String, country: String, name: String) {
        compose.onNodeWithText("$team\n$country").performClick()
        awaitText("Answer")
        compose.onNode(hasSetTextAction()).performTextReplacement(name)
        compose.onNodeWithText("Submit").performClick()
    }

    @Test
    fun aRightAnswerFillsItsCellAWrongOneDoesntAndTheFinishSavesTheBest() {
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("Bingo")
            compose.onNodeWithText("Bingo").performClick()
            awaitText("Start Solo")
            compose.onNodeWithText("Start Solo").performClick()
            awaitText("Alpha Club\nAtlantis")

            // Wrong: Bob played for Alpha Club but is from Borduria.
            answer("Alpha Club", "Atlantis", "Bob Bor")
            awaitText("Not a valid answer")
            assertEquals(true, shown("Alpha Club\nAtlantis"))
            assertEquals(true, shown("0/4"))

            // Right (case and spacing normalised): the cell shows the answer.
            compose.onNode(hasSetTextAction()).performTextReplacement("ann atl ")
            compose.onNodeWithText("Submit").performClick()
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); !shown("Alpha Club\nAtlantis") }
            assertEquals(true, shown("ann atl"))
            assertEquals(true, shown("1/4"))

            answer("Alpha Club", "Borduria", "Bob Bor")
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); shown("2/4") }
            answer("Beta Club", "Atlantis", "Cid Atl")
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); shown("3/4") }
            // One collector from before the save: a fresh read during a write can race the file's replacement.
            val best = CoroutineScope(Dispatchers.IO).async { HighScoreStore(app).bestScore.first { it == 4 } }
            answer("Beta Club", "Borduria", "Dan Bor")
            // The last cell ends the game: the solo result, and the filled count saved as the best.
            awaitText("Done")
            assertEquals(true, shown("4/4"))
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); best.isCompleted }
            // Back at the setup, the best score is shown.
            compose.onNodeWithText("Done").performClick()
            awaitText("Best: 4")
        }
    }
}
