package app.game.ui2

import app.model.League
import com.brarebex.data.db.dao.PlayerDao

/** One bingo answer: a player of [country] who played for [team]. */
data class BingoAnswer(val country: String, val team: String, val name: String)

/**
 * Bingo's answer rows: players rated [minRating]+ (none: any), optionally of one league and within
 * the rating range [difficulty]..[gameMode] (the setup's two optional bounds); players with no
 * nationality are left out.
 */
suspend fun PlayerDao.queryPlayers(
    league: League? = null,
    minRating: Int? = null,
    difficulty: Int? = null,
    gameMode: Int? = null,
): List<BingoAnswer> =
    findPlayers(minRating ?: 0, league, difficulty, gameMode).mapNotNull { p ->
        p.nationality?.let { BingoAnswer(it, p.club, p.name) }
    }
