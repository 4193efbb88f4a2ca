/*
 * Wraps either the draft screen or the game setup screen as a (Composer, Integer) content
 * function. Tags 0 and 1 make the same DraftScreen call with the same arguments; any other tag
 * calls gameSetupScreen. Field names do not match their use in every branch, so go by the casts.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.util.compose.DraftHelpersKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function7;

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
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                DraftScreenContentKt.DraftScreen((SquadViewModel) this.$viewModel, (Function0) this.$viewModel1, (Function1) this.$onStartNewCareer, (Function0) this.$onBack, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DraftScreenContentKt.DraftScreen((SquadViewModel) this.$viewModel, (Function0) this.$viewModel1, (Function1) this.$onStartNewCareer, (Function0) this.$onBack, composer2, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here $onBack supplies the Function7 argument and $onStartNewCareer the Function5
                // argument.
                DraftHelpersKt.gameSetupScreen((List) this.$viewModel, (List) this.$viewModel1, (Function7) this.$onBack, (Function5) this.$onStartNewCareer, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the view model, both Function0 callbacks and the Function1 used by tags 0 and 1; the
     * tag comes from the last argument.
     */
    public SectionLambda(SquadViewModel squadViewModel, Function0 function0, Function1 clickCallback, Function0 function02, int i, int i2) {
        this.$tag = i2;
        this.$viewModel = squadViewModel;
        this.$viewModel1 = function0;
        this.$onStartNewCareer = clickCallback;
        this.$onBack = function02;
    }

    /**
     * Sets tag 2 and stores pickerCallback in $onBack and sectionCallback in $onStartNewCareer,
     * which invoke passes to gameSetupScreen in that order.
     */
    public SectionLambda(List list, List list2, Function7 pickerCallback, Function5 sectionCallback, int i) {
        this.$tag = 2;
        this.$viewModel = list;
        this.$viewModel1 = list2;
        this.$onBack = pickerCallback;
        this.$onStartNewCareer = sectionCallback;
    }
}
