/*
 * Five player positions with two derived lookups. getCompatible() reads a fixed map in which each
 * position accepts itself and its neighbours in PG, SG, SF, PF, C order. getLine() maps a position
 * to a CourtLine by its ordinal.
 */
package app.model;

import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public enum Position {
    PG,
    SG,
    SF,
    PF,
    C;

    private static final kotlin.enums.EnumEntries<Position> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final PositionCompanion Companion = new PositionCompanion();
    private static final Map<Position, Set<Position>> COMPAT = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(PG, kotlin.collections.SetsKt.setOf(new Position[]{PG, SG})), new kotlin.Pair(SG, kotlin.collections.SetsKt.setOf(new Position[]{SG, PG, SF})), new kotlin.Pair(SF, kotlin.collections.SetsKt.setOf(new Position[]{SF, SG, PF})), new kotlin.Pair(PF, kotlin.collections.SetsKt.setOf(new Position[]{PF, SF, C})), new kotlin.Pair(C, kotlin.collections.SetsKt.setOf(new Position[]{C, PF}))});

    public static kotlin.enums.EnumEntries<Position> getEntries() {
        return $ENTRIES;
    }

    public final Set<Position> getCompatible() {
        Set<Position> set = COMPAT.get(this);
        // Every constant has a map entry, so the single-element fallback is reached only if COMPAT
        // loses one.
        return set == null ? kotlin.collections.SetsKt.setOf(this) : set;
    }

    public final CourtLine getLine() {
        // Switches on ordinal, so reordering the constants changes the result: PG and SG give
        // BACKCOURT, SF gives WING, PF gives PAINT and C gives RIM.
        switch (ordinal()) {
            case 0:
            case 1:
                return CourtLine.BACKCOURT;
            case 2:
                return CourtLine.WING;
            case 3:
                return CourtLine.PAINT;
            case 4:
                return CourtLine.RIM;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
