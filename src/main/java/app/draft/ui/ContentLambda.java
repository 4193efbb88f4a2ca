/*
 * Wraps one of six composable calls as a Function2 that takes a composer and a changed value, so a
 * call and its arguments can be stored now and run later. Each constructor fills first, second and
 * number and fixes a variant. invoke switches on that variant, casts first and second to the types
 * its target expects, makes the call and returns Unit.INSTANCE. The variant and the stored types
 * must match, or the casts in invoke throw ClassCastException.
 */
package app.draft.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import app.compose2.AppUiUtils;
import app.game.ui.GameComposables;
import app.quiz.ui.AppHelpers;
import app.radar.FilterSectionsKt;
import app.screens.ComposeUtils;

public final class ContentLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int number;

    /**
     * General constructor, used for variants 0, 2 and 3, whose targets take function values. The
     * caller passes the variant. Variants 1 and 4 cast first to String and the default branch
     * casts it to List, so a plain function stored there fails in invoke.
     */
    public ContentLambda(int number, Function first, Function second, int flags, int variant) {
        this.variant = variant;
        this.number = number;
        this.first = first;
        this.second = second;
    }

    /**
     * Always sets variant 1, so invoke calls HeaderRow with text, number and content.
     */
    public ContentLambda(String text, int number, ComposableLambda content, int flags) {
        this.variant = 1;
        this.first = text;
        this.number = number;
        this.second = content;
    }

    /**
     * Always sets variant 4. The changed value is kept in number and later ORed with 1 before it
     * is passed on.
     */
    public ContentLambda(String title, Modifier.Companion modifier, int changed) {
        this.variant = 4;
        this.first = title;
        this.second = modifier;
        this.number = changed;
    }

    /**
     * Sets variant 5, which no case label matches, so invoke reaches the default branch and
     * BarChart.
     */
    public ContentLambda(List list, Modifier modifier, int number, int flags) {
        this.variant = 5;
        this.first = list;
        this.second = modifier;
        this.number = number;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) rawComposer;
                ((Number) changed).intValue();
                // Unlike variant 4, this passes a fixed value through updateChangedFlags and sends
                // number to the target as an ordinary argument.
                AppHelpers.SquadsScreen(this.number, (Function5) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) rawComposer;
                ((Number) changed).intValue();
                GameComposables.HeaderRow((String) this.first, this.number, (ComposableLambda) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(439));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) rawComposer;
                ((Number) changed).intValue();
                ComposeUtils.ContentScreen(this.number, (Function5) this.first, (Function2) this.second, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) rawComposer;
                ((Number) changed).intValue();
                GameComposables.RoundsScreen(this.number, (Function3) this.first, (Function0) this.second, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) rawComposer;
                ((Number) changed).intValue();
                // The stored bits are combined with 1: a stored 6 becomes 7 and a stored 0 becomes
                // 1. The trailing 0 is a separate fixed argument.
                FilterSectionsKt.sectionTitle((String) this.first, (Modifier.Companion) this.second, composer5, RecomposeScopeImplKt.updateChangedFlags(this.number | 1),
                        0);
                return Unit.INSTANCE;
            // Catches variant 5 from the list constructor and any other value outside 0 to 4.
            default:
                Composer composer6 = (Composer) rawComposer;
                ((Number) changed).intValue();
                AppUiUtils.BarChart((List) this.first, (Modifier) this.second, this.number, composer6, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
