package T4

import kotlinx.coroutines.flow.first
import app.model.LevelTable

class RunSummaryLoader(
    private val repository: RunRepository
) {

    suspend fun load() {

        // first() suspends until the progress store emits a bonus value.
        val score =
            repository.runDao.totalXp() + repository.progressStore.bonusXp.first()

        val weeklyAvg = repository.runDao.weeklyAverage()
        val monthlyAvg = repository.runDao.monthlyAverage()
        val yearlyAvg = repository.runDao.yearlyAverage()
        val dailyAvg = repository.runDao.dailyAverage()

        val albums =
            repository.runDao.albumCount()

        val unlocked =
            repository.albumDao.unlockedCount()

        val total =
            repository.achievementDao.unlockedAchievements().size

        val runs =
            repository.dailyChallengeDao.completedCount()

        val level =
            LevelTable.levelForXp(score)

        // At level 20 or above no XP is required and the table is not read; otherwise the gap is
        // the threshold at index level minus score, e.g. 500 − 320 = 180.
        val nextRequired =
            if (level >= 20) 0
            else LevelTable.levelThresholds[level] - score

        val progress =
            LevelTable.progressToNextLevel(score)

        val draftPicks =
            repository.dailyChallengeDao.pickCount()

        val draftBest =
            repository.dailyChallengeDao.bestScore()

        val onlineGames =
            repository.predictHighScoreDao.gameCount()

        val onlineWins =
            repository.predictHighScoreDao.winCount()

        val onlineLosses =
            repository.predictHighScoreDao.lossCount()

        val modes =
            repository.onlineMatchDao.modeStats()
                .filter { it.gameType !in ExcludedMatchIds }

        // Uses the same exclusion list as the modes filter, so rank, streak and average cover the
        // same matches as the per-mode stats.
        val (
            rank,
            streak,
            avg
        ) =
            Triple(
                repository.onlineMatchDao.rank(ExcludedMatchIds),
                repository.onlineMatchDao.streak(ExcludedMatchIds),
                repository.onlineMatchDao.average(ExcludedMatchIds)
            )

        // Length of the leading run of true results
        val len =
            repository.runDao.recentResults()
                .takeWhile { it }
                .count()

        val best =
            repository.runDao.bestRun()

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

        // Assigned once, after every query returns, so observers never see a partly built summary.
        repository.summary.value = state
    }
}
