/*
 * Season screen state holding a squad development summary to show.
 */
package app.season

import app.results.SquadDevelopmentSummary

data class Development(val summary: SquadDevelopmentSummary) : SeasonItem()
