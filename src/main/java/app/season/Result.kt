/*
 * Season screen state pairing a campaign result with its rating and new achievements.
 */
package app.season

import app.results.CampaignResult
import app.results.Rating

data class Result(val result: CampaignResult, val rating: Rating, val newAchievements: Set<*>) : SeasonItem()
