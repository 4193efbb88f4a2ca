/*
 * Maps country names to one of five region labels (Americas, Europe, Africa, Asia, Oceania), which
 * feed the ZONE clue when a guess is scored. Lookups use the exact string, so alternate spellings
 * of one country, such as "USA" and "United States", each need their own entry.
 */
package app.game

object CountryRegions {
    /**
     * Keys are case-sensitive. If a name were listed under two regions, the later put would
     * overwrite the earlier one.
     */
    private val regionByCountry: Map<String, String> = buildMap {
        for (c in listOf(
            "USA", "United States", "Canada", "Argentina", "Brazil",
            "Dominican Republic", "Puerto Rico", "Venezuela", "Uruguay",
            "Mexico", "Panama", "Colombia",
            "US Virgin Islands", "Haiti", "St. Vincent & Grenadines",
            "Bahamas", "Belize", "Jamaica", "Cuba", "Saint Lucia",
        )) put(c, "Americas")
        for (c in listOf(
            "Croatia", "Czech Republic", "France", "Georgia",
            "Latvia", "Lithuania", "Montenegro", "Serbia", "Spain",
            "Germany", "Italy", "Greece", "Turkey", "Slovenia", "Russia",
            "Poland", "Israel", "Ukraine", "Belgium", "Finland",
            "England", "United Kingdom", "Great Britain", "Scotland",
            "Ireland", "Netherlands", "Switzerland", "Sweden",
            "Bosnia and Herzegovina", "Romania", "Austria", "Estonia",
            "Denmark", "Portugal", "Norway", "Bulgaria", "Macedonia",
            "North Macedonia", "Andorra",
        )) put(c, "Europe")
        for (c in listOf(
            "Cape Verde", "Cabo Verde", "Nigeria", "Senegal", "Angola",
            "Tunisia", "Egypt", "South Sudan", "DR Congo", "Congo",
            "Democratic Republic of the Congo", "DRC", "Mali", "Cameroon",
            "Tanzania", "Gabon", "Ghana", "Morocco",
        )) put(c, "Africa")
        for (c in listOf("China", "Japan", "Iran", "Philippines", "South Korea")) put(c, "Asia")
        for (c in listOf("Australia", "New Zealand")) put(c, "Oceania")
    }

    /**
     * A name that is not listed, an empty name, or a differently cased name ("usa") yields
     * "Unknown". The guess scorer never counts two "Unknown" regions as a match.
     */
    fun regionOf(nation: String): String = regionByCountry[nation] ?: "Unknown"
}
