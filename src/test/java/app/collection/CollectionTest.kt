package app.collection

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.data.run.RunFinisher
import app.model.Achievement
import app.serial.RunItem
import com.brarebex.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Home → More → Collection: an unlocked court skin is made active and stays so; a locked one has no button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CollectionTest : UiTest() {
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
            skipOnboarding()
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
