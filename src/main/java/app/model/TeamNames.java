/*
 * Static team-name data: TEAM_NAMES lists 45 names in a fixed order, and HISTORICAL_TEAMS is a set
 * of four names.
 */
package app.model;

import java.util.List;
import java.util.Set;

public abstract class TeamNames {

    public static final Set<String> HISTORICAL_TEAMS;

    public static final List<String> TEAM_NAMES;

    static {
        TEAM_NAMES = kotlin.collections.CollectionsKt.listOf(new String[]{"USA", "Spain", "Australia", "Serbia", "France", "Germany", "Canada", "Slovenia", "Lithuania", "Greece", "Italy", "Argentina", "Brazil", "Croatia", "Puerto Rico", "Latvia", "Dominican Republic", "New Zealand", "Japan", "Nigeria", "Poland", "Czech Republic", "Montenegro", "Georgia", "Turkey", "Israel", "Iran", "China", "South Sudan", "Cape Verde", "Angola", "Philippines", "South Korea", "Venezuela", "Mexico", "Finland", "Belgium", "Ukraine", "Bahamas", "Egypt", "Tunisia", "Senegal", "Netherlands", "Great Britain", "Switzerland"});
        // USA and Argentina appear in both collections, while Soviet Union and Yugoslavia appear
        // only in this set.
        HISTORICAL_TEAMS = kotlin.collections.SetsKt.setOf(new String[]{"USA", "Soviet Union", "Yugoslavia", "Argentina"});
    }
}
