/*
 * Covers the player detail screen in two ways. A UI test seeds one album card, walks from home
 * through More and Album into the card, and checks the header line, the attribute radar and the
 * way back. A view-model test inserts players with incomplete stored attributes and checks the
 * estimated attribute sets. Both read the bundled catalogue through the shared test database, and
 * attributesOf drives PlayerDetailViewModel by idling the main looper until the requested player
 * has loaded.
 */
package app.playerdetail

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.data.run.PlayerAttributes
import app.model.Position
import com.brarebex.MainActivity
import com.brarebex.data.db.entity.AlbumEntity
import com.brarebex.data.db.entity.PlayerEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Home → More → Album → a card opens "player_detail/{id}": the player's name, facts and attribute radar. */
@RunWith(RobolectricTestRunner::class)
class PlayerDetailTest : UiTest() {
    @Test
    fun anAlbumCardOpensItsPlayerWithHisCatalogueAttributes() {
        // The database setup and skipOnboarding run before the activity launches, so the album
        // already holds the card on first display.
        val player = runBlocking {
            skipOnboarding()
            // A catalogue player whose name is his alone, collected into the album.
            val all = db.teamDao().getAll().flatMap { db.playerDao().getPlayersByTeam(it.id) }
            // The first catalogue player with a stored scoring value and a name no other player
            // has. Text lookups by name then match only his nodes, which the exact count of two
            // further down relies on.
            val player = all.first { p -> p.scoring != null && all.count { it.name == p.name } == 1 }
            // The card keeps the first position, and an empty string when nationality is null.
            db.albumDao().insert(AlbumEntity(player.name, player.positions.first().name, player.rating,
                player.nationality.orEmpty(), 1996, collectedAt = 1_000L))
            player
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("More")
            compose.onNodeWithText("More").performClick()
            awaitText("Album")
            compose.onNodeWithText("Album").performClick()
            awaitText(player.name)
            compose.onNodeWithText(player.name).performClick()

            awaitText("Back")
            // The header joins positions with "/", then "<rating> OVR", then "#<number>".
            // listOfNotNull drops the number when it is null, so no empty segment appears between
            // the " · " separators.
            awaitText(listOfNotNull(player.positions.joinToString("/") { it.name }, "${player.rating} OVR",
                player.number?.let { "#$it" }).joinToString(" · "))
            // The radar's spokes carry the catalogue's six values.
            val radar = "Scoring ${player.scoring}, Shooting ${player.shooting}, Playmaking ${player.playmaking}, " +
                "Rebounding ${player.rebounding}, Defense ${player.defense}, Athleticism ${player.athleticism}"
            // Each check idles the paused main looper first, so the screen's loading work can
            // advance between polls.
            compose.waitUntil(20_000) {
                ShadowLooper.idleMainLooper()
                compose.onAllNodesWithContentDescription(radar).fetchSemanticsNodes().isNotEmpty()
            }
            // Title and body both name him.
            compose.waitUntil(20_000) {
                ShadowLooper.idleMainLooper()
                compose.onAllNodesWithText(player.name).fetchSemanticsNodes().size == 2
            }

            compose.onNodeWithText("Back").performClick()
            // Back returns to the album, whose title counts the single card inserted above.
            awaitText("Legend Album (1 collected)")
        }
    }

    @Test
    fun withoutStoredAttributesTheyAreEstimatedFromRatingAndPositions() = runBlocking {
        val teamId = db.teamDao().getAll().first().id
        // Builds a player with all six attributes null, attached to the first catalogue team.
        fun unrated(name: String, positions: List<Position>, rating: Int) = PlayerEntity(
            teamId = teamId, name = name, nameNormalized = name.lowercase(), positions = positions, rating = rating,
            imageUrl = null, hint = "", nationality = null, number = null, salaryUsd = null, scoring = null,
            shooting = null, playmaking = null, rebounding = null, defense = null, athleticism = null,
        )
        db.playerDao().insertPlayers(listOf(
            unrated("Point Guard", listOf(Position.PG), 74),
            unrated("Big Man", listOf(Position.PF, Position.C), 99),
            // One stored value missing is enough for the estimate.
            unrated("Half Known", listOf(Position.SF), 50).copy(scoring = 90, shooting = 90),
        ))
        // Rating 74 gives base 49, plus the PG skew.
        assertEquals(PlayerAttributes(49, 59, 74, 24, 44, 59, true), attributesOf("Point Guard"))
        // Two positions average their skews; rating 99 gives base 100 and results stay within 0..100.
        assertEquals(PlayerAttributes(100, 86, 85, 100, 100, 95, true), attributesOf("Big Man"))
        // The stored 90s for scoring and shooting do not appear. The result is the rating-50 SF
        // estimate, with several values held at 0.
        assertEquals(PlayerAttributes(8, 5, 0, 0, 3, 10, true), attributesOf("Half Known"))
    }

    /** Loads the named player through the screen's view model, running the main looper its scope works on. */
    private suspend fun attributesOf(name: String): PlayerAttributes? {
        // findById is called with the player's name.
        val id = db.playerDao().findById(name)!!.id
        val vm = PlayerDetailViewModel(db.playerDao(), db.teamDao(), db.trainerPerkDao())
        vm.load(id)
        val deadline = System.currentTimeMillis() + 5_000
        // Waiting on the name as well as loading keeps the loop from accepting the view model's
        // starting state. check fails with the current state after 5 s.
        while (vm.state.value.loading || vm.state.value.name != name) {
            check(System.currentTimeMillis() < deadline) { "timed out at ${vm.state.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return vm.state.value.attributes
    }
}
