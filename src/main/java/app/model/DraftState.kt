/*
 * Serializable snapshot of a draft: formation, style, slots, rerolls, used and seen team sets,
 * rule limits, budget and captain choices. Derived properties recompute from slots on each read.
 */
package app.model

import app.shared.calculateRating
import kotlinx.serialization.Serializable

@Serializable
data class DraftState(
    val formation: Formation,
    val style: Strategy,
    val tournament: League = League.OLYMPICS,
    
    val difficulty: PlayerTier = PlayerTier.Pro,
    
    // Challenge mode
    val challengeMode: GameMode = GameMode.NONE,
    
    val slots: List<Slot>, 
    val rerollsLeft: Int = 3,
    val usedTeamIds: Set<Long> = emptySet(),
    val seenTeamIds: Set<Long> = emptySet(),
    val currentSquad: Squad? = null,
    
    // Rules Tracking
    val usedNations: Set<String> = emptySet(),
    val usedPlayerNames: Set<String> = emptySet(),
    val yearMin: Int? = null,
    val yearMax: Int? = null,
    
    // Global budget
    val budget: Int = 150,

    // Captain mode
    val captainId: Long? = null,
    val halftimeStyle: Strategy? = null

) {
    val filledSlotCount: Int get() = slots.count { it.hasPlayer }
    val remainingBudget: Int
        get() {
            // Empty slots are skipped; with budget 150 and players rated 80 and 75,
            // remainingBudget is -5, with no clamping.
            val spent = slots.mapNotNull { it.player }.sumOf { it.calculateRating() }
            return budget - spent
        }
    /**
     * True for an empty slot list.
     */
    val allSlotsFilled: Boolean get() = slots.all { it.hasPlayer }
}
