package app.settings

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.UiTest
import app.model.League
import app.model.PlayerTier
import app.prefs.DailyReminderPrefs
import app.prefs.FeaturePrefs
import app.prefs.LocaleManager
import app.prefs.PrefKeys
import app.prefs.QuizTimerPrefs
import app.prefs.settingsDataStore
import com.brarebex.MainActivity
import com.brarebex.data.db.entity.RunEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Home → Settings as a user works it: the navigation root's switches, the two reminder switches and
 * their periodic work, team name, language and quiz timer, the privacy policy and Export / Import
 * pages, and clearing the run history after confirming.
 */
// A tall screen, so that the whole settings column is laid out without scrolling.
@Config(qualifiers = "w400dp-h3000dp")
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : UiTest() {
    private val collectors = CoroutineScope(Dispatchers.IO)

    /** One collector a store (fresh reads race the store's writes): returns the latest value, once it has read one. */
    private fun <T> latest(flow: Flow<T>): () -> T {
        val values = mutableListOf<T>()
        collectors.launch { flow.collect { synchronized(values) { values += it } } }
        compose.waitUntil(20_000) { synchronized(values) { values.isNotEmpty() } }
        return { synchronized(values) { values.last() } }
    }

    private fun <T> await(read: () -> T, value: T) = compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); read() == value }

    private fun work(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().map { it.state }

    /** Flips the [index]th switch once it shows [from] (the screen reads it from its store), as a user would see it. */
    private fun flipSwitch(index: Int, from: Boolean) {
        val shown = if (from) ToggleableState.On else ToggleableState.Off
        compose.waitUntil(20_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodes(isToggleable())[index].fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == shown
        }
        compose.onAllNodes(isToggleable())[index].performClick()
    }

    @Test
    fun settingsStoreTheirValuesScheduleRemindersAndClearHistory() {
        runBlocking {
            skipOnboarding()
            db.runDao().insertRun(
                RunEntity(
                    formation = "Traditional", style = "Balanced", tournament = League.NBA, difficulty = PlayerTier.Pro,
                    seed = 1L, stagesWon = 2, totalScored = 196, totalConceded = 168, champion = true, perfectRun = false,
                    lockdownWin = false, matchesJson = "[]", xpEarned = 120, timestamp = 1L,
                )
            )
        }
        val settings = latest(app.settingsDataStore.data)
        val daily = latest(DailyReminderPrefs(app).enabled)
        val weekly = latest(FeaturePrefs(app).featureFlow)
        val language = latest(LocaleManager(app).languageFlow)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            awaitText("Settings")
            compose.onNodeWithText("Settings").performClick()
            awaitText("Clear run history")
            assertEquals(true, shown("Version 0.22.0"))

            // The switches in card order: music, sound, dark mode (from the navigation root), daily and
            // weekly reminder, dynamic colours. Each flip stores its setting and leaves Settings open.
            flipSwitch(0, true)
            await({ settings()[PrefKeys.musicEnabledKey] }, false)
            flipSwitch(1, true)
            await({ settings()[PrefKeys.soundEnabledKey] }, false)
            // Dark mode follows the (light) system theme until it is stored.
            flipSwitch(2, false)
            await({ settings()[PrefKeys.darkModeKey] }, true)
            awaitText("Clear run history")

            // Each reminder: on stores the flag and enqueues its unique periodic work (due at once, so it may
            // already be running: not finished either way), off cancels it. WorkManager initialises on
            // demand from the application's configuration, as in the app.
            flipSwitch(3, false)
            await(daily, true)
            assertEquals(listOf(false), work("daily_challenge_reminder_work").map { it.isFinished })
            flipSwitch(3, true)
            await(daily, false)
            assertEquals(listOf(WorkInfo.State.CANCELLED), work("daily_challenge_reminder_work"))
            flipSwitch(4, false)
            await(weekly, true)
            assertEquals(listOf(false), work("weekly_missions_reminder_work").map { it.isFinished })
            flipSwitch(4, true)
            await(weekly, false)
            assertEquals(listOf(WorkInfo.State.CANCELLED), work("weekly_missions_reminder_work"))

            // Team name (saved on Done), language and quiz timer.
            awaitText("Dream Five")
            compose.onNode(hasSetTextAction()).performTextReplacement("Hoopers")
            compose.onNode(hasSetTextAction()).performImeAction()
            await({ settings()[PrefKeys.teamNameKey] }, "Hoopers")
            compose.onNodeWithText("Polski").performClick()
            await(language, "pl")
            compose.onNodeWithText("60").performClick()
            await({ settings()[QuizTimerPrefs.quizTimerKey] }, 60)

            // The privacy policy and Export / Import open from their buttons; back returns to Settings.
            compose.onNodeWithText("Privacy policy").performClick()
            awaitText("Privacy Policy")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            awaitText("Export / Import data")
            compose.onNodeWithText("Export / Import data").performClick()
            awaitText("Export runs")
            compose.onNodeWithText("Export runs").performClick()
            awaitText("Copied run history to clipboard.")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

            // Clear run history, confirmed in its dialog; History then lists no runs.
            awaitText("Clear run history")
            compose.onNodeWithText("Clear run history").performClick()
            awaitText("Delete")
            compose.onNodeWithText("Delete").performClick()
            awaitText("Run history cleared")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            awaitText("More")
            compose.onNodeWithText("More").performClick()
            awaitText("History")
            compose.onNodeWithText("History").performClick()
            awaitText("No runs yet \u2014 play a draft to see it here.")
            assertEquals(false, shown("196-168"))
        }
        collectors.cancel()
    }
}
