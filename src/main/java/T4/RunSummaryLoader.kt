/*
 * Collects statistics from several DAOs on the repository, combines them into one RunSummary and
 * publishes it through repository.summary. The queries run one after another inside the suspending
 * load, so it must be called from a coroutine. The summed score drives level, nextRequired and
 * progress.
 */
package T4

import kotlinx.coroutines.flow.first
import app.model.LevelTable

class RunSummaryLoader(
    private val repository: RunRepository
) {

    suspend fun load() {

        // Calling first() suspends until bonusXp emits once, then adds that value to the summed
        // XP.
        val score =
            repository.runDao.sumXpEarned() + repository.progressStore.bonusXp.first()

        val weeklyAvg = repository.runDao.countRuns()
        val monthlyAvg = repository.runDao.countWins()
        val yearlyAvg = repository.runDao.sumPointsScored()
        val dailyAvg = repository.runDao.sumTotalConceded()

        val albums =
            repository.runDao.perfectRuns()

        val unlocked =
            repository.albumDao.countLegends()

        val total =
            repository.achievementDao.getUnlockedNames().size

        val runs =
            repository.dailyChallengeDao.countDaysPlayed()

        val level =
            LevelTable.levelForXp(score)

        // Levels of 20 or more get 0. Below that, levelThresholds must have an entry at index
        // level. For example, with level 3, a threshold of 500 and a score of 420, the result is
        // 80.
        val nextRequired =
            if (level >= 20) 0
            else LevelTable.levelThresholds[level] - score

        val progress =
            LevelTable.progressToNextLevel(score)

        val draftPicks =
            repository.dailyChallengeDao.countAttempts()

        val draftBest =
            repository.dailyChallengeDao.bestScore()

        val onlineGames =
            repository.predictHighScoreDao.gameCount()

        val onlineWins =
            repository.predictHighScoreDao.winCount()

        val onlineLosses =
            repository.predictHighScoreDao.bestCapital()

        // Drops every mode whose gameType is in ExcludedMatchIds.
        val modes =
            repository.onlineMatchDao.modeStats()
                .filter { it.gameType !in ExcludedMatchIds }

        // Uses the same list as the modes filter, the other way round: rank, streak and average
        // cover exactly the matches the per-mode stats leave out (the local Guess Who games).
        val (
            rank,
            streak,
            avg
        ) =
            Triple(
                repository.onlineMatchDao.countMatchesIn(ExcludedMatchIds),
                repository.onlineMatchDao.countWinsIn(ExcludedMatchIds),
                repository.onlineMatchDao.averageScoreIn(ExcludedMatchIds)
            )

        // Length of the leading run of true results
        val len =
            repository.runDao.leadingMatchOutcomes()
                .takeWhile { it }
                .count()

        val best =
            repository.runDao.getMostPickedPlayer()

        // The arguments are positional, so their order must follow RunSummary's parameter order.
        // Swapping two values of the same type would still compile.
        val state =
            RunSummary(
                weeklyAvg,
                monthlyAvg,
                yearlyAvg,
                dailyAvg,
                albums,
                unlocked,
                total,
                runs,
                level,
                score,
                nextRequired,
                progress,
                draftPicks,
                draftBest,
                onlineGames,
                onlineWins,
                onlineLosses,
                modes,
                rank,
                streak,
                avg,
                len,
                best
            )

        // The summary is assigned only after every query has returned, so observers never see a
        // half-built state. If a query throws, the previous value stays.
        repository.summary.value = state
    }
}
