package app.quiz

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.prefs.highScoresDataStore
import app.scores.HighScoreStore
import com.brarebex.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Home's "Quiz" tile: a one-squad solo game named in full, its summary, final score and saved best. */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class QuizSoloTest : UiTest() {
    @Before
    fun onboarded() = runBlocking<Unit> {
        skipOnboarding()
        app.highScoresDataStore.edit { it.clear() }
    }

    private fun await(what: String, done: () -> Boolean) {
        try {
            compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); done() }
        } catch (e: Throwable) {
            throw AssertionError("timed out waiting for $what; shown: ${texts()}", e)
        }
    }

    private fun guess(name: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(name)
        compose.onNodeWithText("Guess").tap()
    }

    @Test
    fun rightGuessesRaiseTheScoreEndTheRoundAndTheFinalScoreIsSavedAsBest() {
        ActivityScenario.launch(MainActivity::class.java).use {
            await("home") { shown("Quiz") }
            compose.onNodeWithText("Quiz").tap()
            await("the setup") { shown("Start Solo") }
            compose.onAllNodes(hasText("1") and hasClickAction()).onFirst().tap()
            compose.onNodeWithText("Start Solo").tap()

            // "Round 1/1 — <squad> (<year>)": the squad's roster comes from the bundled catalogue.
            val header = Regex("""^Round 1/1 \u2014 (.+) \((\d+)\)$""")
            await("the round") { texts().any { header.matches(it) } }
            val (squad, year) = texts().firstNotNullOf { header.find(it) }.destructured
            val names = runBlocking {
                val team = db.teamDao().getAll().first { it.name == squad && it.year == year.toInt() && it.tier == "draft" }
                db.playerDao().getPlayersByTeam(team.id).map { it.name }
            }
            assertTrue(shown("Guessed 0/${names.size}"))

            // A name not on the roster counts nothing (and stays in the field, so each guess replaces the text).
            guess("Nobody Atall")
            compose.waitForIdle()
            assertTrue(shown("Guessed 0/${names.size}"))

            names.dropLast(1).forEachIndexed { i, name ->
                guess(name)
                await("guess ${i + 1}") { shown("Guessed ${i + 1}/${names.size}") }
            }
            // The last name ends the round with its summary.
            // One collector from before the save: a fresh read during a write can race the file's replacement.
            val best = CoroutineScope(Dispatchers.IO).async { HighScoreStore(app).bestScore.first { it == names.size } }
            guess(names.last())
            await("the summary") { shown("Continue") }
            compose.onNodeWithText("Continue").tap()
            await("the final score") { shown("Final score: ${names.size}/${names.size}") }
            await("the saved best") { best.isCompleted }
        }
    }
}
