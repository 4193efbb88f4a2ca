package app.ui

import M.D2_2
import M.E2_2
import M.T0_2
import M.Y_2
import M.v2_2
import P.S0_2
import P.Z_2
import android.content.res.Configuration
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.actions.ActionIcons
import app.controls.ControlIcons
import app.core.AppContainer
import app.items.StateCallbackAction
import app.items.TitledItem
import app.main.AppContent
import app.main.FirstFlagEffect
import app.main.LocaleEffect
import app.main.SecondFlagEffect
import app.model.DraftState
import app.season.SeasonProgress
import app.season.SeasonResult
import app.prefs.LocaleManager
import app.settings.PreferenceFlow
import app.settings.settingsDataStore
import app.settings.settingsFlagFlow
import app.theme.AppTheme
import app.view.ViewAction
import com.brarebex.Swish16Application
import app.screens.n0

// Composable content lambdas, picked by switchId.
class SeasonScreenLambda(outer: Any?, switchId: Int, inner: Any?) : (Any?, Any?) -> Any? {
    /**
     * Set once in init. A switchId of 0 to 5 picks its case, and any other value takes the else
     * branch, which casts outer to a one-argument function.
     */
    val switchId: Int
    val outer: Any?
    val inner: Any?

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchId) {
            0 -> {
                // Case 0 needs outer to be a DraftState and inner a no-argument function; other
                // types throw ClassCastException.
                val composer = p1 as P.o_2
                // Skip when the composer reports nothing changed.
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.Q()
                } else {
                    M.p_2.b(
                        X.c_2.c(
                            1151380931,
                            DraftStateLambda(outer as DraftState, 1),
                            composer
                        ),
                        null,
                        X.c_2.c(
                            1241441221,
                            CallbackLambda(inner as Function0<*>, 0),
                            composer
                        ),
                        null,
                        0.0f,
                        null,
                        null,
                        composer,
                        390,
                        250
                    )
                }
            }
            1 -> {
                val composer = p1 as P.o_2
                // Only the low two bits of p2 are tested, so 2 and 6 (binary 110) both pass and 3
                // does not.
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.Q()
                } else {
                    composer.W(76422565)
                    // outer must be a View and inner a Z_2.
                    val view = outer as View
                    val shouldCreate = composer.i(view)
                    var nextSlot = composer.M()
                    // The click action is rebuilt only when composer.i(view) is true or the slot
                    // still holds P.k_2.a; otherwise the stored action is reused.
                    if (shouldCreate || nextSlot === P.k_2.a) {
                        nextSlot = ViewAction(view, inner as Z_2, 1)
                        composer.g0(nextSlot)
                    }
                    val onClick = nextSlot as Function0<*>
                    composer.q(false)
                    T0_2.j(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ActionIcons.viewActionIcon,
                        composer,
                        805306368,
                        510
                    )
                }
            }
            2 -> {
                val composer = p1 as P.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.Q()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.k(b0.l_2.a, 24f, 16f)
                    val verticalAlignment = b0.b_2.x
                    val rowPolicy = y.T_2.a(y.k_2.a, verticalAlignment, composer, 48)
                    val keyHash = composer.P_3
                    val localMap = composer.n()
                    val materialized = b0.a_2.c(composer, modifier)
                    val nodeFactory = y0.i_2.b
                    composer.a0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    P.d_2.V(composer, rowPolicy, y0.i_2.e)
                    P.d_2.V(composer, localMap, y0.i_2.d)
                    val setKeyHash = y0.i_2.f
                    // keyHash is stored again only when composer.O is set or the stored value no
                    // longer equals it.
                    if (composer.O || composer.M() != keyHash) {
                        Y3.r_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    P.d_2.V(composer, materialized, y0.i_2.c)
                    // outer must be a TitledItem and inner a Z_2 holding a Boolean.
                    val title = (outer as TitledItem).title
                    val typeface = M0.j.p
                    val emphasis = M0.u_2.v
                    val colorLocal = Y_2.a
                    // The title uses n0.L(40) and the check mark n0.L(28); both take their colour
                    // from the same composition local.
                    v2_2.b(
                        title,
                        null,
                        (composer.l(colorLocal) as M.W_2).d,
                        n0.L(40),
                        emphasis,
                        typeface,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        199680,
                        0,
                        130962
                    )
                    composer.W(1189432176)
                    // The check mark is drawn only while inner's value is true; a null value
                    // throws on the Boolean cast.
                    if ((inner as Z_2).getValue() as Boolean) {
                        v2_2.b(
                            "  \u2713",
                            null,
                            (composer.l(colorLocal) as M.W_2).d,
                            n0.L(28),
                            emphasis,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            199686,
                            0,
                            131026
                        )
                    }
                    composer.q(false)
                    composer.q(true)
                }
            }
            3 -> {
                val composer = p1 as P.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.Q()
                } else {
                    val textStyle = (composer.l(E2_2.a) as D2_2).e
                    val emphasis = M0.u_2.v
                    composer.W(1679456797)
                    // outer must be a SeasonProgress; the layer block is attached only when
                    // record.count is above 0, otherwise the text keeps the plain modifier.
                    val count = (outer as SeasonProgress).record.count
                    var modifier: b0.o_2 = b0.l_2.a
                    if (count > 0) {
                        composer.W(1679458395)
                        // inner is cast only on this path, so with a count of 0 its type is never
                        // checked.
                        val layerState = inner as S0_2
                        val shouldCreate = composer.g(layerState)
                        var nextSlot = composer.M()
                        if (shouldCreate || nextSlot === P.k_2.a) {
                            nextSlot = LayerBlock(layerState, 7)
                            composer.g0(nextSlot)
                        }
                        val layerBlock = nextSlot as Function1<*, *>
                        composer.q(false)
                        modifier = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock)
                    }
                    composer.q(false)
                    v2_2.b(
                        "Season Complete",
                        modifier,
                        0L,
                        0L,
                        emphasis,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        196614,
                        0,
                        65500
                    )
                }
            }
            4 -> {
                val composer = p1 as P.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.Q()
                } else {
                    val result = outer as SeasonResult
                    // A champion team gets "Champions!" plus the layer block; any other team gets
                    // "Eliminated" with the plain modifier.
                    val label = if (result.team.champion) "Champions!" else "Eliminated"
                    val textStyle = (composer.l(E2_2.a) as D2_2).e
                    val emphasis = M0.u_2.v
                    composer.W(1679344407)
                    val team = result.team
                    var modifier: b0.o_2 = b0.l_2.a
                    if (team.champion) {
                        composer.W(1679346843)
                        // inner is cast only for a champion, so for other teams its type is never
                        // checked.
                        val layerState = inner as S0_2
                        val shouldCreate = composer.g(layerState)
                        var nextSlot = composer.M()
                        if (shouldCreate || nextSlot === P.k_2.a) {
                            nextSlot = LayerBlock(layerState, 8)
                            composer.g0(nextSlot)
                        }
                        val layerBlock = nextSlot as Function1<*, *>
                        composer.q(false)
                        modifier = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock)
                    }
                    composer.q(false)
                    v2_2.b(
                        label,
                        modifier,
                        0L,
                        0L,
                        emphasis,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        196608,
                        0,
                        65500
                    )
                }
            }
            5 -> {
                val composer = p1 as P.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.Q()
                } else {
                    composer.W(877258664)
                    var stateRead = composer.M()
                    val empty = P.k_2.a
                    val application = outer as Swish16Application
                    // There is no key check here, so the LocaleManager is built once while the
                    // slot holds P.k_2.a and a different application later does not rebuild it.
                    if (stateRead === empty) {
                        stateRead = LocaleManager(application)
                        composer.g0(stateRead)
                    }
                    val localeManager = stateRead as LocaleManager
                    composer.q(false)
                    composer.W(877260931)
                    val managerChanged = composer.i(localeManager)
                    var localeSlot = composer.M()
                    if (managerChanged || localeSlot === empty) {
                        localeSlot = LocaleEffect(localeManager, null)
                        composer.g0(localeSlot)
                    }
                    val localeBlock = localeSlot as Function2<*, *, *>
                    composer.q(false)
                    // The key passed is Unit, which is the same on every call.
                    P.d_2.f(composer, Unit, localeBlock)
                    // Night mode bits of the current configuration.
                    var darkTheme =
                        ((composer.l(AndroidCompositionLocals_androidKt.a) as Configuration).uiMode and 0x30) == 32
                    val applicationContext = application.applicationContext
                    val themeFlow = applicationContext.settingsDataStore.d()
                    // Starts as null, so the night bits decide until the preference emits a
                    // non-null value, which then wins; for example uiMode 0x21 masks to 0x20 = 32,
                    // giving dark.
                    val themeOverride =
                        P.d_2.w(PreferenceFlow(themeFlow, 4), null, null, composer, 48, 2).getValue() as Boolean?
                    if (themeOverride != null) {
                        darkTheme = themeOverride
                    }
                    val flagFlow = settingsFlagFlow(application)
                    val initial = false
                    // Each flag state starts false until its flow emits.
                    val flagState = P.d_2.w(flagFlow, initial, null, composer, 48, 2)
                    val applicationContext1 = application.applicationContext
                    val firstFlow = applicationContext1.settingsDataStore.d()
                    val firstState = P.d_2.w(PreferenceFlow(firstFlow, 2), initial, null, composer, 48, 2)
                    val firstValue = firstState.getValue() as Boolean
                    composer.W(877276621)
                    // The effect below is keyed on firstValue, so each change of the first flag
                    // passes a new key; its block is rebuilt only when composer.g(firstState) is
                    // true.
                    val firstChanged = composer.g(firstState)
                    var firstSlot = composer.M()
                    if (firstChanged || firstSlot === empty) {
                        firstSlot = FirstFlagEffect(firstState, null)
                        composer.g0(firstSlot)
                    }
                    val firstBlock = firstSlot as Function2<*, *, *>
                    composer.q(false)
                    P.d_2.f(composer, firstValue, firstBlock)
                    val applicationContext2 = application.applicationContext
                    val secondFlow = applicationContext2.settingsDataStore.d()
                    val secondState = P.d_2.w(PreferenceFlow(secondFlow, 0), initial, null, composer, 48, 2)
                    val secondValue = secondState.getValue() as Boolean
                    composer.W(877282317)
                    // The same rule applies to the second flag, keyed on secondValue.
                    val secondChanged = composer.g(secondState)
                    var secondSlot = composer.M()
                    if (secondChanged || secondSlot === empty) {
                        secondSlot = SecondFlagEffect(secondState, null)
                        composer.g0(secondSlot)
                    }
                    val secondBlock = secondSlot as Function2<*, *, *>
                    composer.q(false)
                    P.d_2.f(composer, secondValue, secondBlock)
                    // Remembered coroutine scope of this composition.
                    var scopeSlot = composer.M()
                    // The scope holder is stored once, so AppContent receives the same
                    // coroutineScope on every recomposition while this slot lives.
                    if (scopeSlot === empty) {
                        val compositionScope = P.d_2.A(composer)
                        val canceller = P.w_2(compositionScope)
                        composer.g0(canceller)
                        scopeSlot = canceller
                    }
                    val coroutineScope = (scopeSlot as P.w_2).n
                    // darkTheme already includes any stored override here.
                    AppTheme(
                        darkTheme,
                        flagState.getValue() as Boolean?,
                        X.c_2.c(
                            -1382638067,
                            AppContent(
                                application,
                                inner as AppContainer,
                                darkTheme,
                                coroutineScope,
                                firstState,
                                secondState
                            ),
                            composer
                        ),
                        composer,
                        384
                    )
                }
            }
            else -> {
                val composer = p1 as P.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.Q()
                } else {
                    composer.W(430950221)
                    // outer must be a one-argument function and inner a Z_2; the action is rebuilt
                    // only when composer.g(callback) is true or the slot holds P.k_2.a.
                    val callback = outer as Function1<*, *>
                    val shouldCreate = composer.g(callback)
                    var nextSlot = composer.M()
                    if (shouldCreate || nextSlot === P.k_2.a) {
                        nextSlot = StateCallbackAction(callback, inner as Z_2, 2)
                        composer.g0(nextSlot)
                    }
                    val onClick = nextSlot as Function0<*>
                    composer.q(false)
                    T0_2.j(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ControlIcons.stateActionIcon,
                        composer,
                        805306368,
                        510
                    )
                }
            }
        }
        // Every case returns Unit, whichever branch ran.
        return Unit
    }

    init {
        this.switchId = switchId
        this.outer = outer
        this.inner = inner
    }
}
