package app.summary

import app.model.Achievement
import app.results.CampaignResult
import app.results.Rating

/**
 * What the result screen shows for a finished campaign: the result, its rating, the XP and coins
 * earned and the achievements unlocked by it (RunFinisher's RunFinalizeResult). [hint] raises the
 * hint banner on a summary that is not the final one.
 */
data class MatchSummary(
    val result: CampaignResult,
    val performance: Rating,
    val xp: Int,
    val coins: Int,
    val achievements: Set<Achievement>,
    val hint: Boolean = false,
)
