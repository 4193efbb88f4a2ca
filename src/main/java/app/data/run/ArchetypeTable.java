package app.data.run;

import Y4.E_2;

import app.model.Position;

public abstract class ArchetypeTable {
    // Attribute skew applied per position.
    public static final Object archetypes;

    static {
        // Offsets are not zero-sum: PG totals 0+10+25-25-5+10 = 15, while C totals -8.
        final X4.k_2[] pairs = {new X4.k_2(Position.PG, new PlayerSkew(0, 10, 25, (-25), (-5), 10)), new X4.k_2(Position.SG, new PlayerSkew(10, 15, 5, (-20), (-5), 8)), new X4.k_2(Position.SF, new PlayerSkew(8, 5, 0, (-5), 3, 10)), new X4.k_2(Position.PF, new PlayerSkew(3, (-8), (-10), 15, 10, (-2))), new X4.k_2(Position.C, new PlayerSkew(0, (-20), (-20), 25, 15, (-8)))};
        archetypes = E_2.Q(pairs);
    }
}
