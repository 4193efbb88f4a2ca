package app.draft.ui;

import java.util.List;

import app.compose2.AppUiUtils;
import app.game.ui.GameComposables;
import app.quiz.ui.AppHelpers;
import app.radar.FilterSectionsKt;
import app.screens.ComposeUtils;

/**
 * One content lambda shared by six call sites, chosen by variant. What first, second and number
 * hold depends on the variant. The constructors fix it to 1, 4 or 5, or take it from the caller
 * for 0, 2 and 3.
 */
public final class ContentLambda implements k5.e {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int number;

    /**
     * The flags argument is never stored by any constructor.
     */
    public ContentLambda(int number, X4.f_2 first, X4.f_2 second, int flags, int variant) {
        this.variant = variant;
        this.number = number;
        this.first = first;
        this.second = second;
    }

    public ContentLambda(String text, int number, X.b_2 content, int flags) {
        this.variant = 1;
        this.first = text;
        this.number = number;
        this.second = content;
    }

    /**
     * Here number holds the caller's changed bits, which are used again when the lambda is
     * invoked.
     */
    public ContentLambda(String title, b0.l_2 modifier, int changed) {
        this.variant = 4;
        this.first = title;
        this.second = modifier;
        this.number = changed;
    }

    public ContentLambda(List list, b0.o_2 modifier, int number, int flags) {
        this.variant = 5;
        this.first = list;
        this.second = modifier;
        this.number = number;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        switch (this.variant) {
            case 0:
                P.o_2 composer = (P.o_2) rawComposer;
                ((Number) changed).intValue();
                AppHelpers.SquadsScreen(this.number, (k5.h_2) this.first, (k5.a_2) this.second, composer, P.d_2.Y(1));
                return X4.F_2.a;
            case 1:
                P.o_2 composer2 = (P.o_2) rawComposer;
                ((Number) changed).intValue();
                GameComposables.HeaderRow((String) this.first, this.number, (X.b_2) this.second, composer2, P.d_2.Y(439));
                return X4.F_2.a;
            case 2:
                P.o_2 composer3 = (P.o_2) rawComposer;
                ((Number) changed).intValue();
                ComposeUtils.ContentScreen(this.number, (k5.h_2) this.first, (k5.e) this.second, composer3, P.d_2.Y(1));
                return X4.F_2.a;
            case 3:
                P.o_2 composer4 = (P.o_2) rawComposer;
                ((Number) changed).intValue();
                GameComposables.RoundsScreen(this.number, (k5.f_2) this.first, (k5.a_2) this.second, composer4, P.d_2.Y(1));
                return X4.F_2.a;
            case 4:
                P.o_2 composer5 = (P.o_2) rawComposer;
                ((Number) changed).intValue();
                // This is the only branch that reuses the stored bits, with bit 0 forced on: 6
                // becomes 7, while 7 stays 7.
                FilterSectionsKt.sectionTitle((String) this.first, (b0.l_2) this.second, composer5, P.d_2.Y(this.number | 1));
                return X4.F_2.a;
            // Any variant outside 0 to 4 lands here and casts first to List.
            default:
                P.o_2 composer6 = (P.o_2) rawComposer;
                ((Number) changed).intValue();
                AppUiUtils.BarChart((List) this.first, (b0.o_2) this.second, this.number, composer6, P.d_2.Y(49));
                return X4.F_2.a;
        }
    }
}
