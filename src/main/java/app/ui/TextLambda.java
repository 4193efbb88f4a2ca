package app.ui;

import M.D2_2;
import M.E2_2;
import M.W_2;
import M.Y_2;
import M.v2_2;
import app.betting.Reveal;
import app.data.run.PlayerAttributes;
import app.listing.ListingData;
import app.model.DraftState;
import app.model.Formation;
import app.model.GameMode;
import app.model.PlayerCard;
import app.model.PlayerTier;
import app.rundetail.RunDetailRow;
import app.season.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * $t picks what to render from $value, and the cast in each branch requires the matching type.
 */
public final class TextLambda implements Function2 {
    public final int $t;
    public final Object $value;

    public TextLambda(Object obj, int i) {
        this.$t = i;
        this.$value = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$t) {
            case 0:
                P.o_2 composer = (P.o_2) obj;
                // Renders unless the low two bits of the flags equal 2 and composer.D() is true;
                // then only Q() runs. Flags 6 give 6 & 3 = 2, flags 7 give 3. The same rule guards
                // every branch below.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.D()) {
                    // The player's name is the single format argument of the string resource.
                    v2_2.b(q0.c_2.O(2131689565, new Object[]{((PlayerCard) this.$value).name}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            case 1:
                P.o_2 composer2 = (P.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.D()) {
                    DraftState draftState = (DraftState) this.$value;
                    // Three format arguments in order: formation name, filled slot count, total
                    // slot count, e.g. 7 and 11 for a partly filled eleven-slot draft.
                    v2_2.b(q0.c_2.O(2131689570, new Object[]{draftState.formation.name, draftState.filledSlotCount(), Integer.valueOf(draftState.slots.size())}, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            case 2:
                P.o_2 composer3 = (P.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.D()) {
                    v2_2.b((String) this.$value, androidx.compose.foundation.layout.a_2.k(b0.l_2.a, 10, 6), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((D2_2) composer3.l(E2_2.a)).k, composer3, 48, 0, 65532);
                } else {
                    composer3.Q();
                }
                return Unit.INSTANCE;
            case 3:
                P.o_2 composer4 = (P.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.D()) {
                    v2_2.b(((RunDetailRow) this.$value).title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                } else {
                    composer4.Q();
                }
                return Unit.INSTANCE;
            case 4:
                P.o_2 composer5 = (P.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.D()) {
                    // The label depends only on the estimated flag.
                    v2_2.b(((PlayerAttributes) this.$value).estimated ? "Estimated" : "Live Stats", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                } else {
                    composer5.Q();
                }
                return Unit.INSTANCE;
            case 5:
                P.o_2 composer6 = (P.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.D()) {
                    Reveal reveal = (Reveal) this.$value;
                    int profit = reveal.profit;
                    // A plus sign is added only for zero or gains, since negatives already carry a
                    // minus: 5 gives "+5c", 0 gives "+0c", -3 gives "-3c".
                    String test = (profit >= 0 ? "+" : "") + profit + "c";
                    b0.l_2 modifier = b0.l_2.a;
                    M0.u_2 SEMI_BOLD = M0.u_2.u;
                    long color = 0;
                    // Both branches call W with a different key and share the q(false) after the
                    // if, so the calls stay paired whichever way profit goes. Zero counts as a
                    // gain and takes colour j.
                    if (reveal.profit >= 0) {
                        composer6.W(574104278);
                        W_2 colorScheme = (W_2) composer6.l(Y_2.a);
                        color = colorScheme.j;
                    } else {
                        composer6.W(574105555);
                        W_2 colorScheme2 = (W_2) composer6.l(Y_2.a);
                        color = colorScheme2.w;
                    }
                    composer6.q(false);
                    v2_2.b(test, androidx.compose.foundation.layout.a_2.k(modifier, 12, 6), color, 0L, SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 196656, 0, 131032);
                } else {
                    composer6.Q();
                }
                return Unit.INSTANCE;
            case 6:
                P.o_2 composer7 = (P.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.D()) {
                    y.h_2 verticalArrangement = y.k_2.g(8);
                    b0.o_2 mod = y.w_2.a();
                    composer7.W(1626580750);
                    // The content lambda is rebuilt only when ListingData changed or nothing was
                    // stored yet; otherwise the stored one is reused across recompositions.
                    boolean changed = composer7.i((ListingData) this.$value);
                    Object remembered = composer7.M();
                    if (changed || remembered == P.k_2.a) {
                        remembered = new ItemsContentLambda((ListingData) this.$value, 2);
                        composer7.g0(remembered);
                    }
                    composer7.q(false);
                    a3.b_2.f(mod, null, null, verticalArrangement, null, null, false, (Function1) remembered, composer7, 24576, 238);
                } else {
                    composer7.Q();
                }
                return Unit.INSTANCE;
            case 7:
                P.o_2 composer8 = (P.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.D()) {
                    Result result = (Result) this.$value;
                    // The text is the star part, a middle dot, then scored-conceded, e.g. "… ·
                    // 2-1" for a 2–1 result.
                    v2_2.b(s5.m_2.Y(result.rating.stars, "★") + " · " + result.result.totalScored + "-" + result.result.totalConceded, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 131070);
                } else {
                    composer8.Q();
                }
                return Unit.INSTANCE;
            case 8:
                P.o_2 composer9 = (P.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.D()) {
                    v2_2.b(((Formation) this.$value).name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 131070);
                } else {
                    composer9.Q();
                }
                return Unit.INSTANCE;
            case 9:
                P.o_2 composer10 = (P.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.D()) {
                    // Shows the enum constant's declared name, so renaming a constant changes the
                    // displayed text.
                    v2_2.b(((PlayerTier) this.$value).name(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 131070);
                } else {
                    composer10.Q();
                }
                return Unit.INSTANCE;
            default:
                P.o_2 composer11 = (P.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.D()) {
                    // The label comes from getLabel, not the enum name.
                    v2_2.b(((GameMode) this.$value).getLabel(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 131070);
                } else {
                    composer11.Q();
                }
                return Unit.INSTANCE;
        }
    }
}
