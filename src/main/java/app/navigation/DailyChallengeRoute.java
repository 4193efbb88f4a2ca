/*
 * Renders one of three screens for a navigation destination, and gives each screen a back action
 * bound to the stored navigator. Each branch first passes its arguments to Helpers.checkNamedArgs.
 * The two list screens then take a data-access object from the app database, reached through the
 * composition's context. Each branch remembers its action inside its own keyed replace group and
 * calls the screen composable with a changed-flags value of 0. The three actions are
 * NavigateAction variants 4 and 13 and NavigateHomeAction variant 6, and each of them pops the
 * back stack.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import keyinput.CursorUtil;
import app.hashutil.Helpers;
import app.shared.GameUtilsKt;
import app.shared.PrivacyPolicyKt;
import com.brarebex.data.db.AppDatabase;
import com.brarebex.data.db.dao.DailyChallengeDao;
import com.brarebex.data.db.dao.PredictHighScoreDao;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;

/**
 * The variant picks one of three screens: 0 is the daily challenge list, 1 is
 * the privacy policy, and any other value is the predict high score list.
 */
public final class DailyChallengeRoute implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {

    // Selects which screen this route renders.
    public final int variant;
    public final NavHostController navigator;

    /**
     * The navigator is the only state the branches share. The variant fixes which screen an
     * instance renders for its whole lifetime.
     */
    public DailyChallengeRoute(NavHostController appNavigator, int i) {
        this.variant = i;
        this.navigator = appNavigator;
    }

    @Override
    public final Unit invoke(AnimatedContentScope obj, NavBackStackEntry obj2, Composer obj3, Integer obj4) {
        switch (this.variant) {
            case 0:
                // The animated scope and back-stack entry are used for nothing else. They and the
                // Integer argument only go to Helpers.checkNamedArgs, which runs before any
                // composer call in every branch.
                Helpers.checkNamedArgs(obj4, obj, "$this$composable", obj2, "it");
                Composer composer = (Composer) obj3;
                // The context comes from the composition's LocalContext, so the database is
                // reached through the context of whichever composition invokes this route. The
                // lookup runs again on every invocation.
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                DailyChallengeDao dailyChallengeDao = AppDatabase.getInstance(context).dailyChallengeDao();
                // Each branch has its own group key (492297101, 492353325, 492390285), so each
                // screen's remembered action sits in a separate group. The group must be closed by
                // endReplaceGroup before the screen is called.
                composer.startReplaceGroup(492297101);
                NavHostController appNavigator = this.navigator;
                // The stored action is rebuilt only when composer.i reports a change to the
                // navigator or the stored value is Composer.Companion.getEmpty(). Otherwise the same instance is reused
                // across calls, so an action bound to an earlier navigator is replaced once the
                // navigator changes.
                boolean zChanged = composer.changedInstance(appNavigator);
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new NavigateAction(appNavigator, 4);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function0<Unit> function0 = (Function0<Unit>) objRememberedValue;
                composer.endReplaceGroup();
                // NavigateAction variant 4 pops the back stack, so the list's callback returns to
                // the previous destination.
                CursorUtil.DailyChallengeList(dailyChallengeDao, function0, composer, 0);
                return Unit.INSTANCE;
            case 1:
                Helpers.checkNamedArgs(obj4, obj, "$this$composable", obj2, "it");
                Composer composer2 = (Composer) obj3;
                // The privacy policy panel needs no database, so this branch skips the context
                // lookup and goes straight to the remembered action.
                composer2.startReplaceGroup(492353325);
                NavHostController appNavigator2 = this.navigator;
                boolean zChanged2 = composer2.changedInstance(appNavigator2);
                Object objRememberedValue2 = composer2.rememberedValue();
                if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new NavigateAction(appNavigator2, 13);
                    composer2.updateRememberedValue(objRememberedValue2);
                }
                Function0<Unit> function02 = (Function0<Unit>) objRememberedValue2;
                composer2.endReplaceGroup();
                // NavigateAction variant 13 also pops the back stack.
                PrivacyPolicyKt.PrivacyPolicyPanel(function02, composer2, 0);
                return Unit.INSTANCE;
            default:
                Helpers.checkNamedArgs(obj4, obj, "$this$composable", obj2, "it");
                Composer composer3 = (Composer) obj3;
                // The default branch also covers negative and other unknown variants, so any value
                // other than 0 and 1 opens the predict high score list.
                Context context2 = (Context) composer3.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                PredictHighScoreDao predictHighScoreDao = AppDatabase.getInstance(context2).predictHighScoreDao();
                composer3.startReplaceGroup(492390285);
                NavHostController appNavigator3 = this.navigator;
                boolean zChanged3 = composer3.changedInstance(appNavigator3);
                Object objRememberedValue3 = composer3.rememberedValue();
                if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                    // NavigateHomeAction variant 6 pops the back stack, like the actions in the
                    // other two branches.
                    objRememberedValue3 = new NavigateHomeAction(appNavigator3, 6);
                    composer3.updateRememberedValue(objRememberedValue3);
                }
                Function0<Unit> function03 = (Function0<Unit>) objRememberedValue3;
                composer3.endReplaceGroup();
                GameUtilsKt.PredictHighScoresScreen(predictHighScoreDao, function03, composer3, 0);
                return Unit.INSTANCE;
        }
    }
}
