/*
 * Builds a fixed lookup from each of the five listed positions to a PlayerSkew of attribute
 * offsets, filled once in the static initializer.
 */
package app.data.run;

import java.util.Map;

import app.model.Position;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class ArchetypeTable {
    // Attribute skew applied per position.
    public static final Map<Position, PlayerSkew> skewByPosition;

    static {
        // Each skew gives offsets in field order scoring, shooting, playmaking, rebounding,
        // defense, athleticism, so C gets -20 shooting and +25 rebounding.
        final Pair[] pairs = {new Pair(Position.PG, new PlayerSkew(0, 10, 25, (-25), (-5), 10)), new Pair(Position.SG, new PlayerSkew(10, 15, 5, (-20), (-5), 8)), new Pair(Position.SF, new PlayerSkew(8, 5, 0, (-5), 3, 10)), new Pair(Position.PF, new PlayerSkew(3, (-8), (-10), 15, 10, (-2))), new Pair(Position.C, new PlayerSkew(0, (-20), (-20), 25, 15, (-8)))};
        skewByPosition = MapsKt.mapOf(pairs);
    }
}
