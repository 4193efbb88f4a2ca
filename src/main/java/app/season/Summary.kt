/*
 * Season screen state wrapping the end-of-season summary.
 */
package app.season

import app.results.SeasonSummary

data class Summary(val summary: SeasonSummary) : SeasonItem()
