/*
 * Adapts one of three composables to Compose's (Composer, Integer) content shape, choosing by $tag
 * and reusing the four captured fields with a different type in each case. Tag 0 draws a court
 * lineup, tag 1 an answer button, and any other tag a stage card.
 */
package app.ui;

import app.compose2.AppUiUtils;
import app.quiz.ui.AppHelpers;
import app.results.MatchResult;
import app.ui.support.ComposeSupport;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final boolean $editable;
    public final Object $modifier;
    public final Object $onTap;
    public final Object $slots;
    public final int $tag;

    /**
     * The last argument selects the branch in invoke, and each object argument must match the
     * casts that branch makes.
     */
    public ScreenLambda(Object obj, Object obj2, Object obj3, boolean z, int i, int i2) {
        this.$tag = i2;
        this.$slots = obj;
        this.$onTap = obj2;
        this.$modifier = obj3;
        this.$editable = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$tag) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeSupport.CourtLineup((List) this.$slots, (Function1) this.$onTap, (Modifier) this.$modifier, this.$editable, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppHelpers.AnswerButton(this.$editable, (String) this.$slots, (String) this.$onTap, (Function0) this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppUiUtils.INSTANCE.StageCard((MatchResult) this.$slots, (String) this.$onTap, (String) this.$modifier, this.$editable, composer3, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always selects the answer-button branch, so the string and function types line up with that
     * branch's casts.
     */
    public ScreenLambda(boolean z, String str, String str2, Function0 function0, int i) {
        this.$tag = 1;
        this.$editable = z;
        this.$slots = str;
        this.$onTap = str2;
        this.$modifier = function0;
    }
}
