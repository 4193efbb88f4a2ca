/*
 * Turns a finished campaign into stored records and rewards in one suspending pass. finishRun
 * computes XP from the campaign and its multipliers, saves the run, and only then loads career
 * stats and unlocked names to decide which achievements are newly earned. Each new achievement
 * goes through unlockAchievement, which records it and applies its reward. Challenge-mode skins,
 * optional coins and a Hall of Fame row follow. The id returned by the save links the Hall of Fame
 * row to the returned RunFinalizeResult.
 */
package app.data.run

import com.brarebex.data.db.AppDatabase
import com.brarebex.data.db.entity.AchievementEntity
import com.brarebex.data.db.entity.HallOfFameEntity

import app.league.LeagueThreshold
import app.model.Achievement
import app.model.CardFrameUnlock
import app.model.CoinsReward
import app.model.DraftState
import app.model.GameMode
import app.model.League
import app.model.NoReward
import app.model.PlayerTier
import app.model.Rerolls
import app.model.ScoreAnimationUnlock
import app.model.SkinUnlock
import app.model.ThemeUnlock
import app.model.Tier
import app.prefs.BonusXpManager
import app.prefs.CoinManager
import app.results.CampaignResult
import app.results.Rating
import app.serial.RunItem
import app.shared.computeTeamScore
import kotlinx.coroutines.flow.first

/**
 * Finalises a [CampaignResult] into persisted run data.
 *
 * Responsibilities:
 * - Compute the XP reward with difficulty, tournament and streak multipliers.
 * - Persist the run via [runRepository].
 * - Check and unlock achievements; award coins and skins for each new unlock.
 * - Award coins for the result when requested.
 * - Unlock the Gold Rush court for Golden Tournament wins and the Retro 90 theme for Retro Only wins.
 * - Write a Hall of Fame entry for every completed run.
 */
class RunFinisher(
    private val database: AppDatabase,
    private val runRepository: RunRepository,
    private val coinManager: CoinManager,
    private val bonusXpManager: BonusXpManager,
) {
    /**
     * Returns the saved run id, XP and coins earned, and the names of achievements found new in
     * this call. The XP and coin streak multipliers are independent tables, so changing one does
     * not change the other.
     */
    suspend fun finishRun(
        draftState: DraftState,
        result: CampaignResult,
        rating: Rating,
        difficulty: PlayerTier,
        tournament: League,
        timeLimit: Long,
        /** Whether coins are awarded for this run. */
        awardCoins: Boolean,
        replayOf: Long? = null,
        winStreak: Int = 0,
    ): RunFinalizeResult {
        // The same match list feeds the XP base, several achievement checks and the coin
        // threshold, so its size counts in all three.
        val matches = result.matches

        // ── XP ────────────────────────────────────────────────────────────────

        val difficultyMultiplier = when (difficulty) {
            PlayerTier.Rookie  -> 0.5
            PlayerTier.College -> 0.75
            PlayerTier.GLeague -> 1.0
            PlayerTier.Pro     -> 1.5
            PlayerTier.AllStar -> 2.0
            PlayerTier.Legend  -> 3.0
        }
        val tournamentMultiplier = when (tournament) {
            League.OLYMPICS     -> 1.0
            League.NBA_PLAYOFFS -> 1.2
            League.NBA          -> 1.3
            League.EUROBASKET   -> 1.0
            League.LIGA_ACB     -> 1.3
            League.LBA          -> 1.3
            League.BETCLIC_ELITE -> 1.1
            League.BBL           -> 1.1
            League.PLK           -> 0.9
        }

        // Worked example: 4 matches, 3 stages won, champion, not perfect, 400 points scored gives
        // 20 + 30 + 50 + 0 + 800 = 910.
        var base = matches.size * 5 +
            result.stagesWon * 10 +
            (if (result.champion) 50 else 0) +
            (if (result.perfectRun) 100 else 0) +
            result.totalScored * 2
        // Adds 5 per match where fewer than 90 points were allowed; with two such matches, 910
        // becomes 920.
        base += matches.count { it.pointsAgainst < 90 } * 5
        // Both multipliers apply before rounding, and Math.round rounds halves up. College (0.75)
        // in the Olympics (1.0) turns 910 into 682.5, then 683.
        base = Math.round(base * difficultyMultiplier * tournamentMultiplier).toInt()

        // Every Int is covered by the first four branches, so the growth is linear from a streak
        // of 3: a streak of 5 gives 1.4 + 2 × 0.15 = 1.7.
        val winStreakMultiplier = when {
            winStreak <= 0 -> 1.0
            winStreak == 1 -> 1.2
            winStreak == 2 -> 1.4
            winStreak >= 3 -> 1.4 + (winStreak - 3) * 0.15
            else           -> 1.0
        }
        // The cap is applied here, not in the table. A streak of 8 computes 2.15 but uses 2.0, so
        // a base of 910 yields 1820. toInt truncates any fraction.
        val xpReward = (base * winStreakMultiplier.coerceAtMost(2.0)).toInt()

        // ── Persist ───────────────────────────────────────────────────────────

        val allRuns = runRepository.saveRun(draftState, result, xpReward, timeLimit,
            coachId = replayOf)

        // ── Achievements ──────────────────────────────────────────────────────

        val alreadyUnlocked = database.achievementDao().getUnlockedNames()
            .mapNotNull { runCatching { Achievement.valueOf(it) }.getOrNull() }
            .toSet()

        // Career stats, with the XP of every stored run (this one included) plus the bonus XP.
        val cycleRunCount = database.runDao().sumXpEarned()
        // first() suspends until the bonus XP flow emits its first value and reads only that one.
        val bonusCount = bonusXpManager.bonusXp.first()
        // The total XP decides the coach level, which feeds LEVEL_TEN and LEVEL_TWENTY below.
        val stats = runRepository.loadRunStats(totalXp = bonusCount + cycleRunCount)

        val players          = draftState.slots.mapNotNull { it.player }
        val avgRating        = if (players.isEmpty()) 0.0 else players.map { it.rating }.average()
        // The check below needs a team score of at least 1.15, since this value is the score minus
        // 1.0.
        val chemBonus        = computeTeamScore(players, 0.0) - 1.0
        val allLegendsCount  = database.albumDao().countLegends()

        val newUnlocks = mutableSetOf<Achievement>()
        // Only filters against the snapshot taken above. A duplicate is still stopped by the
        // isUnlocked check in unlockAchievement.
        fun attempt(a: Achievement) { if (a !in alreadyUnlocked) newUnlocks.add(a) }

        if (result.champion) attempt(Achievement.FIRST_WIN)
        if (result.perfectRun) attempt(Achievement.DREAM_16)
        if (avgRating >= 90.0) attempt(Achievement.HIGH_RATED_FIVE)
        if (chemBonus >= 0.15) attempt(Achievement.FULL_CHEMISTRY)
        if (allLegendsCount >= 5) attempt(Achievement.LEGEND_COLLECTOR)
        if (allLegendsCount >= 10) attempt(Achievement.TEN_LEGENDS)
        if (allLegendsCount >= 15) attempt(Achievement.FIFTEEN_LEGENDS)
        if (stats.totalWins >= 5) attempt(Achievement.FIVE_WINS)
        if (stats.totalWins >= 10) attempt(Achievement.TEN_WINS)
        if (stats.totalWins >= 25) attempt(Achievement.TWENTY_FIVE_WINS)
        if (stats.totalWins >= 50) attempt(Achievement.FIFTY_WINS)
        if (stats.totalWins >= 100) attempt(Achievement.HUNDRED_WINS)
        if (stats.formationsWonWith.size >= 4) attempt(Achievement.ALL_FORMATIONS)
        // difficultiesWon holds enum names as strings. An All-Star or Legend win earns
        // ALLSTAR_WIN, while UNDERDOG needs a Legend win.
        if (stats.difficultiesWon.contains(PlayerTier.AllStar.name) ||
            stats.difficultiesWon.contains(PlayerTier.Legend.name)) attempt(Achievement.ALLSTAR_WIN)
        if (stats.difficultiesWon.contains(PlayerTier.Legend.name)) attempt(Achievement.UNDERDOG)
        // Needs this run to be a championship in which every match allowed fewer than 90 points.
        if (result.champion && matches.all { it.pointsAgainst < 90 }) attempt(Achievement.LOCKDOWN)
        if (stats.lockdownCampaigns >= 5) attempt(Achievement.FIVE_LOCKDOWNS)
        if (stats.legendLockdownCampaigns > 0) attempt(Achievement.LEGEND_LOCKDOWN)
        if (stats.perfectRunCount >= 3) attempt(Achievement.THREE_DREAMS)
        if (stats.olympicsWinCount >= 10) attempt(Achievement.GOLD_MEDALIST)
        if (stats.stylesWonWith.containsAll(setOf("Defensive", "Balanced", "RunAndGun")))
            attempt(Achievement.ALL_STYLES)
        if (stats.totalPointsScored >= 1000) attempt(Achievement.BUCKET_MACHINE)
        if (stats.totalPointsScored >= 5000) attempt(Achievement.HALL_OF_FAMER)
        if (matches.any { it.pointsFor >= 130 }) attempt(Achievement.BLOWOUT_WIN)
        // Compared against the number of League constants, so adding a league raises the
        // requirement for ALL_TOURNAMENTS.
        if (stats.tournamentsWon.size >= League.entries.size) attempt(Achievement.ALL_TOURNAMENTS)
        if (stats.level >= 10) attempt(Achievement.LEVEL_TEN)
        if (stats.level >= 20) attempt(Achievement.LEVEL_TWENTY)

        // A championship qualifies if any single match ended with fewer points scored than
        // conceded.
        if (result.champion && matches.any { it.pointsFor < it.pointsAgainst })
            attempt(Achievement.COMEBACK_KING)

        // Unlocks run one at a time in set order. Each one may add coins or skins before the next
        // is checked.
        for (a in newUnlocks) unlockAchievement(a)

        // ── Challenge mode unlocks ────────────────────────────────────────────
        val timestampMs = System.currentTimeMillis()
        // Both challenge unlocks need the championship in the matching mode and share one
        // timestamp with the Hall of Fame row below.
        if (draftState.challengeMode == GameMode.GOLDEN_TOURNAMENT && result.champion) {
            database.skinDao().unlock(RunItem.COURT, "GOLD_RUSH", timestampMs)
        }
        if (draftState.challengeMode == GameMode.RETRO_ONLY && result.champion) {
            database.skinDao().unlock(RunItem.THEME, "RETRO_90", timestampMs)
        }

        // ── Coins ─────────────────────────────────────────────────────────────
        var coinsEarned = 0
        // When awardCoins is false, coinsEarned stays 0 and coinManager is never called.
        if (awardCoins) {
            val matchCount = matches.size
            // The match count must be strictly greater than the league's threshold; equal counts
            // do not pass.
            val thresholdPassed = matchCount > when (tournament) {
                League.OLYMPICS      -> LeagueThreshold.OLYMPICS.matchThreshold
                League.NBA_PLAYOFFS  -> LeagueThreshold.NBA_PLAYOFFS.matchThreshold
                League.EUROBASKET    -> LeagueThreshold.EUROBASKET.matchThreshold
                League.NBA           -> LeagueThreshold.NBA.matchThreshold
                League.LIGA_ACB      -> LeagueThreshold.LIGA_ACB.matchThreshold
                League.LBA           -> LeagueThreshold.LBA.matchThreshold
                League.BETCLIC_ELITE -> LeagueThreshold.BETCLIC_ELITE.matchThreshold
                League.BBL           -> LeagueThreshold.BBL.matchThreshold
                League.PLK           -> LeagueThreshold.PLK.matchThreshold
            }
            val coinStreakMultiplier = when {
                winStreak <= 0 -> 1.0
                winStreak == 1 -> 1.1
                winStreak == 2 -> 1.25
                winStreak == 3 -> 1.5
                // From a streak of 4 the multiplier grows by 0.1 per win: 6 gives about 1.7, and
                // from 14 onward the cap of 2.5 holds.
                winStreak >= 4 -> (1.5 + (winStreak - 4) * 0.1).coerceAtMost(2.5)
                else           -> 1.0
            }
            coinsEarned = coinManager.computeReward(
                rating.stars,
                result.champion,
                thresholdPassed,
                coinStreakMultiplier,
            )
        }

        // ── Hall of Fame ──────────────────────────────────────────────────────
        database.hallOfFameDao().insert(
            HallOfFameEntity(
                runId = allRuns,
                teamName = "Dream Five",
                formation = draftState.formation.name,
                tournament = tournament,
                difficulty = difficulty,
                stars = rating.stars,
                totalScored = result.totalScored,
                totalConceded = result.totalConceded,
                champion = result.champion,
                frame = when {
                    // Frames go by stars, highest tier first: 5 or more is diamond, 4 is gold, 3
                    // is silver, anything lower is bronze.
                    rating.stars >= 5 -> Tier.DIAMOND.name
                    rating.stars >= 4 -> Tier.GOLD.name
                    rating.stars >= 3 -> Tier.SILVER.name
                    else              -> Tier.BRONZE.name
                },
                playerNames = players.map { it.name },
                timestamp = timestampMs,
            )
        )

        // newAchievements reports names from the in-memory set built above, not the results
        // returned by unlockAchievement.
        return RunFinalizeResult(
            runId = allRuns,
            xpEarned = xpReward,
            coinsEarned = coinsEarned,
            newAchievements = newUnlocks.map { it.name }.toSet(),
        )
    }

    /** Unlocks [achievement] if not already unlocked, applying coin and skin rewards. */
    suspend fun unlockAchievement(achievement: Achievement): Boolean {
        // Returning false here means no insert and no reward, so calling this twice for the same
        // achievement pays out once.
        if (database.achievementDao().isUnlocked(achievement.name)) return false
        val now = System.currentTimeMillis()
        database.achievementDao().insert(AchievementEntity(achievement.name, now))
        // The skin, frame, animation and theme rewards all go through skinDao with their own
        // RunItem kind and the same timestamp as the achievement row.
        when (val r = achievement.reward) {
            is CoinsReward           -> coinManager.setCoins(r.amount)
            is SkinUnlock            -> database.skinDao().unlock(RunItem.COURT, r.skinName, now)
            is CardFrameUnlock       -> database.skinDao().unlock(RunItem.CARD_FRAME, r.frameName, now)
            is ScoreAnimationUnlock  -> database.skinDao().unlock(RunItem.SCORE_ANIMATION, r.animName, now)
            is ThemeUnlock           -> database.skinDao().unlock(RunItem.THEME, r.themeName, now)
            // These rewards cause no storage change here.
            NoReward, is Rerolls -> { }
        }
        return true
    }
}
