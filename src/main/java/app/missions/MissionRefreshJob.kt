/*
 * Builds and scores the current week's missions in one pass. It reads the week's rows from
 * weeklyMissionDao, or draws them from ChallengeCatalog with a week-seeded generator and stores
 * them when there are none. It then recomputes each row's progress from run and album history
 * since week start, pays first completions into coins or bonus XP, marks them in the DAO, and
 * pushes the list to the view model's missionsState. All collaborators are reached through the
 * view model passed in.
 */
package app.missions

import androidx.datastore.preferences.core.edit
import app.model.AchievementType
import app.model.ChallengeCatalog
import app.model.CoinsAmount
import app.model.PlayerTier
import app.model.WeeklyMission
import app.model.Xp
import app.prefs.BonusXpStore
import app.prefs.bonusXpDataStore
import app.serial.RewardType
import com.brarebex.data.db.entity.WeeklyMissionEntity
import kotlinx.coroutines.flow.first

/**
 * Generates this week's 3 missions (if none exist yet), computes each
 * mission's progress since week start, pays out the reward of newly
 * completed missions exactly once and publishes the progress list.
 */
internal class MissionRefreshJob(
    private val viewModel: WeeklyMissionViewModel,
) {
    suspend fun run() {
        // Whole UTC days since the epoch; epoch day 0 was a Thursday, so day 10 (a Sunday) gives
        // (10+3)%7 = 6 and weekStart 4, a Monday.
        val today = System.currentTimeMillis() / 86_400_000L
        // Roll the epoch day back to the Monday of its week.
        val weekStart = today - ((today + 3L) % 7L)

        // first() takes one snapshot of the query flow rather than observing it.
        var missions = viewModel.weeklyMissionDao.getMissionsForWeek(weekStart).first()

        if (missions.isEmpty()) {
            // Seeding with weekStart makes the shuffle and targets repeatable for a given week and
            // catalog.
            val rng = kotlin.random.Random(weekStart)
            val picks = ChallengeCatalog.CHALLENGES
                .shuffled(rng)
                .take(3)
                .mapIndexed { i, (type, titleTemplate, targetRange) ->
                    val target = rng.nextInt(targetRange.first, targetRange.last + 1)
                    val title  = if ("%d" in titleTemplate)
                        titleTemplate.format(target) else titleTemplate
                    // The reward depends on the slot; a target of 4 gives 20 coins in slot 0, 12
                    // XP in slot 1 and 32 coins in slot 2.
                    val reward = when (i) {
                        0 -> CoinsAmount(target * 5)
                        1 -> Xp(target * 3)
                        else -> CoinsAmount(target * 8)
                    }
                    // Ids combine week and slot, so each week has distinct ids
                    // "week_<weekStart>_0" to "_2".
                    WeeklyMission(
                        id     = "week_${weekStart}_$i",
                        title  = title,
                        target = target,
                        reward = reward,
                        type = type,
                    )
                }
                .map { m ->
                    WeeklyMissionEntity(
                        id          = m.id,
                        weekSeed    = weekStart,
                        type        = m.type.name,
                        title       = m.title,
                        target      = m.target,
                        progress    = 0,
                        completed   = false,
                        // MissionReward is not sealed (its subclasses are Java), so each when
                        // needs an else; only CoinsAmount and Xp are ever drawn above.
                        rewardType  = when (m.reward) {
                            is CoinsAmount -> RewardType.COINS
                            is Xp          -> RewardType.XP
                            else           -> error("Unknown mission reward ${m.reward}")
                        },
                        rewardValue = when (m.reward) {
                            is CoinsAmount -> m.reward.amount.toString()
                            is Xp          -> m.reward.amount.toString()
                            else           -> error("Unknown mission reward ${m.reward}")
                        },
                    )
                }

            viewModel.weeklyMissionDao.insertAll(picks)
            // Reloading keeps missions as stored entities, the same shape as the non-empty path.
            missions = viewModel.weeklyMissionDao.getMissionsForWeek(weekStart).first()
        }

        val weekStartMs = weekStart * 86_400_000L
        val albums      = viewModel.albumDao.getAll().first()
        // Albums collected at or after Monday 00:00 UTC count toward COLLECT_LEGENDS.
        val albumsThisW = albums.count { it.collectedAt >= weekStartMs }

        val progresses = missions.map { m ->
            // Each type is measured by the query that matches its template text in
            // ChallengeCatalog. WIN_WITH_CONTINENT has no template and stays 0.
            val current = when (AchievementType.entries.find { it.name == m.type }) {
                AchievementType.WIN_CAMPAIGNS ->
                    viewModel.runDao.countChampionsSince(weekStartMs)
                AchievementType.SCORE_POINTS ->
                    viewModel.runDao.sumScoredSince(weekStartMs)
                AchievementType.LOCKDOWNS ->
                    viewModel.runDao.countLockdownWinsSince(weekStartMs)
                AchievementType.USE_FORMATION ->
                    viewModel.runDao.countDistinctChampionFormationsSince(weekStartMs)
                // Only champion runs at these three tiers count toward this mission.
                AchievementType.WIN_DIFFICULTY ->
                    viewModel.runDao.countChampionsByDifficultiesSince(weekStartMs, listOf(PlayerTier.Pro, PlayerTier.AllStar, PlayerTier.Legend))
                AchievementType.COLLECT_LEGENDS ->
                    albumsThisW
                AchievementType.COMPLETE_SEASON ->
                    viewModel.runDao.countActiveSeasonsSince(weekStartMs)
                else -> 0
            }.coerceAtMost(m.target)

            // Recomputed on every run, so completed in the result reflects live history, not only
            // the stored flag.
            val done = current >= m.target

            // Pay reward exactly once.
            if (done && !m.completed) {
                when (m.rewardType) {
                    // An unparsable rewardValue pays 0. setCoins adds to the balance.
                    RewardType.COINS -> viewModel.coinManager.setCoins(m.rewardValue.toIntOrNull() ?: 0)
                    RewardType.XP    -> {
                        val amount = m.rewardValue.toIntOrNull() ?: 0
                        // edit is a read-modify-write. A missing key counts as 0, so a stored 50
                        // plus a 12 XP reward becomes 62.
                        viewModel.bonusXpManager.context.bonusXpDataStore.edit { prefs ->
                            prefs[BonusXpStore.KEY_AMOUNT] = (prefs[BonusXpStore.KEY_AMOUNT] ?: 0) + amount
                        }
                    }
                    else -> Unit
                }
                // Progress is persisted only here, at completion. Unfinished missions keep the
                // stored 0 and are recounted on each run.
                viewModel.weeklyMissionDao.markCompleted(m.id, current)
            }

            MissionProgress(mission = m, current = current, completed = done)
        }

        // Replaces the whole list, which observers see through the view model's missions.
        viewModel.missionsState.value = progresses
    }
}
