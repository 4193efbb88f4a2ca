package app.navigation;

import H1.D_2;
import H1.k_2;
import P.o_2;
import X4.F_2;
import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import keyinput.CursorUtil;
import app.hashutil.Helpers;
import app.shared.GameUtils;
import com.brarebex.data.db.AppDatabase;
import com.brarebex.data.db.dao.DailyChallengeDao;
import com.brarebex.data.db.dao.PredictHighScoreDao;
import k5.a_2;
import r.h_2;

/**
 * The variant picks one of three screens: 0 is the daily challenge list, 1 is
 * GameUtils.ContentPanel, and any other value is the predict high score list.
 */
public final class DailyChallengeRoute implements k5.g {

    // Selects which screen this route renders.
    public final int variant;
    public final D_2 navigator;

    public DailyChallengeRoute(D_2 appNavigator, int i) {
        this.variant = i;
        this.navigator = appNavigator;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                Helpers.checkNamedArgs((Number) obj4, (h_2) obj, "$this$composable", (k_2) obj2, "it");
                o_2 composer = (o_2) obj3;
                // The DAO is looked up from the composer-supplied Context on every invocation and
                // is never stored on the route.
                Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
                DailyChallengeDao dailyChallengeDao = AppDatabase.Companion.getDatabase(context).dailyChallengeDao();
                composer.W(492297101);
                D_2 appNavigator = this.navigator;
                // The stored action is rebuilt only when composer.i reports a change to the
                // navigator or the stored value is P.k_2.a. Otherwise the same instance is reused
                // across calls, so an action bound to an earlier navigator is replaced once the
                // navigator changes.
                boolean zChanged = composer.i(appNavigator);
                Object objRememberedValue = composer.M();
                if (zChanged || objRememberedValue == P.k_2.a) {
                    objRememberedValue = new NavigateAction(appNavigator, 4);
                    composer.g0(objRememberedValue);
                }
                a_2 function0 = (a_2) objRememberedValue;
                composer.q(false);
                CursorUtil.DailyChallengeList(dailyChallengeDao, function0, composer, 0);
                return F_2.a;
            case 1:
                Helpers.checkNamedArgs((Number) obj4, (h_2) obj, "$this$composable", (k_2) obj2, "it");
                o_2 composer2 = (o_2) obj3;
                composer2.W(492353325);
                D_2 appNavigator2 = this.navigator;
                boolean zChanged2 = composer2.i(appNavigator2);
                Object objRememberedValue2 = composer2.M();
                if (zChanged2 || objRememberedValue2 == P.k_2.a) {
                    objRememberedValue2 = new NavigateAction(appNavigator2, 13);
                    composer2.g0(objRememberedValue2);
                }
                a_2 function02 = (a_2) objRememberedValue2;
                composer2.q(false);
                GameUtils.ContentPanel(function02, composer2, 0);
                return F_2.a;
            default:
                Helpers.checkNamedArgs((Number) obj4, (h_2) obj, "$this$composable", (k_2) obj2, "it");
                o_2 composer3 = (o_2) obj3;
                Context context2 = (Context) composer3.l(AndroidCompositionLocals_androidKt.b);
                PredictHighScoreDao predictHighScoreDao = AppDatabase.Companion.getDatabase(context2).predictHighScoreDao();
                composer3.W(492390285);
                D_2 appNavigator3 = this.navigator;
                boolean zChanged3 = composer3.i(appNavigator3);
                Object objRememberedValue3 = composer3.M();
                if (zChanged3 || objRememberedValue3 == P.k_2.a) {
                    // The other two branches use NavigateAction variants 4 and 13. All three
                    // actions end up calling navigator.m().
                    objRememberedValue3 = new NavigateHomeAction(appNavigator3, 6);
                    composer3.g0(objRememberedValue3);
                }
                a_2 function03 = (a_2) objRememberedValue3;
                composer3.q(false);
                GameUtils.PredictHighScoreList(predictHighScoreDao, function03, composer3, 0);
                return F_2.a;
        }
    }
}
