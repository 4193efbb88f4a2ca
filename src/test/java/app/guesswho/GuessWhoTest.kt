package app.guesswho

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.data.dao.PlayerDetail
import app.game.Country
import app.game.Finished
import app.game.GameViewModel
import app.game.Playing
import app.model.League
import app.model.Position
import app.prefs.CoinManager
import catalogue.CatalogueSeeder
import com.brarebex.MainActivity
import com.brarebex.data.db.entity.PlayerEntity
import com.brarebex.data.db.entity.TeamEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Guess who from home's tile, solo, with two guessable players: a hint tells which one is the target. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class GuessWhoTest : UiTest() {
    private fun seed() = runBlocking<Unit> {
        skipOnboarding()
        // Only these two (rated 80+, GLeague's floor) can be the target or be guessed.
        db.teamDao().deleteAll()
        db.teamDao().deleteOrphanedPlayers()
        val team = db.teamDao().insertTeams(listOf(TeamEntity("Alpha Club", League.LBA, 2020, 90, "draft"))).single()
        db.playerDao().insertPlayers(listOf(
            PlayerEntity(0, team, "Ann Alpha", CatalogueSeeder.normalizeName("Ann Alpha"), listOf(Position.PG), 95,
                null, "", "France", 7, null, null, null, null, null, null, null),
            PlayerEntity(0, team, "Bob Beta", CatalogueSeeder.normalizeName("Bob Beta"), listOf(Position.C), 90,
                null, "", "Spain", 12, null, null, null, null, null, null, null),
        ))
    }

    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

    private fun awaitText(text: String, substring: Boolean = false) =
        compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); shown(text, substring) }

    @Test
    fun aWrongGuessGivesItsFeedbackAndTheRightOneWinsAndIsSaved() {
        seed()
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("Guess Who")
            compose.onNodeWithText("Guess Who").performClick()
            awaitText("8 guesses \u00b7 names rated 80+ are guessable")
            compose.onNodeWithText("Start").performClick()
            awaitText("Guesses: 0/8")

            // A paid hint (20 of the 50 coins) names the target's nationality.
            awaitText("Reveal hint (50/20)")
            compose.onNodeWithText("Reveal hint (50/20)").performClick()
            awaitText("Nationality: ", substring = true)
            val annIsTarget = shown("Nationality: France")
            val (right, wrong) = if (annIsTarget) "Ann Alpha" to "Bob Beta" else "Bob Beta" to "Ann Alpha"
            awaitText("Reveal hint (30/20)")

            // Wrong (typed in other case): a row with the badges, rating and number arrows and the year.
            compose.onNode(hasSetTextAction()).performTextReplacement(wrong.lowercase())
            compose.onNodeWithText("Guess").performClick()
            awaitText("Guesses: 1/8")
            assertTrue(shown(wrong))
            assertTrue(shown(if (annIsTarget) "Rtg \u25b2 \u00b7 # \u25bc \u00b7 Year \u2713" else "Rtg \u25bc \u00b7 # \u25b2 \u00b7 Year \u2713"))

            // Right, through the type-ahead: two letters offer the name, the suggestion fills the field.
            compose.onNode(hasSetTextAction()).performTextReplacement(right.take(2))
            awaitText(right)
            compose.onNodeWithText(right).performClick()
            compose.onNodeWithText("Guess").performClick()
            awaitText("Correct!")
            assertTrue(shown("View player"))

            // The finished game is saved as a won local guess-who match scored 2 guesses.
            compose.waitUntil(20_000) {
                ShadowLooper.idleMainLooper()
                runBlocking { db.onlineMatchDao().countWinsIn(listOf("guesswho")) } == 1
            }
            assertEquals(2.0, runBlocking { db.onlineMatchDao().averageScoreIn(listOf("guesswho")) })
        }
    }

    private fun player(name: String, nation: String, club: String, league: League, pos: Position, rating: Int, number: Int?, year: Int) =
        PlayerDetail(0, name, nation, club, league, listOf(pos), rating, number, year)

    @Test
    fun eachClueIsComparedAndTheLastAllowedGuessLoses() {
        val vm = GameViewModel(db.playerDao(), db.onlineMatchDao(), app.coinManager.value as CoinManager)
        val target = player("Tony Target", "France", "Alpha Club", League.LBA, Position.PG, 90, 9, 2020)
        val near = player("Pau Near", "Spain", "Alpha Club", League.LBA, Position.C, 95, null, 2020)
        val far = player("Ama Far", "Atlantis", "Beta Club", League.NBA, Position.PG, 80, 12, 2019)
        vm.currentPlayer = target
        vm.playersByName = listOf(target, near, far).associateBy { GameViewModel.normalizeName(it.name) }
        vm.uiState.value = Playing(2)

        assertFalse(vm.submitGuess("Nobody"))
        assertTrue(vm.submitGuess("pau near "))
        assertFalse(vm.submitGuess("Pau Near"))
        val n = vm.guesses.single()
        assertEquals(Country.None, n.nationality)
        assertTrue(n.sameZone)
        assertEquals(Country.Exact, n.league)
        assertTrue(n.club && !n.position && n.yearExact && !n.won)
        assertTrue(n.ratingCompare > 0)
        assertNull(n.numberCompare)

        // The second of two allowed guesses, wrong: an unknown region is no zone match; the game is lost.
        assertTrue(vm.submitGuess("Ama Far"))
        val f = vm.guesses.last()
        assertFalse(f.sameZone || f.club || f.yearExact || f.won)
        assertEquals(Country.None, f.league)
        assertTrue(f.position && f.ratingCompare < 0 && f.numberCompare!! > 0)
        assertEquals(false, (vm.uiState.value as Finished).won)
        compose.waitUntil(20_000) {
            ShadowLooper.idleMainLooper()
            runBlocking { db.onlineMatchDao().countMatchesIn(listOf("guesswho")) } == 1
        }
    }
}
