/*
 * Decides which formations a player may use, based on their stats. The featured list is always
 * granted. Each entry in achievements pairs a formation with a description and a condition, and
 * isUnlocked tests one condition against PlayerStats by its concrete type, giving false for any
 * type it does not match. unlockedTitles checks the achievements in list order and appends each
 * formation whose condition holds after the featured ones.
 */
package app.model

import achievement.AchievementCondition
import app.ids.LineupPresets

/** The complete achievement catalog. */
object AchievementCatalog {

    /**
     * Formations that are always available, before the user has unlocked
     * anything.
     */
    val featured: List<Formation> = listOf(
        LineupPresets.traditional,
        LineupPresets.smallBallFive,
        LineupPresets.twinTowers,
        LineupPresets.pickAndRoll,
    )

    /**
     * Every formation that can be earned through an [Achievement], each
     * gated by a specific condition.
     */
    val achievements: List<UnlockCondition> = listOf(
        UnlockCondition(LineupPresets.deathLineup, "Win 1 campaign", WinCount(1)),
        UnlockCondition(LineupPresets.threeGuardAttack, "Win 2 campaigns", WinCount(2)),
        UnlockCondition(LineupPresets.downtownFive, "Win 3 campaigns", WinCount(3)),
        UnlockCondition(LineupPresets.fullSmallBall, "Win a campaign with Traditional", WinWithFormation("Traditional")),
        UnlockCondition(LineupPresets.sharpshooterSpread, "Win NBA Playoffs", WinTournament(League.NBA_PLAYOFFS)),
        UnlockCondition(LineupPresets.jumbo, "Win on AllStar difficulty", WinOnDifficulty(PlayerTier.AllStar)),
        UnlockCondition(LineupPresets.isoHeavy, "Score 300+ points across campaigns", ScorePoints(300)),
        UnlockCondition(LineupPresets.ironDefense, "Win a campaign with a Lockdown", LockdownCampaign()),
        UnlockCondition(LineupPresets.twoWayWing, "Win 5 campaigns", WinCount(5)),
        UnlockCondition(LineupPresets.positionless, "Win EuroBasket", WinTournament(League.EUROBASKET)),
        UnlockCondition(LineupPresets.slasherAttack, "Win on Legend difficulty", WinOnDifficulty(PlayerTier.Legend)),
        UnlockCondition(LineupPresets.oldSchoolBigs, "Win 7 campaigns", WinCount(7)),
        UnlockCondition(LineupPresets.balancedWings, "Win a campaign with Small Ball Five", WinWithFormation("Small Ball Five")),
        UnlockCondition(LineupPresets.backcourtHeavy, "Win 10 campaigns", WinCount(10)),
        UnlockCondition(LineupPresets.guardBigMix, "Score 700+ points across campaigns", ScorePoints(700)),
        UnlockCondition(LineupPresets.wingHeavy, "Win NBA", WinTournament(League.NBA)),
        UnlockCondition(LineupPresets.runAndGunFive, "Win 15 campaigns", WinCount(15)),
        UnlockCondition(LineupPresets.frontcourtFocus, "Win 4 campaigns", WinCount(4)),
        UnlockCondition(LineupPresets.paintFortress, "Score 1500+ points across campaigns", ScorePoints(1500)),
    )

    /** Whether [condition] is satisfied by the given [stats]. */
    fun isUnlocked(condition: AchievementCondition, stats: PlayerStats): Boolean = when (condition) {
        is WinCount -> stats.totalWins >= condition.count
        is WinWithFormation -> condition.formationName in stats.formationsWonWith
        is WinTournament -> condition.tournament.name in stats.tournamentsWon
        is WinOnDifficulty -> condition.difficulty.name in stats.difficultiesWon
        is LockdownCampaign -> stats.lockdownCampaigns > 0
        is ScorePoints -> stats.totalPointsScored >= condition.total
        else -> false
    }

    /**
     * Every formation available to a player with [stats]: the [featured]
     * defaults plus the formation of every achievement already unlocked.
     */
    fun unlockedTitles(stats: PlayerStats): List<Formation> =
        buildList {
            // The featured formations come first, so the result is never empty and always starts
            // with those four in their listed order.
            addAll(featured)
            // Each achievement is tested on its own with no chaining, so WinCount(4) can unlock
            // while WinCount(5) stays locked; list order only fixes the output order.
            for (achievement in achievements) {
                // Example: with totalWins 3 and totalPointsScored 350, WinCount(1), WinCount(2),
                // WinCount(3) and ScorePoints(300) pass, while WinCount(4) and ScorePoints(700)
                // fail. That adds deathLineup, threeGuardAttack, downtownFive and isoHeavy after
                // the featured four, plus any formation whose set-based condition also matches the
                // stats.
                if (isUnlocked(achievement.requirement, stats)) add(achievement.formation)
            }
        }
}
