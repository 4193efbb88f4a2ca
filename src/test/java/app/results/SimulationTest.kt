/*
 * Tests simulateTournament with a fixed Pro-tier lineup of equal-rated players. Same-seed runs
 * must compare equal, and different seeds must vary. A much stronger team must win a larger share
 * of games and more titles over 40 seeds. Every result's totals, flags, stages and league table
 * must agree with its own matches, in three leagues. makeRating must give a better campaign more
 * stars, and a harder tier a higher score. team builds the lineup and play runs one seeded
 * campaign.
 */
package app.results

import app.ids.LineupPresets
import app.ids.createState
import app.ids.placePlayer
import app.model.DraftState
import app.model.GameMode
import app.model.League
import app.model.Player
import app.model.PlayerBadge
import app.model.PlayerTier
import app.model.Strategy
import app.scoring.makeRating
import app.shared.computeTeamScore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.DraftSettings

// Under Robolectric like every test here: kotlin.random.Random reaches android.os.Build.
@RunWith(RobolectricTestRunner::class)
class SimulationTest {
    /**
     * Pro tier settings, shared by every lineup and simulation here.
     */
    private val pro = DraftSettings.from(PlayerTier.Pro, 0)

    /**
     * Fills each slot of the traditional preset with a player of the given rating, a distinct id
     * and team id, and the same nation, year and badges.
     */
    private fun team(rating: Int, badges: List<PlayerBadge> = emptyList()): DraftState {
        var draft = createState(LineupPresets.traditional, Strategy.Balanced, GameMode.NONE, pro)
        LineupPresets.traditional.slots.forEachIndexed { i, position ->
            draft = placePlayer(i, draft, Player(i + 1L, "Player $i", listOf(position), rating, teamId = 10L + i, nation = "Spain", year = 2010, skills = badges))
        }
        return draft
    }

    private fun play(draft: DraftState, seed: Long, league: League = League.NBA) = simulateTournament(draft, pro, seed, league)

    @Test
    fun theSameSeedGivesTheSameCampaignAndSeedsDiffer() {
        val draft = team(84)
        // The same seed must give an equal result, which shows a campaign depends only on the
        // lineup, the settings, the seed and the league.
        assertEquals(play(draft, 42), play(draft, 42))
        assertTrue((1L..10L).map { play(draft, it) }.toSet().size > 1)
        assertNotEquals(play(draft, 1).matches.first().events, play(draft, 2).matches.first().events)
    }

    @Test
    fun aMuchStrongerTeamWinsMoreOften() {
        val strong = team(95, listOf(PlayerBadge.SHARPSHOOTER, PlayerBadge.RIM_PROTECTOR))
        val weak = team(66)
        val seeds = 1L..40L
        val strongRuns = seeds.map { play(strong, it) }
        val weakRuns = seeds.map { play(weak, it) }
        // The share is stages won over matches played, pooled across all runs.
        val share = { runs: List<CampaignResult> -> runs.sumOf { it.stagesWon }.toDouble() / runs.sumOf { it.matches.size } }
        assertTrue(share(strongRuns) > 0.75)
        assertTrue(share(weakRuns) < 0.4)
        assertTrue(strongRuns.count { it.champion } > weakRuns.count { it.champion } + 10)
    }

    @Test
    fun resultsAgreeWithTheirMatches() {
        for (league in listOf(League.NBA, League.OLYMPICS, League.PLK)) {
            for (seed in 1L..25L) {
                // Ratings cycle through 76..95 with the seed: seed 1 gives 77, seed 19 gives 95
                // and seed 20 gives 76.
                val result = play(team(76 + (seed % 20).toInt()), seed, league)
                val matches = result.matches
                // Three matches means the campaign ended after the group, and 4 to 7 means it
                // reached the knockouts.
                assertTrue(matches.size == 3 || matches.size in 4..7)
                assertEquals((1..matches.size).toList(), matches.map { it.stage })
                assertEquals(matches.count { it.outcome == MatchOutcome.WIN }, result.stagesWon)
                assertEquals(matches.sumOf { it.pointsFor }, result.totalScored)
                assertEquals(matches.sumOf { it.pointsAgainst }, result.totalConceded)
                // Champion exactly when all 7 stages were played and the last was won.
                assertEquals(matches.size == 7 && matches.last().outcome == MatchOutcome.WIN, result.champion)
                // A perfect run is a title where every margin was at least 8 points.
                assertEquals(result.champion && matches.all { it.pointsFor - it.pointsAgainst >= 8 }, result.perfectRun)
                // Only the last game of a campaign that reached the knockouts can be a defeat there.
                assertTrue(matches.drop(3).dropLast(1).all { it.outcome == MatchOutcome.WIN })
                assertEquals(matches.size, matches.map { it.opponentName }.toSet().size)
                for (match in matches) {
                    assertNotEquals(MatchOutcome.DRAW, match.outcome)
                    assertEquals(match.pointsFor > match.pointsAgainst, match.outcome == MatchOutcome.WIN)
                    assertEquals(match.otPeriods > 0, match.wentToOvertime)
                    // Every event minute falls in 1..48.
                    assertTrue(match.events.isNotEmpty() && match.events.all { it.minute in 1..48 })
                    assertTrue(match.mvpName.startsWith("Player "))
                }
                if (league == League.OLYMPICS) {
                    assertTrue(result.leagueTable.isEmpty())
                } else {
                    assertEquals(4, result.leagueTable.size)
                    val own = result.leagueTable.single { it.team == "You" }
                    // Two group points per win. Reaching the knockouts matches finishing in the
                    // top two of four, and the table is already ordered by wins.
                    assertEquals(result.groupPoints, own.won * 2)
                    assertEquals(matches.size > 3, result.leagueTable.indexOf(own) < 2)
                    assertEquals(result.leagueTable.sortedByDescending { it.won }.map { it.won }, result.leagueTable.map { it.won })
                }
            }
        }
    }

    @Test
    fun aBetterCampaignEarnsMoreStars() {
        val draft = team(95, listOf(PlayerBadge.SHARPSHOOTER))
        val starters = draft.slots.mapNotNull { it.player }
        val teamScore = computeTeamScore(starters, pro.teamScoreBonus)
        val runs = (1L..30L).map { play(draft, it) } + (1L..30L).map { play(team(66), it) }
        // Ranks runs by stages won first, then point difference. For example, 5 stages at +40
        // scores 5040, above 4 stages at +900, which scores 4900.
        val best = runs.maxByOrNull { it.stagesWon * 1000 + it.totalScored - it.totalConceded }!!
        val worst = runs.minByOrNull { it.stagesWon * 1000 + it.totalScored - it.totalConceded }!!
        // Both ratings use the strong lineup's starters and team score, so only the campaign
        // differs between them.
        val high = makeRating(best, PlayerTier.Pro, GameMode.NONE, starters, teamScore)
        val low = makeRating(worst, PlayerTier.Pro, GameMode.NONE, starters, teamScore)
        assertTrue(high.stars > low.stars)
        // Scores stay within 0..5.
        assertTrue(high.score in 0.0..5.0 && low.score in 0.0..5.0)
        // The same campaign is worth more on a harder tier.
        assertTrue(makeRating(best, PlayerTier.Legend, GameMode.NONE, starters, teamScore).score >
            makeRating(best, PlayerTier.Rookie, GameMode.NONE, starters, teamScore).score)
    }
}
