/*
 * Callable lookup of answers keyed by (country, team), where unknown pairs return an empty list.
 */
package app.game.ui2

class TeamCountryLookup(
    private val teamCountryMap: Map<Pair<String, String>, List<String>>
) : (String, String) -> List<String> {
    override fun invoke(team: String, country: String): List<String> {
        return teamCountryMap[Pair(country, team)] ?: emptyList()
    }
}
