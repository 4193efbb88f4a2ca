/*
 * Picks a team for a draft state by asking the repository for teams from the "draft" or "bingo"
 * sources and keeping one with a player for whom canFillAnySlot holds. findMatch loosens the
 * filters step by step: first it drops the exact year, then the excluded team ids, then the year
 * range. As a last resort it returns whatever the repository gives, with no slot check.
 */
package app.data.run

import app.ids.canFillAnySlot
import app.model.DraftState
import app.model.Squad

internal object GameStateChecker {

    val ACTIVE_STATES = listOf("draft", "bingo")

    suspend fun findMatch(repo: DraftRepository, state: DraftState, year: Int?): Squad? {
        val matchpath = searchMatchPages(repo, state, state.yearMin, state.yearMax, year, (state.usedTeamIds + state.seenTeamIds).toList())
            ?: searchMatchPages(repo, state, state.yearMin, state.yearMax, null, (state.usedTeamIds + state.seenTeamIds).toList())
            ?: searchMatchPages(repo, state, state.yearMin, state.yearMax, null, emptyList())
            ?: searchMatchPages(repo, state, null, null, null, emptyList())
            ?: repo.findTeamEntity(state.tournament, sources = ACTIVE_STATES)
        return matchpath
    }

    suspend fun searchMatchPages(
        repo: DraftRepository,
        state: DraftState,
        minYear: Int?,
        maxYear: Int?,
        year: Int?,
        excl: List<Long>
    ): Squad? {
        var page = 0
        // Makes at most six attempts with the same arguments. It returns null as soon as the
        // repository finds nothing. A given year overrides both bounds, so year 1998 sends minYear
        // = maxYear = 1998.
        while (page < 6) {
            val team = repo.findTeamEntity(
                state.tournament, minYear = year ?: minYear, maxYear = year ?: maxYear, excludeIds = excl, sources = ACTIVE_STATES,
            )
            if (team == null) return null
            val foundPlayer = team.players.any { canFillAnySlot(state, it) }
            if (foundPlayer) return team
            page++
        }
        return null
    }

}
