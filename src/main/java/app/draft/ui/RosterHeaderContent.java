package app.draft.ui;

import M.D2_2;
import M.E2_2;
import M.v2_2;

/**
 * One content lambda class for three text slots, chosen by variant: 0 is the roster title, 1 is
 * the back arrow, and any other value is the player-name label.
 */
public final class RosterHeaderContent implements k5.e {
    public static final RosterHeaderContent nameRosterHeader = new RosterHeaderContent(0);
    public static final RosterHeaderContent backButton = new RosterHeaderContent(1);
    public static final RosterHeaderContent playerNameLabel = new RosterHeaderContent(2);
    public final int variant;

    public RosterHeaderContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        switch (this.variant) {
            case 0:
                P.o_2 composer = (P.o_2) rawComposer;
                // The text is emitted unless the low two bits of changed equal 2 and composer.D()
                // returns true; in that case composer.Q() is called instead.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.D()) {
                    v2_2.b("Name The Roster", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.Q();
                }
                break;
            case 1:
                P.o_2 composer2 = (P.o_2) rawComposer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.D()) {
                    // Only the back arrow passes a non-null style argument, read through the
                    // composer from E2_2.a.
                    v2_2.b("←", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((D2_2) composer2.l(E2_2.a)).g, composer2, 6, 0, 65534);
                } else {
                    composer2.Q();
                }
                break;
            default:
                P.o_2 composer3 = (P.o_2) rawComposer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer3.D()) {
                    v2_2.b("Player name", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                } else {
                    composer3.Q();
                }
        }
        return X4.F_2.a;
    }
}
