package app.data.run

import app.ids.assignPlayer
import app.ids.canFillAnySlot
import app.ids.createStateWithDefaults
import app.ids.rollTraits
import app.model.DraftState
import app.model.Formation
import app.model.GameMode
import app.model.League
import app.model.PlayerTier
import app.model.Position
import app.model.Strategy
import app.model.isCompatible
import app.options.OptionsFactory
import kotlin.random.Random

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
        var state = createStateWithDefaults(formation, strategy, mode, OptionsFactory.forTier(tier, 0))
            .copy(tournament = league ?: League.OLYMPICS, difficulty = tier, yearMax = yearMax, budget = budget)
        // Seeded from the clock, so two runs with the same arguments can pick different players.
        val rng = Random(System.nanoTime())
        repeat(rounds) {
            if (state.allSlotsFilled) return state
            // No further match ends the run early, with null unless every slot is already filled.
            val team = TeamMatcher.findMatch(repository, state, null) ?: return state.takeIf { it.allSlotsFilled }
            // The matched team's id is recorded before picking, so the next findMatch call sees it
            // in seenTeamIds.
            state = state.copy(last = team, seenTeamIds = state.seenTeamIds + team.teamId)
            // Pick: the tier decides how far down the sorted candidates the choice falls.
            val candidates = team.players.filter { canFillAnySlot(state, it) }.sortedByDescending { it.rating }
            val bias = when (tier) { PlayerTier.Legend -> 0.0; PlayerTier.AllStar -> 0.08; PlayerTier.Pro -> 0.2
                PlayerTier.GLeague -> 0.4; PlayerTier.College -> 0.6; PlayerTier.Rookie -> 0.8 }
            // With 11 candidates and Pro (0.2), the base index is 2 and the jitter makes it 1 to
            // 3. A single candidate has no jitter. An empty list picks nobody, but the round is
            // still used up.
            val chosen = if (candidates.isEmpty()) null else candidates[
                ((bias * (candidates.size - 1)).toInt() + (if (candidates.size > 1) rng.nextInt(-1, 2) else 0))
                    .coerceIn(0, candidates.size - 1)
            ].let { rollTraits(it, rng) }
            if (chosen != null) {
                val slot = state.slots.indexOfFirst { !it.hasPlayer && chosen.positions.any { p -> Position.isCompatible(p, it.position) } }
                // Throws instead of skipping the player when no open slot accepts any of its
                // positions.
                require(slot >= 0) { "No open slot for positions ${chosen.positions}" }
                state = assignPlayer(slot, state, chosen)
            }
        }
        // Running out of rounds with open slots also yields null.
        return state.takeIf { it.allSlotsFilled }
    }
}
