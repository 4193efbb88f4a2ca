/*
 * Tests GameViewModel's solo start. It checks the hints shown at the start for each tier, and a
 * round time that follows the quiz-timer setting, with 0 meaning no timer. firstRound starts a
 * one-squad game and returns its first Playing state. Settings written to the app's data store
 * carry over to every later firstRound call in the same test.
 */
package app.quiz

import androidx.datastore.preferences.core.edit
import app.AppTest
import app.data.run.DraftRepository
import app.draft.ui.GameViewModel
import app.draft.ui.HintType
import app.draft.ui.Playing
import app.model.PlayerTier
import app.prefs.QuizTimerPrefs
import app.prefs.settingsDataStore
import app.scores.HighScoreStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The solo start's rules: starting hints by tier, and the round time from the quiz-timer setting. */
@RunWith(RobolectricTestRunner::class)
class QuizRulesTest : AppTest() {
    /**
     * Polls up to 20 s, idling the main looper, for a Playing state. If it never arrives, the
     * final cast throws.
     */
    private fun firstRound(tier: PlayerTier): Playing {
        val vm = GameViewModel(DraftRepository(db), HighScoreStore(app), app)
        vm.startSolo(1, tier, null, null, null)
        val end = System.currentTimeMillis() + 20_000
        while (vm.uiState.value !is Playing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return vm.uiState.value as Playing
    }

    @Test
    fun rookieStartsWithFourHintsForEachPlayerAndProWithNone() {
        val all = setOf(HintType.FIRST_LETTER, HintType.RATING, HintType.RATING_TIER, HintType.SECONDARY_POSITION)
        val rookie = firstRound(PlayerTier.Rookie)
        assertEquals(rookie.players.size, rookie.revealedHints.size)
        rookie.revealedHints.values.forEach { assertEquals(all, it) }
        firstRound(PlayerTier.Pro).revealedHints.values.forEach { assertEquals(emptySet<HintType>(), it) }
    }

    @Test
    fun theRoundTimeComesFromTheQuizTimerSettingAndZeroIsUntimed() {
        // With no stored setting the round has 120 s. Setting 60 gives 60, and setting 0 gives -1.
        assertEquals(120, firstRound(PlayerTier.Pro).timeLeft)
        runBlocking { app.settingsDataStore.edit { it[QuizTimerPrefs.quizTimerKey] = 60 } }
        assertEquals(60, firstRound(PlayerTier.Pro).timeLeft)
        runBlocking { app.settingsDataStore.edit { it[QuizTimerPrefs.quizTimerKey] = 0 } }
        assertEquals(-1, firstRound(PlayerTier.Pro).timeLeft)
    }
}
