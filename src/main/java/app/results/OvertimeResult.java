/*
 * Holds a pair of point totals, a list of events and a period count as one value, with equality,
 * hashing and text built from all four fields.
 */
package app.results;

import app.hashutil.Helpers;
import java.util.ArrayList;

public final class OvertimeResult {
    public final int pointsFor;
    public final int pointsAgainst;
    public final ArrayList events;
    public final int periods;

    public OvertimeResult(int pointsFor, int pointsAgainst, ArrayList events, int periods) {
        this.pointsFor = pointsFor;
        this.pointsAgainst = pointsAgainst;
        // The list reference is stored as given, so changes made through another reference show up
        // in equals, hashCode and toString.
        this.events = events;
        this.periods = periods;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OvertimeResult)) {
            return false;
        }
        OvertimeResult other = (OvertimeResult) obj;
        // events must be non-null here and in hashCode, since both call its methods directly; list
        // equality compares elements one by one in order.
        return this.pointsFor == other.pointsFor
                && this.pointsAgainst == other.pointsAgainst
                && this.events.equals(other.events)
                && this.periods == other.periods;
    }

    @Override
    public final int hashCode() {
        // Computes ((pointsFor*31 + pointsAgainst)*31 + events.hashCode())*31 + periods; for 3 and
        // 2 points, an empty list (hash 1) and 1 period, that gives 91327.
        return Integer.hashCode(this.periods)
                + (this.events.hashCode() + (Integer.hashCode(this.pointsFor) * 31 + java.util.Objects.hashCode(this.pointsAgainst)) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OvertimeResult(pointsFor=");
        sb.append(this.pointsFor);
        sb.append(", pointsAgainst=");
        sb.append(this.pointsAgainst);
        sb.append(", events=");
        sb.append(this.events);
        sb.append(", periods=");
        return Helpers.appendIntAndString(sb, this.periods, ")");
    }
}
