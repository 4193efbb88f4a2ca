package app.ui;

import app.shared.GameUtils;
import app.util.compose.DraftHelpersKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Fields are shared across tags. Tags 0 and 1 hold a view model, a Function0 and two callbacks;
 * tag 2 holds two lists and two picker callbacks. invoke casts them back by tag.
 */
public final class SectionLambda implements Function2 {
    public final Function $onStartNewCareer;
    public final Function $onBack;
    public final int $tag;
    public final Object $viewModel;
    public final Object $viewModel1;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$tag) {
            case 0:
                P.o_2 composer = (P.o_2) obj;
                ((Integer) obj2).getClass();
                // Tags 0 and 1 make the identical call.
                GameUtils.PlayerCard((SquadViewModel) this.$viewModel, (Function0) this.$viewModel1, (Function1) this.$onStartNewCareer, (Function0) this.$onBack, composer, P.d_2.Y(9));
                return Unit.INSTANCE;
            case 1:
                P.o_2 composer2 = (P.o_2) obj;
                ((Integer) obj2).getClass();
                GameUtils.PlayerCard((SquadViewModel) this.$viewModel, (Function0) this.$viewModel1, (Function1) this.$onStartNewCareer, (Function0) this.$onBack, composer2, P.d_2.Y(9));
                return Unit.INSTANCE;
            default:
                P.o_2 composer3 = (P.o_2) obj;
                ((Integer) obj2).getClass();
                DraftHelpersKt.DraftPickerSection((List) this.$viewModel, (List) this.$viewModel1, (k5.j) this.$onBack, (k5.h_2) this.$onStartNewCareer, composer3, P.d_2.Y(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * i2 becomes the tag, so only 0 or 1 fit the types stored here; i is ignored.
     */
    public SectionLambda(SquadViewModel squadViewModel, Function0 function0, Function1 clickCallback, Function0 function02, int i, int i2) {
        this.$tag = i2;
        this.$viewModel = squadViewModel;
        this.$viewModel1 = function0;
        this.$onStartNewCareer = clickCallback;
        this.$onBack = function02;
    }

    /**
     * Always sets tag 2, and i is ignored.
     */
    public SectionLambda(List list, List list2, k5.j pickerCallback, k5.h_2 sectionCallback, int i) {
        this.$tag = 2;
        this.$viewModel = list;
        this.$viewModel1 = list2;
        // The picker callback goes into $onBack and the section callback into $onStartNewCareer;
        // invoke reads them back in the same crossed order.
        this.$onBack = pickerCallback;
        this.$onStartNewCareer = sectionCallback;
    }
}
