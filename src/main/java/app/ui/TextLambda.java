package app.ui;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import app.betting.Reveal;
import app.data.run.PlayerAttributes;
// import app.listing.ListingData; (case 6, left out below)
import app.model.DraftState;
import app.model.Formation;
import app.model.GameMode;
import app.model.Player;
import app.model.PlayerTier;
// import app.rundetail.RunDetailRow; (case 3, left out below)
import app.season.Result;
import app.util.compose.JavaCompose;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.brarebex.R;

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
                Composer composer = (Composer) obj;
                // Renders unless the low two bits of the flags equal 2 and composer.getSkipping() is true;
                // then only skipToGroupEnd() runs. Flags 6 give 6 & 3 = 2, flags 7 give 3. The same rule guards
                // every branch below.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The player's name is the single format argument of the string resource.
                    JavaCompose.text(StringResources_androidKt.stringResource(R.string.player_card_title_format, new Object[]{((Player) this.$value).getName()}, composer, 0), Modifier.Companion, JavaCompose.UNSPECIFIED_COLOR, null, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    DraftState draftState = (DraftState) this.$value;
                    // Three format arguments in order: formation name, filled slot count, total
                    // slot count, e.g. 7 and 11 for a partly filled eleven-slot draft.
                    JavaCompose.text(StringResources_androidKt.stringResource(R.string.draft_title_format, new Object[]{draftState.getFormation().getName(), Integer.valueOf(draftState.getFilledSlotCount()), Integer.valueOf(draftState.getSlots().size())}, composer2, 0), Modifier.Companion, JavaCompose.UNSPECIFIED_COLOR, null, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    JavaCompose.text((String) this.$value, JavaCompose.padding(Modifier.Companion, 10f, 6f), JavaCompose.UNSPECIFIED_COLOR, null, ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer3, 48);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 3 (the title of an app.rundetail.RunDetailRow) is left out: that row type can't be
            // identified in the tree, and nothing constructs kind 3.
            // case 3:
            //     Composer composer4 = (Composer) obj;
            //     if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
            //         JavaCompose.text(((RunDetailRow) this.$value).title, Modifier.Companion, JavaCompose.UNSPECIFIED_COLOR, null, null, composer4, 0);
            //     } else {
            //         composer4.skipToGroupEnd();
            //     }
            //     return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    // The label depends only on the estimated flag.
                    JavaCompose.text(((PlayerAttributes) this.$value).isEstimated ? "Estimated" : "Live Stats", Modifier.Companion, JavaCompose.UNSPECIFIED_COLOR, null, null, composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    Reveal reveal = (Reveal) this.$value;
                    int profit = reveal.getProfit();
                    // A plus sign is added only for zero or gains, since negatives already carry a
                    // minus: 5 gives "+5c", 0 gives "+0c", -3 gives "-3c".
                    String test = (profit >= 0 ? "+" : "") + profit + "c";
                    Modifier modifier = Modifier.Companion;
                    FontWeight SEMI_BOLD = FontWeight.Companion.getSemiBold();
                    long color = 0;
                    // Both branches start a replace group with a different key and share the end after the
                    // if, so the calls stay paired whichever way profit goes. Zero counts as a
                    // gain and takes the tertiary colour.
                    if (reveal.getProfit() >= 0) {
                        composer6.startReplaceGroup(574104278);
                        ColorScheme colorScheme = (ColorScheme) composer6.consume(ColorSchemeKt.getLocalColorScheme());
                        color = JavaCompose.tertiaryOf(colorScheme);
                    } else {
                        composer6.startReplaceGroup(574105555);
                        ColorScheme colorScheme2 = (ColorScheme) composer6.consume(ColorSchemeKt.getLocalColorScheme());
                        color = JavaCompose.errorOf(colorScheme2);
                    }
                    composer6.endReplaceGroup();
                    JavaCompose.text(test, JavaCompose.padding(modifier, 12f, 6f), color, SEMI_BOLD, null, composer6, 196656);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 6 (a LazyColumn of an app.listing.ListingData through ItemsContentLambda) is left
            // out: neither type can be identified in the tree, and nothing constructs kind 6.
            // case 6:
            //     Composer composer7 = (Composer) obj;
            //     if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
            //         y.h_2 verticalArrangement = y.k_2.g(8);
            //         b0.o_2 mod = y.w_2.a();
            //         composer7.W(1626580750);
            //         // The content lambda is rebuilt only when ListingData changed or nothing was
            //         // stored yet; otherwise the stored one is reused across recompositions.
            //         boolean changed = composer7.i((ListingData) this.$value);
            //         Object remembered = composer7.M();
            //         if (changed || remembered == P.k_2.a) {
            //             remembered = new ItemsContentLambda((ListingData) this.$value, 2);
            //             composer7.g0(remembered);
            //         }
            //         composer7.q(false);
            //         a3.b_2.f(mod, null, null, verticalArrangement, null, null, false, (Function1) remembered, composer7, 24576, 238);
            //     } else {
            //         composer7.skipToGroupEnd();
            //     }
            //     return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    Result result = (Result) this.$value;
                    // The text is the star part, a middle dot, then scored-conceded, e.g. "… ·
                    // 2-1" for a 2–1 result.
                    JavaCompose.text(StringsKt.repeat("★", result.getRating().getStars()) + " · " + result.getResult().getTotalScored() + "-" + result.getResult().getTotalConceded(), Modifier.Companion, JavaCompose.UNSPECIFIED_COLOR, null, null, composer8, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    JavaCompose.text(((Formation) this.$value).getName(), Modifier.Companion, JavaCompose.UNSPECIFIED_COLOR, null, null, composer9, 0);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    // Shows the enum constant's declared name, so renaming a constant changes the
                    // displayed text.
                    JavaCompose.text(((PlayerTier) this.$value).name(), Modifier.Companion, JavaCompose.UNSPECIFIED_COLOR, null, null, composer10, 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    // The label comes from getLabel, not the enum name.
                    JavaCompose.text(((GameMode) this.$value).getLabel(), Modifier.Companion, JavaCompose.UNSPECIFIED_COLOR, null, null, composer11, 0);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
