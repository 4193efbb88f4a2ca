/*
 * Drives MainActivity under Robolectric through the UiTest helpers (compose, awaitText, shown,
 * app), with the onboarding flag removed before each test so every launch begins as a first start.
 * The first test checks that the flag written by the Start click persists into a second launch.
 * The second test calls skipOnboarding and then moves between routes by clicking text and pressing
 * back.
 */
package app.start

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.prefs.ONBOARDING_COMPLETED_KEY
import app.prefs.onboardingDataStore
import com.brarebex.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start as a user meets it: onboarding once, then home, whose controls open their routes. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : UiTest() {
    @Before
    fun firstStart() = runBlocking<Unit> {
        // The key is removed rather than set to false, so it reads as null until onboarding writes
        // it.
        app.onboardingDataStore.edit { it.remove(ONBOARDING_COMPLETED_KEY) }
    }

    @Test
    fun onboardingLeadsHomeAndASecondStartGoesStraightHome() {
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("Start")
            compose.onNodeWithText("Start").performClick()
            awaitText("Game modes")
        }
        // The stored flag is read after the first scenario has closed; comparing with true also
        // fails when the key is still absent.
        assertEquals(true, runBlocking { app.onboardingDataStore.data.first()[ONBOARDING_COMPLETED_KEY] })
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("Game modes")
            assertEquals(false, shown("Start"))
        }
    }

    @Test
    fun aModeTileAndAMoreMenuEntryOpenTheirRoutes() {
        runBlocking { skipOnboarding() }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            awaitText("Bingo")
            compose.onNodeWithText("Bingo").performClick()
            // This waits up to 20 seconds for the home text to disappear, showing that the Bingo
            // route replaced home; what that route displays is not checked.
            compose.waitUntil(20_000) { !shown("Game modes") }
            // Back goes through the activity's own dispatcher, so home returns and its "More"
            // control can be awaited.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            awaitText("More")
            compose.onNodeWithText("More").performClick()
            awaitText("History")
            compose.onNodeWithText("History").performClick()
            // The menu has closed (its "Dream Book" entry is gone) and home has given way to the history.
            compose.waitUntil(20_000) { !shown("Game modes") && !shown("Dream Book") }
        }
    }
}
