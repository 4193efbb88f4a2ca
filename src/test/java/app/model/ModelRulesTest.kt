/*
 * Checks model rules without the UI. These are formation unlocks from career stats, perk
 * prerequisites within a branch, a player's price by rating with the draft budget it leaves, and
 * slot compatibility. stats() fills every PlayerStats field but wins, points and tournaments with
 * fixed values, so each case varies only those three.
 */
package app.model

import app.ids.LineupPresets
import app.shared.calculateRating
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {
    private fun stats(wins: Int = 0, points: Int = 0, tournaments: Set<String> = emptySet()) =
        PlayerStats(wins, points, 0, 0, emptySet(), tournaments, emptySet(), emptySet(), 0, 0, 0, 1)

    @Test
    fun formationsUnlockFromCareerStats() {
        // Empty stats unlock just the featured formations.
        assertEquals(AchievementCatalog.featured, AchievementCatalog.unlockedTitles(stats()))
        // 2 wins, 300 points and an NBA_PLAYOFFS entry unlock four formations, appended after the
        // featured ones in this order.
        val unlocked = AchievementCatalog.unlockedTitles(stats(wins = 2, points = 300, tournaments = setOf("NBA_PLAYOFFS")))
        assertEquals(
            AchievementCatalog.featured + listOf(LineupPresets.deathLineup, LineupPresets.threeGuardAttack,
                LineupPresets.sharpshooterSpread, LineupPresets.isoHeavy),
            unlocked
        )
    }

    @Test
    fun perksNeedTheTierBelowInTheirBranch() {
        assertTrue(PerkUnlocks.canUnlockPerk(Perk.SCOUT_1, emptySet()))
        assertFalse(PerkUnlocks.canUnlockPerk(Perk.SCOUT_2, setOf(Perk.TACTICIAN_1)))
        assertTrue(PerkUnlocks.canUnlockPerk(Perk.SCOUT_2, setOf(Perk.SCOUT_1)))
        // An owned perk can't be bought again.
        assertFalse(PerkUnlocks.canUnlockPerk(Perk.SCOUT_1, setOf(Perk.SCOUT_1)))
    }

    @Test
    fun priceAndBudgetFollowTheRating() {
        val star = Player(1, "Star", listOf(Position.PG), 99, 1)
        // Price rises with rating: 99 costs 200, 83 costs 15, 60 costs 1.
        assertEquals(200, star.calculateRating())
        assertEquals(1, star.copy(rating = 60).calculateRating())
        assertEquals(15, star.copy(rating = 83).calculateRating())
        val state = DraftState(LineupPresets.traditional, Strategy.Balanced, slots = listOf(Slot(Position.PG, star), Slot(Position.C)))
        // One 99 at 200 against a 150 budget leaves -50. The budget can go negative here.
        assertEquals(-50, state.remainingBudget)
        // The C slot is still empty.
        assertFalse(state.allSlotsFilled)
        // Compatibility is read from the slot's side: a centre fits a PF slot, a PG no C slot.
        assertTrue(PositionMatcher.isCompatible(Position.C, Position.PF))
        assertFalse(PositionMatcher.isCompatible(Position.PG, Position.C))
    }
}
