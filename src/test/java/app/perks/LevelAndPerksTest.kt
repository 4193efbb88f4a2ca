/*
 * Seeds one stored run worth 100 XP, then goes from home's level card to the coach level and on to
 * the perks screen. There it checks one perk point buys SCOUT_1 and that further taps do nothing
 * with no points left. The bonus XP store is cleared first, so the level and points come only from
 * the inserted run. The last assertion reads the perk table after the activity closes, to show
 * only the one purchase was stored.
 */
package app.perks

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.model.League
import app.model.PlayerTier
import app.prefs.bonusXpDataStore
import com.brarebex.MainActivity
import com.brarebex.data.db.entity.RunEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Home's overview card opens the coach level; its "Perks" opens the perks, where a point buys a tier-1 perk. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class LevelAndPerksTest : UiTest() {
    @Test
    fun aPointUnlocksATierOnePerkAndOpensItsSuccessor() {
        runBlocking {
            skipOnboarding()
            // Clearing the bonus XP store keeps earlier data from adding to the 100 XP.
            app.bonusXpDataStore.edit { it.clear() }
            // 100 XP: level 2, one perk point.
            db.runDao().insertRun(
                RunEntity(
                    formation = "Traditional", style = "Balanced", tournament = League.OLYMPICS,
                    difficulty = PlayerTier.Pro, seed = 0, stagesWon = 3, totalScored = 250,
                    totalConceded = 200, champion = false, perfectRun = false, lockdownWin = false,
                    matchesJson = "[]", xpEarned = 100, timestamp = 1L,
                )
            )
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            // The home card shows "Level 2" once the stored run's XP is read.
            awaitText("Level 2")
            compose.onNodeWithText("Level 2").performClick()
            awaitText("Coach Level 2")
            // 100 XP puts the coach at level 2 with 150 XP still to go.
            awaitText("100 XP total · 150 XP to next level")
            awaitText("Perk points available: 1")
            awaitText("Lv 2: Unlock 4th reroll slot")
            compose.onNodeWithText("Perks").performClick()
            awaitText("Coach Perks — 1 available")
            awaitText("SCOUT · tier 2 · Locked")

            // The tap spends the one point on SCOUT_1, which moves SCOUT_2 from Locked to
            // Unlockable.
            compose.onNodeWithText("SCOUT_1").performClick()
            awaitText("SCOUT · tier 1 · Owned")
            awaitText("SCOUT · tier 2 · Unlockable")
            awaitText("Coach Perks — 0 available")

            // No point left: the successor and another branch's tier 1 stay as they were.
            compose.onNodeWithText("SCOUT_2").performClick()
            compose.onNodeWithText("TACTICIAN_1").performClick()
            // Compose idling and then the main looper lets any effect of those taps show before
            // the checks.
            compose.waitForIdle()
            ShadowLooper.idleMainLooper()
            assertEquals(true, shown("SCOUT · tier 2 · Unlockable"))
            assertEquals(true, shown("TACTICIAN · tier 1 · Unlockable"))

            // Back on the level screen, the spent point is gone.
            compose.onNodeWithText("\u2190").performClick()
            awaitText("Perk points available: 0")
        }
        // The perk table holds SCOUT_1 alone, so the extra taps stored nothing.
        assertEquals(listOf("SCOUT_1"), runBlocking { db.trainerPerkDao().getAll() })
    }
}
