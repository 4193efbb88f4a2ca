/*
 * Turns the run list, an achievement count and bonus XP into one HomeUiState. It sums XP, counts
 * the leading streak, maps stored unlocked names back to Achievement values, loads run stats for
 * the total, and keeps the partly finished achievement with the highest progress. HomeViewModel
 * creates a builder and calls build for each combined emission.
 */
package app.home

import app.compose2.AppUiUtils
import app.data.run.RunRepository
import app.model.Achievement
import app.model.LevelTable
import com.brarebex.data.db.dao.AchievementDao
import com.brarebex.data.db.entity.RunEntity

internal class HomeStateBuilder(
    private val achievementDao: AchievementDao,
    private val runRepository: RunRepository,
    private val viewModel: HomeViewModel,
) {
    suspend fun build(
        runs: List<RunEntity>,
        achievementCount: Int,
        bonusXp: Int,
    ): HomeUiState {
        // Runs earning 100 and 50 XP plus 30 bonus give 230. This one total drives the level, the
        // level progress and the stats query.
        val totalXp = runs.sumOf { it.xpEarned } + bonusXp
        // Streak: leading runs that carry the flag, stopping at the first one without it.
        val currentStreak = runs
            .takeWhile { it.champion }
            .size
        // Ids that no longer match an achievement are skipped.
        val unlocked = achievementDao
            .getUnlockedNames()
            .mapNotNull { id ->
                runCatching { Achievement.valueOf(id) }.getOrNull()
            }
            .toSet()
        val runStats = runRepository.loadRunStats(totalXp = totalXp)
        val progress = AppUiUtils.computeAchievementProgress(
            stats = runStats,
            alreadyUnlocked = unlocked,
        )
        // Only values strictly between 0 and 1 count, so untouched and finished achievements are
        // excluded. For {A=0.0, B=0.4, C=0.75, D=1.0} this picks C. If nothing qualifies, the
        // result is null and no card is shown.
        val bestProgress = progress
            .entries
            .filter { it.value > 0.0 && it.value < 1.0 }
            .maxByOrNull { it.value }
        val closestAchievement = bestProgress?.let { (achievement, value) ->
            ClosestAchievement(
                title = achievement.title,
                progress = value,
            )
        }
        // achievementCount is passed through as given; it is not recomputed from the unlocked set
        // above.
        return HomeUiState(
            level = LevelTable.levelForXp(totalXp),
            totalXp = totalXp,
            levelProgress = LevelTable.progressToNextLevel(totalXp),
            achievementCount = achievementCount,
            currentStreak = currentStreak,
            totalRuns = runs.size,
            closestAchievement = closestAchievement,
        )
    }
}
