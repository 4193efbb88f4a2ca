package app.ui

import android.view.View
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.ActionIcons
import app.controls.ControlIcons
import app.court.ui.ViewModelFactory
import app.halloffame.ui.HapticClickAction
import app.items.StateCallbackAction
import app.items.TitledItem
import app.main.AppContent
import app.main.FirstFlagEffect
import app.main.SecondFlagEffect
import app.model.DraftState
import app.prefs.LocaleManager
import app.prefs.PrefKeys
import app.prefs.settingsDataStore
import app.season.Result
import app.season.Summary
import app.settings.PreferenceFlow
import app.startup.PreloadStep
import app.theme.AppTheme
import com.brarebex.Swish16Application

// Composable content lambdas, picked by switchId.
// The compiled class was a `(Composer, Int) -> Unit` lambda object whose invoke() called the
// Composer directly; in source Compose each case is a @Composable function below, and the class
// keeps the switch as [Content]. Nothing in the tree constructs this class; its callers call the
// case functions by name (MainActivity: Swish16App, SeasonScreen: TournamentResultHeadline).
class SeasonScreenLambda(outer: Any?, switchId: Int, inner: Any?) {
    /**
     * Set once in init. A switchId of 0 to 5 picks its case, and any other value takes the else
     * branch, which casts outer to a one-argument function.
     */
    val switchId: Int
    val outer: Any?
    val inner: Any?

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        when (switchId) {
            // Case 0 needs outer to be a DraftState and inner a no-argument function; other
            // types throw ClassCastException.
            0 -> DraftTopBar(outer as DraftState, inner as () -> Unit)
            // outer must be a View and inner a MutableState.
            1 -> ViewActionButton(outer as View, inner as MutableState<Any?>)
            // outer must be a TitledItem and inner a MutableState holding a Boolean.
            2 -> TitledCheckRow(outer as TitledItem, inner as MutableState<*>)
            // inner is used only when the headline gets its scale layer, so it may be null
            // otherwise.
            3 -> SeasonCompleteHeadline(outer as Summary, inner as State<Float>?)
            4 -> TournamentResultHeadline(outer as Result, inner as State<Float>?)
            5 -> Swish16App(outer as Swish16Application, inner as ViewModelFactory)
            // outer must be a one-argument function and inner a MutableState.
            else -> StateCallbackButton(outer as Function1<*, *>, inner as MutableState<*>)
        }
        // Every case returns Unit, whichever branch ran.
    }

    init {
        this.switchId = switchId
        this.outer = outer
        this.inner = inner
    }
}

/** Case 0: the draft screen's top bar, titled with the draft text, with a back control. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DraftTopBar(draft: DraftState, onBack: () -> Unit) {
    TopAppBar(
        // TextLambda kind 1: R.string.draft_title_format with formation name, filled and total slots.
        title = { TextLambda(draft, 1).invoke(currentComposer, 0) },
        navigationIcon = { CallbackLambda(onBack, 0)() },
    )
}

/** Case 1: an icon text button whose click gives haptic feedback and sets [state] to true. */
@Composable
fun ViewActionButton(view: View, state: MutableState<Any?>) {
    // The click action is rebuilt only when view changes; otherwise the stored action is reused.
    // ViewAction(view, state, 1) = HapticClickAction kind 1 (haptic 4, then state.value = true).
    val onClick = remember(view) { HapticClickAction(view, state, 1) }
    TextButton(onClick = onClick) {
        ActionIcons.viewActionIcon(this)
    }
}

/** Case 2: a large title with a check mark after it while [checked] holds true. */
@Composable
fun TitledCheckRow(item: TitledItem, checked: MutableState<*>) {
    Row(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val title = item.title
        // Compiled as the FontFamily constant M0.j.p; which constant that is is not evident.
        val typeface = FontFamily.SansSerif
        val emphasis = FontWeight.Bold
        // The title uses 40.sp and the check mark 28.sp; both take their colour from the same
        // composition local.
        Text(
            title,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 40.sp,
            fontWeight = emphasis,
            fontFamily = typeface,
        )
        // The check mark is drawn only while the state's value is true; a null value throws on
        // the Boolean cast.
        if (checked.value as Boolean) {
            Text(
                "  \u2713",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 28.sp,
                fontWeight = emphasis,
            )
        }
    }
}

/** Case 3: the "Season Complete" headline, pulsing while at least one title was won. */
@Composable
fun SeasonCompleteHeadline(summary: Summary, pulse: State<Float>?) {
    val textStyle = MaterialTheme.typography.headlineMedium
    val emphasis = FontWeight.Bold
    // The layer block is attached only when titlesWon is above 0, otherwise the text keeps the
    // plain modifier.
    val count = summary.summary.titlesWon
    var modifier: Modifier = Modifier
    if (count > 0) {
        // pulse is read only on this path, so with a count of 0 it may be null.
        val layerState: State<Number> = pulse!!
        val layerBlock = remember(layerState) { GraphicsLayerBlock(layerState, 7) }
        modifier = modifier.graphicsLayer { layerBlock(this) }
    }
    Text(
        "Season Complete",
        modifier = modifier,
        fontWeight = emphasis,
        style = textStyle,
    )
}

/** Case 4: the tournament result headline, "Champions!" with a pulsing scale or "Eliminated". */
@Composable
fun TournamentResultHeadline(result: Result, pulse: State<Float>?) {
    // A champion team gets "Champions!" plus the layer block; any other team gets "Eliminated"
    // with the plain modifier.
    val label = if (result.result.champion) "Champions!" else "Eliminated"
    val textStyle = MaterialTheme.typography.headlineMedium
    val emphasis = FontWeight.Bold
    val team = result.result
    var modifier: Modifier = Modifier
    if (team.champion) {
        // pulse is read only for a champion, so for other teams it may be null.
        val layerState: State<Number> = pulse!!
        val layerBlock = remember(layerState) { GraphicsLayerBlock(layerState, 8) }
        modifier = modifier.graphicsLayer { layerBlock(this) }
    }
    Text(
        label,
        modifier = modifier,
        fontWeight = emphasis,
        style = textStyle,
    )
}

/** Case 5: the app root that MainActivity sets as its content. */
@Composable
fun Swish16App(application: Swish16Application, factory: ViewModelFactory) {
    // There is no key here, so the LocaleManager is built once and a different application later
    // does not rebuild it.
    val localeManager = remember { LocaleManager(application) }
    val localeBlock = remember(localeManager) { PreloadStep(localeManager) }
    // The key passed is Unit, which is the same on every call.
    LaunchedEffect(Unit) { localeBlock() }
    // Night mode bits of the current configuration.
    var darkTheme = (LocalConfiguration.current.uiMode and 0x30) == 32
    val applicationContext = application.applicationContext
    val themeFlow = applicationContext.settingsDataStore.data
    // Starts as null, so the night bits decide until the preference emits a non-null value, which
    // then wins; for example uiMode 0x21 masks to 0x20 = 32, giving dark.
    val themeOverride: Boolean? = PreferenceFlow(themeFlow, 4).collectAsState(initial = null).value
    if (themeOverride != null) {
        darkTheme = themeOverride
    }
    val flagFlow = PrefKeys.getGameSettings(application)
    val initial = false
    // Each flag state starts false until its flow emits.
    val flagState = flagFlow.collectAsState(initial)
    val firstFlow = application.applicationContext.settingsDataStore.data
    val firstState: State<Boolean> = PreferenceFlow(firstFlow, 2).collectAsState(initial)
    val firstValue = firstState.value
    // The effect below is keyed on firstValue, so each change of the first flag passes a new key;
    // its block is rebuilt only when firstState changes.
    val firstBlock = remember(firstState) { FirstFlagEffect(firstState) }
    LaunchedEffect(firstValue) { firstBlock() }
    val secondFlow = application.applicationContext.settingsDataStore.data
    val secondState: State<Boolean> = PreferenceFlow(secondFlow, 0).collectAsState(initial)
    val secondValue = secondState.value
    // The same rule applies to the second flag, keyed on secondValue.
    val secondBlock = remember(secondState) { SecondFlagEffect(secondState) }
    LaunchedEffect(secondValue) { secondBlock() }
    // Remembered coroutine scope of this composition: AppContent receives the same scope on
    // every recomposition while this composition lives.
    val coroutineScope = rememberCoroutineScope()
    // darkTheme already includes any stored override here.
    val dark = darkTheme
    AppTheme(dark, flagState.value) {
        AppContent(
            application,
            factory,
            dark,
            coroutineScope,
            firstState,
            secondState
        )
    }
}

/** Else case: an icon text button whose click passes [state] to [callback]. */
@Composable
fun StateCallbackButton(callback: Function1<*, *>, state: MutableState<*>) {
    // The action is rebuilt only when callback changes.
    val onClick = remember(callback) { StateCallbackAction(callback, state, 2) }
    TextButton(onClick = onClick) {
        ControlIcons.stateActionIcon(this)
    }
}
