/*
 * Exercises Guess Who in three ways: through home's tile with a chosen difficulty, in versus mode
 * against a second GameViewModel joined through a local room server, and by driving a
 * GameViewModel directly with hand-built PlayerDetail values. seed() clears all teams and orphaned
 * players and inserts one club of five point guards. Any target the game picks is therefore one of
 * them, and the nationality hint tells which. UI waits idle the main looper on each poll, and
 * saved games are confirmed by polling the online match table for the "guesswho" mode.
 */
package app.guesswho

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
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
import app.game.OnlineFinished
import app.game.OnlineLobby
import app.game.Playing
import app.model.League
import app.model.Position
import app.multiplayer.RoomClient
import app.prefs.CoinManager
import app.result.Connected
import catalogue.CatalogueSeeder
import com.brarebex.MainActivity
import com.brarebex.standin.RoomServer
import com.brarebex.data.db.entity.PlayerEntity
import com.brarebex.data.db.entity.TeamEntity
import kotlinx.coroutines.flow.first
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

/** Guess who from home's tile, solo and versus, with five guessable players: a hint tells which one is the target. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class GuessWhoTest : UiTest() {
    // Name, nationality, rating and number of the guessable players (all rated 90+, Rookie's floor).
    private val players = listOf(
        listOf("Ann Alpha", "France", 95, 7), listOf("Bob Beta", "Spain", 90, 12), listOf("Cid Gamma", "Italy", 92, 5),
        listOf("Dan Delta", "Greece", 93, 9), listOf("Eve Epsilon", "Latvia", 91, 3),
    )

    /**
     * Deleting all teams, then the players left without a team, empties the pool before the single
     * club is added.
     */
    private fun seed() = runBlocking<Unit> {
        skipOnboarding()
        // Only these can be the target or be guessed.
        db.teamDao().deleteAll()
        db.teamDao().deleteOrphanedPlayers()
        // The single id returned for the inserted team becomes every player's team reference.
        val team = db.teamDao().insertTeams(listOf(TeamEntity("Alpha Club", League.LBA, 2020, 90, "draft"))).single()
        // Each row destructures into name, nation, rating and number; the rows are lists of mixed
        // types, so each value is cast back. The search name is stored through
        // CatalogueSeeder.normalizeName, which the lowercased guess below is expected to match.
        db.playerDao().insertPlayers(players.map { (name, nation, rating, number) ->
            PlayerEntity(0, team, name as String, CatalogueSeeder.normalizeName(name), listOf(Position.PG), rating as Int,
                null, "", nation as String, number as Int, null, null, null, null, null, null, null)
        })
    }

    /**
     * The substring switch lets a wait match the hint line before the nationality that follows
     * "Nationality: " is known.
     */
    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

    /**
     * Idles the main looper on each poll so posted work runs before the nodes are read; a miss
     * after 20 seconds fails the test.
     */
    private fun awaitText(text: String, substring: Boolean = false) =
        compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); shown(text, substring) }

    /**
     * Replaces the whole field text, so earlier input never stays in front of the name.
     */
    private fun guess(name: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(name)
        compose.onNodeWithText("Guess").performClick()
    }

    @Test
    fun theChosenDifficultySetsTheGuessLimitAndHintCostAndEachGameIsSaved() {
        seed()
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("Guess Who")
            compose.onNodeWithText("Guess Who").performClick()
            awaitText("8 guesses \u00b7 names rated 80+ are guessable")

            // Legend (the sixth chip): four guesses, and a hint costs 20 of the 50 coins.
            compose.onNode(hasText("6") and hasClickAction()).performClick()
            awaitText("4 guesses \u00b7 names rated 0+ are guessable")
            compose.onNodeWithText("Start").performClick()
            awaitText("Guesses: 0/4")
            // The label reads coins held against the hint cost: 50 and 20 here, and 30/20 after
            // one hint.
            compose.onNodeWithText("Reveal hint (50/20)").performClick()
            awaitText("Nationality: ", substring = true)
            // The five nationalities all differ, so the one shown identifies the target.
            val target = players.first { shown("Nationality: ${it[1]}") }
            awaitText("Reveal hint (30/20)")

            // Wrong (typed in other case): a row with the badges, rating and number arrows and the year.
            val wrong = players.filter { it !== target }
            // Lowercasing the name checks that guesses match regardless of case.
            guess((wrong[0][0] as String).lowercase())
            awaitText("Guesses: 1/4")
            // Up arrow when the guessed value is below the target's: if the target is Ann Alpha,
            // wrong[0] is Bob Beta, whose rating 90 against 95 gives the up arrow and whose number
            // 12 against 7 gives the down arrow. The year always matches, as all five share the
            // 2020 team.
            fun arrow(guessed: Any, answer: Any) = if ((guessed as Int) < answer as Int) "\u25b2" else "\u25bc"
            assertTrue(shown("Rtg ${arrow(wrong[0][2], target[2])} \u00b7 # ${arrow(wrong[0][3], target[3])} \u00b7 Year \u2713"))
            // The fourth wrong guess ends the game.
            for (i in 1..3) {
                guess(wrong[i][0] as String)
                // After the fourth wrong guess no counter is shown, so only guesses two and three
                // wait on it.
                if (i < 3) awaitText("Guesses: ${i + 1}/4")
            }
            awaitText("Out of guesses")

            // Rookie (the first chip): no limit, and a hint is free.
            compose.onNodeWithText("Play again").performClick()
            awaitText("Start")
            // The clickable "1" selects Rookie.
            compose.onNode(hasText("1") and hasClickAction()).performClick()
            awaitText("unlimited guesses \u00b7 names rated 90+ are guessable")
            compose.onNodeWithText("Start").performClick()
            awaitText("Guesses: 0/\u221e")
            // Coins read before the hint must equal those after it, since Rookie hints are free.
            val coins = runBlocking { (app.coinManager.value as CoinManager).coins.first() }
            compose.onNodeWithText("Reveal hint").performClick()
            awaitText("Nationality: ", substring = true)
            val right = players.first { shown("Nationality: ${it[1]}") }[0] as String
            assertEquals(coins, runBlocking { (app.coinManager.value as CoinManager).coins.first() })

            // Right, through the type-ahead: two letters offer the name, the suggestion fills the field.
            compose.onNode(hasSetTextAction()).performTextReplacement(right.take(2))
            awaitText(right)
            compose.onNodeWithText(right).performClick()
            compose.onNodeWithText("Guess").performClick()
            awaitText("Correct!")
            assertTrue(shown("View player"))

            // Both games are saved as local guess-who matches: the lost one scored 4, the won one 1.
            compose.waitUntil(20_000) {
                ShadowLooper.idleMainLooper()
                runBlocking { db.onlineMatchDao().countMatchesIn(listOf("guesswho")) } == 2
            }
            assertEquals(1, runBlocking { db.onlineMatchDao().countWinsIn(listOf("guesswho")) })
            // One loss scoring 4 and one win scoring 1 average (4 + 1) / 2 = 2.5.
            assertEquals(2.5, runBlocking { db.onlineMatchDao().averageScoreIn(listOf("guesswho")) })
        }
    }

    @Test
    fun playVersusCreatesARoomThatASecondPlayerJoinsAndBothSeeBothResults() {
        seed()
        // Port 0 asks for any free port; the client URL is then built from the port the server
        // actually got.
        val server = RoomServer.start(0)
        RoomClient.serverUrl = "ws://127.0.0.1:${server.port}"
        // A second view model over the same database and coin manager plays the other side through
        // direct calls.
        val other = GameViewModel(db.playerDao(), db.onlineMatchDao(), app.coinManager.value as CoinManager)
        try {
            ActivityScenario.launch(MainActivity::class.java).use {
                awaitText("Guess Who")
                compose.onNodeWithText("Guess Who").performClick()
                awaitText("Play versus")
                compose.onNodeWithText("Play versus").performClick()
                awaitText("Create room")
                compose.onNodeWithText("Create room").performClick()
                awaitText("Share")
                val texts = texts()
                // The room code is read as the text that follows "Room code" in the screen's node
                // order.
                val code = texts[texts.indexOf("Room code") + 1]

                // A second player joins with the code: the board starts on both sides with the same player.
                other.start()
                // Joining waits until the other side's lobby reports a connection.
                compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); other.uiState.value == OnlineLobby(Connected) }
                other.joinRoom(code)
                awaitText("Guesses: 0/6")
                compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); other.uiState.value is Playing }
                // Both sides play the same target, so the other side's current player gives the
                // name to guess.
                val target = other.currentPlayer!!.name

                // The other player finds him at once and waits; this side needs two guesses.
                other.submitGuess(target)
                guess(players.first { it[0] != target }[0] as String)
                awaitText("Guesses: 1/6")
                guess(target)
                awaitText("Your result: 2/6")
                awaitText("Opponent result: 1/6")
                // Each side receives the other's score: the other found him in 1, so its opponent
                // result is this side's 2, delivered as text.
                compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); (other.uiState.value as? OnlineFinished)?.opponentResult == "2" }
            }
        } finally {
            // Reset and stop run even when an assertion fails, so no connection or server outlives
            // the test.
            other.reset()
            server.stop()
        }
    }

    /**
     * Builds a detail with id 0 and a single position, enough for comparisons that never touch the
     * database.
     */
    private fun player(name: String, nation: String, club: String, league: League, pos: Position, rating: Int, number: Int?, year: Int) =
        PlayerDetail(0, name, nation, club, league, listOf(pos), rating, number, year)

    @Test
    fun eachClueIsComparedAndTheLastAllowedGuessLoses() {
        // Bypasses the screen: the target and the name index are set by hand, and the game state
        // is set to Playing(2), so two guesses are allowed.
        val vm = GameViewModel(db.playerDao(), db.onlineMatchDao(), app.coinManager.value as CoinManager)
        val target = player("Tony Target", "France", "Alpha Club", League.LBA, Position.PG, 90, 9, 2020)
        val near = player("Pau Near", "Spain", "Alpha Club", League.LBA, Position.C, 95, null, 2020)
        val far = player("Ama Far", "Atlantis", "Beta Club", League.NBA, Position.PG, 80, 12, 2019)
        vm.currentPlayer = target
        // The index keys go through normalizeName, so "pau near " with its trailing space finds
        // Pau Near.
        vm.playersByName = listOf(target, near, far).associateBy { GameViewModel.normalizeName(it.name) }
        vm.uiState.value = Playing(2)

        // An unknown name is rejected, and so is repeating a name already guessed; only the
        // accepted guess is recorded, as guesses.single() confirms.
        assertFalse(vm.submitGuess("Nobody"))
        assertTrue(vm.submitGuess("pau near "))
        assertFalse(vm.submitGuess("Pau Near"))
        // Near against the target: Spain against France gives no country match yet the same zone;
        // the same league, club and year; C against PG; rating 95 above 90 gives a positive
        // compare; no number gives null.
        val n = vm.guesses.single()
        assertEquals(Country.None, n.nationality)
        assertTrue(n.sameZone)
        assertEquals(Country.Exact, n.league)
        assertTrue(n.club && !n.position && n.yearExact && !n.won)
        assertTrue(n.ratingCompare > 0)
        assertNull(n.numberCompare)

        // The second of two allowed guesses, wrong: an unknown region is no zone match; the game is lost.
        assertTrue(vm.submitGuess("Ama Far"))
        // Far against the target: an unknown region, another league, club and year, but the same
        // position; rating 80 below 90 gives a negative compare, number 12 above 9 a positive one.
        val f = vm.guesses.last()
        assertFalse(f.sameZone || f.club || f.yearExact || f.won)
        assertEquals(Country.None, f.league)
        assertTrue(f.position && f.ratingCompare < 0 && f.numberCompare!! > 0)
        // The second guess used up the two allowed, so the game ends lost.
        assertEquals(false, (vm.uiState.value as Finished).won)
        // The lost game is stored as the one "guesswho" match.
        compose.waitUntil(20_000) {
            ShadowLooper.idleMainLooper()
            runBlocking { db.onlineMatchDao().countMatchesIn(listOf("guesswho")) } == 1
        }
    }
}
