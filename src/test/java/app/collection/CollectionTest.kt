package app.collection

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import app.AppTest
import app.data.run.RunFinisher
import app.model.Achievement
import app.prefs.ONBOARDING_COMPLETED_KEY
import app.prefs.onboardingDataStore
import app.serial.RunItem
import com.brarebex.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Home → More → Collection: an unlocked court skin is made active and stays so; a locked one has no button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CollectionTest : AppTest() {
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun awaitText(text: String) = compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); shown(text) }

    /** The node with [text] in the card of the item labelled [label]. */
    private fun inCard(label: String, text: String) = hasText(text) and hasAnySibling(hasText(label))

    private fun shownInCard(label: String, text: String) =
        compose.onAllNodes(inCard(label, text)).fetchSemanticsNodes().isNotEmpty()

    private fun openCollection() {
        awaitText("More")
        compose.onNodeWithText("More").performClick()
        awaitText("Collection")
        compose.onNodeWithText("Collection").performClick()
        awaitText("Court Skins")
    }

    @Test
    fun anUnlockedSkinBecomesActiveAndStaysSoALockedOneCannotBeChosen() {
        runBlocking {
            app.onboardingDataStore.edit { it[ONBOARDING_COMPLETED_KEY] = true }
            // "Consistent" (5 campaigns won) rewards the Retro Pixels court.
            (app.runFinisher.value as RunFinisher).unlockAchievement(Achievement.FIVE_WINS)
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            openCollection()
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); shownInCard("Retro Pixels", "Select") }
            assertTrue(shownInCard("Classic", "Active ★"))
            // Night Lights is not unlocked: it shows "Locked" and no button.
            assertTrue(shownInCard("Night Lights", "Locked"))
            assertTrue(!shownInCard("Night Lights", "Select"))

            compose.onNode(inCard("Retro Pixels", "Select")).performClick()
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); shownInCard("Retro Pixels", "Active ★") }
            assertTrue(shownInCard("Classic", "Select"))
        }
        assertEquals("RETRO_PIXEL", runBlocking { db.skinDao().getActiveId(RunItem.COURT) })

        // A fresh start reads the choice back from the database.
        ActivityScenario.launch(MainActivity::class.java).use {
            openCollection()
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); shownInCard("Retro Pixels", "Active ★") }
            assertTrue(shownInCard("Classic", "Select"))
            assertTrue(shownInCard("Night Lights", "Locked"))
        }
    }
}
