/*
 * A value holder that pairs a list of team names, a list of countries and an answer map, with
 * equality, hashing and a text form built from all three final fields.
 */
package app.model;

import java.util.LinkedHashMap;
import java.util.List;

public final class BingoBoard {
    public final List<String> teams;
    public final List<String> countries;
    public final LinkedHashMap<?, ?> answers;

    /**
     * The given references are stored as they are, so later changes the caller makes to these
     * collections show through this board.
     */
    public BingoBoard(List<String> teams, List<String> countries, LinkedHashMap<?, ?> answers) {
        this.teams = teams;
        this.countries = countries;
        this.answers = answers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BingoBoard other)) return false;
        // All three fields must be non-null here and in hashCode. Map equality follows the Map
        // contract, so two LinkedHashMaps with the same entries in a different insertion order
        // still compare equal.
        return teams.equals(other.teams) && countries.equals(other.countries) && answers.equals(other.answers);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * teams.hashCode() + countries.hashCode()) + answers.hashCode();
    }

    @Override
    public String toString() {
        return "BingoBoard(teams=" + teams + ", countries=" + countries + ", answers=" + answers + ")";
    }
}
