/*
 * Packs the arguments of one of three Compose leaves into shared untyped fields and replays them
 * on invoke: an action button, an item section or a best-of filter. Each constructor fixes kind,
 * so the overload chosen decides which leaf invoke calls. payload and style hold different types
 * for each kind and are cast back in the matching branch.
 */
package app.court.ui;

import app.game.ui.ActionButtonKt;
import app.radar.FilterSectionsKt;
import items.ItemSection;
import java.util.List;

/** Composable lambda for three different leaves, chosen by kind. */
public final class ListLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2, so the default branch only ever sees kind 2.
     */
    public final int kind;
    /**
     * For kind 0 this holds the caller's flags, not a count; for kinds 1 and 2 it is the leading
     * int passed to the leaf.
     */
    public final int count;
    public final String label;
    /**
     * Holds a List for kind 1, a Function1 for kind 2 and a Function0 for kind 0; a cast under the
     * wrong kind would throw ClassCastException.
     */
    public final Object payload;
    public final Object style;

    public ListLambda(int i, String str, List list, kotlin.jvm.functions.Function1 clickCallback, int i2) {
        this.kind = 1;
        this.count = i;
        this.label = str;
        this.payload = list;
        this.style = clickCallback;
    }

    public ListLambda(int i, kotlin.jvm.functions.Function1 clickCallback, b0.androidx.compose.runtime.Composer modifier, String str, int i2) {
        this.kind = 2;
        this.count = i;
        this.payload = clickCallback;
        this.style = modifier;
        this.label = str;
    }

    public ListLambda(kotlin.jvm.functions.Function0 function0, b0.androidx.compose.runtime.Composer modifier, String str, int i) {
        this.kind = 0;
        this.payload = function0;
        this.style = modifier;
        this.label = str;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ActionButtonKt.showActionButton((kotlin.jvm.functions.Function0) this.payload, (b0.androidx.compose.runtime.Composer) this.style, this.label, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 1 and 2 pass fixed flag constants instead of a stored flag value, unlike
                // kind 0, which sets bit 0 of count.
                ItemSection.showItems(this.count, this.label, (List) this.payload, (kotlin.jvm.functions.Function1) this.style, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                FilterSectionsKt.showBestOf(this.count, (kotlin.jvm.functions.Function1) this.payload, (b0.androidx.compose.runtime.Composer) this.style, this.label, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return kotlin.Unit.INSTANCE;
        }
    }
}
