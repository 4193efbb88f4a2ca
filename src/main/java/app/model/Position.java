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

    private static final e5.a_2 $ENTRIES = M5.l_2.B(values());
    public static final PositionCompanion Companion = new PositionCompanion();
    /**
     * Each position is compatible with itself and its neighbours in the chain PG-SG-SF-PF-C. The
     * relation is symmetric: if A lists B, B lists A.
     */
    private static final Map<Position, Set<Position>> COMPAT = Y4.E_2.Q(new X4.k_2[]{new X4.k_2(PG, Y4.H_2.I(new Position[]{PG, SG})), new X4.k_2(SG, Y4.H_2.I(new Position[]{SG, PG, SF})), new X4.k_2(SF, Y4.H_2.I(new Position[]{SF, SG, PF})), new X4.k_2(PF, Y4.H_2.I(new Position[]{PF, SF, C})), new X4.k_2(C, Y4.H_2.I(new Position[]{C, PF}))});

    public static e5.a_2 getEntries() {
        return $ENTRIES;
    }

    public final Set<Position> getCompatible() {
        Set<Position> set = COMPAT.get(this);
        // Fallback for a position without a COMPAT entry; every current constant has one.
        return set == null ? a.a_2.y(this) : set;
    }

    public final CourtLine getLine() {
        // Switches on ordinal: PG and SG map to BACKCOURT, SF to WING, PF to PAINT, C to RIM.
        // Reordering the constants changes this mapping.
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
