package app.court.ui;

import app.game.ui.ActionButtonKt;
import app.radar.FilterSectionsKt;
import items.ItemSection;
import java.util.List;

/** Composable lambda for three different leaves, chosen by kind. */
public final class ListLambda implements k5.e {
    public final int kind;
    public final int count;
    public final String label;
    public final Object payload;
    public final Object style;

    /**
     * Each constructor fixes kind by its signature: this one sets 1, the next 2 and the list-free
     * one 0. payload and style hold different types per kind, and invoke casts them back to match.
     */
    public ListLambda(int i, String str, List list, k5.c_2 clickCallback, int i2) {
        this.kind = 1;
        this.count = i;
        this.label = str;
        this.payload = list;
        this.style = clickCallback;
    }

    public ListLambda(int i, k5.c_2 clickCallback, b0.o_2 modifier, String str, int i2) {
        this.kind = 2;
        this.count = i;
        this.payload = clickCallback;
        this.style = modifier;
        this.label = str;
    }

    public ListLambda(k5.a_2 function0, b0.o_2 modifier, String str, int i) {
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
                P.o_2 composer = (P.o_2) obj;
                ((Integer) obj2).intValue();
                // In kind 0, count carries the flags, passed with the lowest bit set, for example
                // 4 becomes 5.
                ActionButtonKt.showActionButton((k5.a_2) this.payload, (b0.o_2) this.style, this.label, composer, P.d_2.Y(this.count | 1));
                return X4.F_2.a;
            case 1:
                P.o_2 composer2 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                // Kinds 1 and 2 pass fixed flags, so count reaches them only as a plain argument.
                ItemSection.showItems(this.count, this.label, (List) this.payload, (k5.c_2) this.style, composer2, P.d_2.Y(55));
                return X4.F_2.a;
            default:
                P.o_2 composer3 = (P.o_2) obj;
                ((Integer) obj2).intValue();
                FilterSectionsKt.showBestOf(this.count, (k5.c_2) this.payload, (b0.o_2) this.style, this.label, composer3, P.d_2.Y(49));
                return X4.F_2.a;
        }
    }
}
