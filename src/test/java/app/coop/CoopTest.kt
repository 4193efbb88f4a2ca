package app.coop

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.UiTest
import app.model.League
import app.model.Position
import app.results.DuelResult
import app.results.MatchOutcome
import app.results.MatchResult as MatchRecord
import catalogue.CatalogueSeeder
import com.brarebex.MainActivity
import com.brarebex.data.db.entity.PlayerEntity
import com.brarebex.data.db.entity.TeamEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The draft battle from home's tile against the computer, on a catalogue where every player fits every slot. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class CoopTest : UiTest() {
    // Eight teams of three; the first player of each is a legend (his card goes into the album).
    private val names = (1..8).map { team -> (1..3).map { "Player $team-$it" } }
    private val legends = names.map { it.first() }

    @Before
    fun seed() = runBlocking<Unit> {
        skipOnboarding()
        db.teamDao().deleteAll()
        db.teamDao().deleteOrphanedPlayers()
        names.forEachIndexed { index, team ->
            val id = db.teamDao().insertTeams(listOf(TeamEntity("Team $index", League.OLYMPICS, 2000 + index, 85, "draft"))).single()
            db.playerDao().insertPlayers(team.mapIndexed { i, name ->
                PlayerEntity(0, id, name, CatalogueSeeder.normalizeName(name), Position.values().toList(), if (i == 0) 92 else 80,
                    null, "", "Atlantis", null, null, null, null, null, null, null, null)
            })
        }
    }

    override fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Picks a legend of each offered team until the roster is full and the match has been played. */
    private fun draft(): Int {
        val picked = HashSet<String>()
        while (true) {
            compose.waitUntil(20_000) {
                // The next team comes 300 ms after a pick (a delay on the main looper, whose clock moves only when told).
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                shown("Reveal score") || (shown("Your roster: ${picked.size}/") && legends.any { it !in picked && shown(it) })
            }
            if (shown("Reveal score")) return picked.size
            val name = legends.first { it !in picked && shown(it) }
            compose.onNodeWithText(name).performClick()
            picked.add(name)
        }
    }

    private fun numbers(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().single()
        .config[SemanticsProperties.Text].joinToString().let { line -> Regex("\\d+").findAll(line).map { it.value.toInt() }.toList() }

    @Test
    fun bothDraftsAMatchTheTallyAndTheSeriesEnd() {
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("Co-op")
            compose.onNodeWithText("Co-op").performClick()
            awaitText("Start vs CPU")
            assertTrue(shown("Draft Battle"))
            compose.onNodeWithText("Start vs CPU").performClick()
            awaitText("Your roster: 0/")
            // A reroll spends one and offers another team.
            val rerolls = numbers("rerolls ").last()
            compose.onNodeWithText("Reroll").performClick()
            awaitText("rerolls ${rerolls - 1}")
            // The match is played once the computer's roster is drafted too (without one the setup comes back).
            val picks = draft()
            assertTrue(picks > 0)
            // The user's legends went into the album, one a pick; the computer's draft adds none.
            compose.waitUntil(20_000) { runBlocking { db.albumDao().countLegends() } == picks }
            var games = 0
            while (!shown("won the series")) {
                // The box score before the reveal: its header and each side's quarters (and overtime) give the final score.
                val header = Regex("^Dream Five (\\d+) - (\\d+) Opponent$")
                compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); texts().any { header.matches(it) } }
                val all = texts()
                val box = all.firstNotNullOf { header.find(it) }.groupValues.drop(1).map { it.toInt() }
                val periods = all.count { Regex("Q\\d|OT").matches(it) }
                fun row(side: String) = all.drop(all.indexOf(side) + 1).take(periods).sumOf { it.toInt() }
                assertEquals(box, listOf(row("Dream Five"), row("Opponent")))
                compose.onNodeWithText("Reveal score").performClick()
                awaitText("Series: You ")
                assertEquals(box, texts().firstNotNullOf { Regex("^(\\d+) - (\\d+)$").find(it) }.groupValues.drop(1).map { it.toInt() })
                games++
                // One side's tally went up by the game: "Series: You 1 — 0 Opponent".
                assertEquals(games, numbers("Series: You ").sum())
                compose.onNodeWithText("Next Game").performClick()
                compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); shown("won the series") || shown("Your roster: 0/") }
                if (!shown("won the series")) draft()
            }
            // Best of three: over after two or three games.
            assertTrue(games in 2..3)
            assertTrue(shown("Final: You "))
            // Done gives the setup back; the back arrow leaves for home.
            compose.onNodeWithText("Done").performClick()
            awaitText("Start vs CPU")
            compose.onNodeWithText("\u2190").performClick()
            awaitText("Game modes")
        }
    }

    @Test
    fun theSeriesGoesOnUntilASideHasTheWinsNeededThenTotalsAndTheTopScorersMvp() {
        val vm = CoopViewModel(app.gameRepository, db.onlineMatchDao(), db.albumDao(), app.runRepository, db.trainerPerkDao())
        fun duel(a: Int, b: Int, mvp: String) = DuelResult(a, b, if (a > b) 1 else 2,
            MatchRecord(0, a, b, if (a > b) MatchOutcome.WIN else MatchOutcome.LOSS, mvpName = mvp))
        vm.teamCount = 2
        vm.history.addAll(listOf(duel(80, 75, "Ann"), duel(70, 90, "Bob")))
        vm.winsA = 1
        vm.winsB = 1
        // 1-1 of best of three: next game is a new draft.
        BattleUpdateAction(vm, 2).invoke()
        assertEquals(CoopDrafting, vm.uiEvents.value)
        vm.history.add(duel(90, 88, "Cid"))
        vm.winsA = 2
        BattleUpdateAction(vm, 2).invoke()
        // Bob's and Cid's games both peak at 90: the earlier one gives the MVP.
        assertEquals(SeriesOver(true, 2, 1, 240, 253, "Bob"), vm.uiEvents.value)
    }
}
