package app.album

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.data.run.DraftRepository
import app.ui.SaveAlbumEntry
import app.ui.SquadViewModel
import com.brarebex.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Home → More → Album: a card saved by the draft's album save shows with the count; a tap opens that player's detail. */
@RunWith(RobolectricTestRunner::class)
class AlbumScreenTest : UiTest() {
    @Test
    fun aSavedCardShowsWithTheCountAndOpensItsPlayer() {
        val legend = runBlocking {
            skipOnboarding()
            // A 90+ catalogue player, saved the way the draft saves a legend pick.
            val repository = DraftRepository(db)
            val player = db.teamDao().getAll().flatMap { repository.loadRoster(it).players }.first { it.rating >= 90 }
            SaveAlbumEntry(SquadViewModel(repository, db.albumDao()), player).invoke()
            player
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("More")
            compose.onNodeWithText("More").performClick()
            awaitText("Album")
            compose.onNodeWithText("Album").performClick()
            awaitText("Legend Album (1 collected)")
            awaitText(legend.name)
            awaitText("${legend.primaryPosition.name} · ${legend.rating} OVR")
            awaitText("1 / 1")

            compose.onNodeWithText(legend.name).performClick()
            // The player detail of that player: the album is gone and his name is its title.
            compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); !shown("Legend Album (1 collected)") }
            awaitText(legend.name)
        }
    }
}
