package app.data.run

import app.ids.canFillAnySlot
import app.ids.createState
import app.ids.placePlayer
import app.ids.rollBadges
import app.model.DraftState
import app.model.Formation
import app.model.GameMode
import app.model.League
import app.model.Player
import app.model.PlayerTier
import app.model.PositionMatcher
import app.model.Strategy
import kotlin.random.Random
import settings.DraftSettings

object DraftSimulator {

    /** Scripted drafter: creates a state, auto-guesses every team by a tier-based pick rule, and
     *  returns the filled [DraftState], or `null` if it doesn't complete within [rounds] guesses or
     *  no further team matches. */
    suspend fun simulate(
        repository: DraftRepository,
        formation: Formation,
        strategy: Strategy,
        league: League?,
        tier: PlayerTier,
        mode: GameMode = GameMode.NONE,
        yearMax: Int? = null,
        budget: Int? = null,
        rounds: Int = 60,
    ): DraftState? {
        val start = createState(formation = formation, style = strategy, challenge = mode, config = DraftSettings.from(tier, 0))
        // Without a budget the state keeps the default one of createState.
        var state = start.copy(tournament = league ?: League.OLYMPICS, difficulty = tier, yearMax = yearMax, budget = budget ?: start.budget)
        // Seeded from the clock, so two runs with the same arguments can pick different players.
        val rng = Random(System.nanoTime())
        repeat(rounds) {
            if (state.allSlotsFilled) return state
            // No further match ends the run early, with null unless every slot is already filled.
            val team = GameStateChecker.findMatch(repository, state, null) ?: return state.takeIf { it.allSlotsFilled }
            // The matched team's id is recorded before picking, so the next findMatch call sees it
            // in seenTeamIds.
            state = state.copy(currentSquad = team, seenTeamIds = state.seenTeamIds + team.teamId)
            // An offered team without a fitting player picks nobody, but the round is still used up.
            val picked = autoPick(state, rng)
            if (picked != null) {
                val (slot, player) = picked
                state = placePlayer(slot, state, rollBadges(player, rng))
            }
        }
        // Running out of rounds with open slots also yields null.
        return state.takeIf { it.allSlotsFilled }
    }

    /**
     * Pick: the tier ([DraftState.difficulty]) decides how far down the offered team's fitting
     * players, best first, the choice falls. Returns the first open slot the chosen player fits and
     * the player, or null when no player of the offered team fits an open slot.
     */
    internal fun autoPick(state: DraftState, rng: Random): Pair<Int, Player>? {
        val team = state.currentSquad ?: return null
        val candidates = team.players.filter { canFillAnySlot(state, it) }.sortedByDescending { it.rating }
        if (candidates.isEmpty()) return null
        val bias = when (state.difficulty) { PlayerTier.Legend -> 0.0; PlayerTier.AllStar -> 0.08; PlayerTier.Pro -> 0.2
            PlayerTier.GLeague -> 0.4; PlayerTier.College -> 0.6; PlayerTier.Rookie -> 0.8 }
        // With 11 candidates and Pro (0.2), the base index is 2 and the jitter makes it 1 to
        // 3. A single candidate has no jitter.
        val chosen = candidates[
            ((bias * (candidates.size - 1)).toInt() + (if (candidates.size > 1) rng.nextInt(-1, 2) else 0))
                .coerceIn(0, candidates.size - 1)
        ]
        val slot = state.slots.indexOfFirst { !it.hasPlayer && chosen.positions.any { p -> PositionMatcher.isCompatible(p, it.position) } }
        // Throws instead of skipping the player when no open slot accepts any of its
        // positions.
        require(slot >= 0) { "No open slot for positions ${chosen.positions}" }
        return slot to chosen
    }
}
