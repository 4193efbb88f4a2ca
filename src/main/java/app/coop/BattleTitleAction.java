package app.coop;

import M.D2_2;
import M.E2_2;
import M.v2_2;

/**
 * One class serves both title slots, with kind picking the branch. Only kind 0 draws the draft
 * title; every other value takes the back-arrow branch.
 */
public final class BattleTitleAction implements k5.e {
    public final int kind;

    public BattleTitleAction(int kind) {
        this.kind = kind;
    }

    /**
     * These shared instances are wrapped by ToolbarItems, so their kind values must stay in step
     * with the switch cases below.
     */
    public static final BattleTitleAction draftTitle = new BattleTitleAction(0);

    public static final BattleTitleAction backArrow = new BattleTitleAction(1);

    @Override
    public Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0:
                P.o_2 composer_1 = (P.o_2) composer;
                int changed = ((Number) flags).intValue();
                // Nothing changed and the composer may skip: reuse the previous output.
                if ((changed & 3) == 2 && composer_1.D()) {
                    composer_1.Q();
                } else {
                    v2_2.b(
                            "Draft Battle",
                            null,
                            0L,
                            0L,
                            M0.u_2.v,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer_1,
                            196614,
                            0,
                            131038);
                }
                // Both branches, skipped or drawn, return the same X4.F_2.a value.
                return X4.F_2.a;
            default:
                P.o_2 composer_2 = (P.o_2) composer;
                int changed2 = ((Number) flags).intValue();
                // This is the same skip test as the title branch, and only the low two bits of
                // flags decide it.
                if ((changed2 & 3) == 2 && composer_2.D()) {
                    composer_2.Q();
                } else {
                    v2_2.b(
                            "←",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((D2_2) composer_2.l(E2_2.a)).g,
                            composer_2,
                            6,
                            0,
                            65534);
                }
                return X4.F_2.a;
        }
    }
}
