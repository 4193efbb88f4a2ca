package app.data.run

import app.model.League
import app.model.Player
import app.model.Squad
import com.brarebex.data.db.AppDatabase
import com.brarebex.data.db.entity.TeamEntity
import kotlin.random.Random

/**
 * Reads teams/players from [AppDatabase] and converts them to the in-memory [Squad] shape.
 */
class DraftRepository(private val db: AppDatabase) {

    suspend fun findTeamEntity(
        league: League? = null,
        minRating: Int? = null,
        maxRating: Int? = null,
        minYear: Int? = null,
        maxYear: Int? = null,
        excludeIds: List<Long> = emptyList(),
        sources: List<String> = listOf("draft"),
    ): Squad? {
        // An empty exclusion list becomes a single -1, so the query always gets at least one id.
        // Nothing is excluded unless a team has id -1.
        val teams = db.teamDao().findTeams(
            league = league,
            minRating = minRating,
            maxRating = maxRating,
            minYear = minYear,
            maxYear = maxYear,
            excludeIds = excludeIds.ifEmpty { listOf(-1L) },
            sources = sources,
        )
        // Only the first row is used, so the query's ordering decides which team wins.
        return teams.firstOrNull()?.let { loadRoster(it) }
    }

    /** Materializes a team and its players into the in-memory [Squad] for matching. */
    suspend fun loadRoster(team: TeamEntity): Squad {
        // Year comes from the team rather than the player row. Traits start empty, and a null
        // nationality becomes an empty string.
        val players = db.playerDao().getPlayersByTeam(team.id).map { e ->
            Player(
                id = e.id,
                name = e.name,
                positions = e.positions,
                rating = e.rating,
                teamId = e.teamId,
                imageUrl = e.imageUrl,
                nation = e.nationality.orEmpty(),
                year = team.year,
                skills = emptyList(),
                hint = e.hint,
            )
        }
        return Squad(
            teamId = team.id,
            name = team.name,
            tournament = team.tournament,
            year = team.year,
            players = players,
        )
    }

    /**
     * Builds a pool of [count] teams from the whole collection, shuffled by [seed]. The pool repeats
     * when the collection is too small to fill it.
     */
    suspend fun generatePicks(seed: Long, count: Int): List<Squad> {
        val all = db.teamDao().getAll()
        if (all.isEmpty()) return emptyList()
        // The same seed reproduces the same order only while getAll returns the same teams in the
        // same order.
        val ordered = all.shuffled(Random(seed))
        val selected = if (count <= ordered.size) {
            ordered.take(count)
        } else {
            // Five picks from three teams A, B and C give A, B, C, A, B.
            List(count) { i -> ordered[i % ordered.size] }
        }
        // A repeated team has its roster loaded again for each occurrence.
        return selected.map { loadRoster(it) }
    }

    /**
     * [count] different squads drawn with [seed] from the draft pool (optionally one league, teams
     * rated [minRating]+): the same squads on every device with the same catalogue and seed.
     */
    suspend fun seededSquads(count: Int, seed: Long, league: League? = null, minRating: Int? = null): List<Squad> {
        val teams = db.teamDao().findTeams(league, minRating, null, null, null, listOf(-1L), listOf("draft"))
        return teams.sortedBy { it.id }.shuffled(Random(seed)).take(count).map { loadRoster(it) }
    }

    suspend fun draftRounds(league: League, rounds: Int): List<Player> {
        val drafted = mutableListOf<Player>()
        val usedIds = mutableListOf<Long>()
        repeat(rounds) {
            // A round that finds no team adds nothing but still counts. Used ids keep a team from
            // being drafted twice.
            findTeamEntity(league = league, excludeIds = usedIds)?.let { team ->
                usedIds.add(team.teamId)
                drafted += team.players
            }
        }
        return drafted
    }

    companion object {
        /** Leagues the picker rotates through. */
        val leagues: List<League> = listOf(
            League.NBA,
            League.OLYMPICS,
            League.EUROBASKET,
            League.LIGA_ACB,
            League.NBA_PLAYOFFS,
            League.LBA,
            League.PLK,
            League.BETCLIC_ELITE,
            League.BBL,
        )

        val SEASON_RANGE = 1950f..2026f
    }
}
