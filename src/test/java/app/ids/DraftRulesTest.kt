/*
 * Checks the pure draft rules on hand-built players and states. These cover reroll counts per
 * mode, slot compatibility and duplicate names, the challenge-mode pick filters and badge rolls.
 * The player() and state() helpers give every player his own team id and default nation and year,
 * so each test changes only the field under test. Badge tests pass a seeded Random so the roll
 * comes out the same on every run.
 */
package app.ids

import app.model.DraftState
import app.model.GameMode
import app.model.Player
import app.model.PlayerBadge
import app.model.Position
import app.model.Squad
import app.model.Strategy
import app.model.League
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.DraftSettings
import kotlin.random.Random

// Every test runs under Robolectric: android-all is on the class path, and a plain JVM test that touches
// kotlin.random.Random would initialise android.os.Build outside the sandbox and break later tests.
@RunWith(RobolectricTestRunner::class)
class DraftRulesTest {
    /**
     * teamId is 100 + id, so player 2 belongs to team 102. Nation and year default to "Spain" and
     * 2010 unless a test overrides them.
     */
    private fun player(id: Long, pos: Position, rating: Int = 80, nation: String = "Spain", year: Int = 2010, name: String = "P$id") =
        Player(id, name, listOf(pos), rating, teamId = 100 + id, nation = nation, year = year)

    /**
     * rerolls goes to DraftSettings, so the per-mode caps below can be seen against a starting
     * value of 3.
     */
    private fun state(mode: GameMode = GameMode.NONE, rerolls: Int = 3) =
        createState(LineupPresets.traditional, Strategy.Balanced, mode, DraftSettings(rerolls))

    @Test
    fun rerollsAreCappedByTheModeAndRunOut() {
        // The extra fifth argument is added to the settings' count: 3 + 2 gives 5. Below it, 2 +
        // (-5) gives 0, not -3, so the count never drops below zero.
        assertEquals(5, createState(LineupPresets.traditional, Strategy.Balanced, GameMode.NONE, DraftSettings(3), 2).rerollsLeft)
        assertEquals(0, createState(LineupPresets.traditional, Strategy.Balanced, GameMode.NONE, DraftSettings(2), -5).rerollsLeft)
        val three = state(GameMode.THREE_ON_THREE)
        // THREE_ON_THREE holds the count at 1 even though the settings ask for 3.
        assertEquals(1, three.rerollsLeft)
        assertEquals(LineupPresets.gauntletThree.slots, three.slots.map { it.position })
        assertEquals(0, state(GameMode.IRONMAN).rerollsLeft)
        val squad = Squad(7, "Team", League.NBA, 2010, emptyList())
        // One reroll spends the last one and records squad 7 as seen.
        val once = rerollSquad(three, squad)
        assertEquals(0, once.rerollsLeft)
        assertEquals(setOf(7L), once.seenTeamIds)
        // With no rerolls left, a further reroll throws instead of going below zero.
        assertTrue(runCatching { rerollSquad(once, squad) }.isFailure)
    }

    @Test
    fun slotsTakeOnlyCompatiblePositionsAndOnePlayerPerName() {
        val s = state() // PG, SG, SF, PF, C
        assertTrue(canFillSlot(0, s, player(1, Position.SG)))
        assertFalse(canFillSlot(0, s, player(1, Position.C)))
        // Filling slot 4 records the player's team 102 (100 + 2) as used.
        val placed = placePlayer(4, s, player(2, Position.C, name = "Big Man"))
        assertFalse(canFillSlot(4, placed, player(3, Position.C)))
        // " big man " still clashes with "Big Man", so names are matched without regard to case or
        // surrounding spaces.
        assertFalse(canFillSlot(3, placed, player(4, Position.PF, name = " big man ")))
        assertEquals(setOf(102L), placed.usedTeamIds)
        // With slots 3 and 4 filled, an SG still fits slots 0, 1 and 2 (PG, SG, SF).
        assertEquals(listOf(0, 1, 2), openSlotsFor(placed, player(5, Position.SG)))
        // placePlayer rejects a filled slot; replacement goes through canReplaceSlot, which
        // IRONMAN refuses.
        assertTrue(runCatching { placePlayer(4, placed, player(6, Position.C)) }.isFailure)
        assertTrue(canReplaceSlot(4, placed, player(3, Position.C)))
        assertFalse(canReplaceSlot(4, placed.copy(challengeMode = GameMode.IRONMAN), player(3, Position.C)))
    }

    @Test
    fun challengeModesRestrictPicks() {
        assertFalse(isAllowedByChallenge(state(GameMode.LOW_RATED), player(1, Position.PG, rating = 86)))
        // 85 is the highest rating LOW_RATED lets through; 86 is turned away.
        assertTrue(isAllowedByChallenge(state(GameMode.LOW_RATED), player(1, Position.PG, rating = 85)))
        assertFalse(isAllowedByChallenge(state(GameMode.RETRO_ONLY), player(1, Position.PG, year = 2005)))
        // The same 2005 player is refused by RETRO_ONLY but allowed by MODERN_ONLY.
        assertTrue(isAllowedByChallenge(state(GameMode.MODERN_ONLY), player(1, Position.PG, year = 2005)))
        val spain = placePlayer(0, state(GameMode.NO_REPEAT_NATION), player(1, Position.PG))
        // Both players take the default nation, so the second Spaniard is refused.
        assertFalse(isAllowedByChallenge(spain, player(2, Position.SG)))
        val usa = placePlayer(0, state(GameMode.SINGLE_CONTINENT), player(1, Position.PG, nation = "USA"))
        // The first pick being from the USA lets a Canadian in but not a Spaniard.
        assertTrue(isAllowedByChallenge(usa, player(2, Position.SG, nation = "Canada")))
        assertFalse(isAllowedByChallenge(usa, player(2, Position.SG, nation = "Spain")))
        // Salary cap: a 99 costs 200 of the 150 budget; a 70 costs 1.
        assertFalse(isAllowedByChallenge(state(GameMode.SALARY_CAP), player(1, Position.PG, rating = 99)))
        assertTrue(isAllowedByChallenge(state(GameMode.SALARY_CAP), player(1, Position.PG, rating = 70)))
    }

    @Test
    fun badgesAreRolledOnlyAboveSeventy() {
        // Rating 70 is the edge: it rolls no badges.
        assertTrue(rollBadges(player(1, Position.PG, rating = 70), Random(1)).skills.isEmpty())
        val star = rollBadges(player(1, Position.PG, rating = 99), Random(1))
        assertTrue(star.skills.isNotEmpty())
        val kept = player(2, Position.PG, rating = 99).copy(skills = listOf(PlayerBadge.CLUTCH))
        // A player who already has badges comes back unchanged, with no new roll.
        assertEquals(kept, rollBadges(kept, Random(1)))
    }
}
