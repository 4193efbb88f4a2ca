@file:JvmName("ComposeScreensKt")
@file:JvmMultifileClass

package app.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import app.data.run.RunRepository
import app.prefs.CoinManager
import app.prefs.DailyReminderPrefs
import app.prefs.FeaturePrefs
import app.prefs.LocaleManager
import app.prefs.PrefKeys
import app.prefs.QuizTimerPrefs
import app.rundetail.RunDetailComposables
import app.settings.AboutContent
import app.settings.ClearDataThenShow
import app.settings.ReplaceDataThenShow
import app.settings.ResetDataThenShow
import app.settings.ScreenComposables
import app.util.compose.invokeComposable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The settings screen (route "settings", HomeScreenRoute): the three toggle pairs handed down from
 * navigation, the run repository and coin manager for the resets, and the privacy-policy,
 * export/import and back actions. The body is [AboutContent]; its three reset buttons each open a
 * confirmation dialog whose confirm runs the matching reset job, which reports in the snackbar.
 */
fun renderSettingsScreen(
    firstEnabled: Boolean,
    onFirstToggle: () -> Unit,
    secondEnabled: Boolean,
    onSecondToggle: () -> Unit,
    thirdEnabled: Boolean,
    onThirdToggle: () -> Unit,
    runRepository: RunRepository?,
    coinManager: CoinManager?,
    onPrivacy: () -> Unit,
    onExportImport: () -> Unit,
    onBack: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Called from Java with one $changed int (a @Composable of 11 parameters would take two), so the
    // screen runs through the caller's composer like JavaCompose's wrappers.
    invokeComposable(composer) {
        SettingsScreen(
            firstEnabled, onFirstToggle, secondEnabled, onSecondToggle, thirdEnabled, onThirdToggle,
            runRepository, coinManager, onPrivacy, onExportImport, onBack,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsScreen(
    firstEnabled: Boolean,
    onFirstToggle: () -> Unit,
    secondEnabled: Boolean,
    onSecondToggle: () -> Unit,
    thirdEnabled: Boolean,
    onThirdToggle: () -> Unit,
    runRepository: RunRepository?,
    coinManager: CoinManager?,
    onPrivacy: () -> Unit,
    onExportImport: () -> Unit,
    onBack: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Preference holders and the states the cards show.
    val dailyReminderPrefs = remember(context) { DailyReminderPrefs(context.applicationContext) }
    val weeklyMissionsPrefs = remember(context) { FeaturePrefs(context.applicationContext) }
    val localeManager = remember(context) { LocaleManager(context.applicationContext) }
    val dailyReminderState = dailyReminderPrefs.enabled.collectAsState(initial = null)
    val weeklyMissionsState = weeklyMissionsPrefs.featureFlow.collectAsState(initial = false)
    val dynamicColorState = remember(context) { PrefKeys.getGameSettings(context) }.collectAsState(initial = false)
    val languageState = localeManager.languageFlow.collectAsState(initial = "")
    val quizTimerState = remember(context) { QuizTimerPrefs.getQuizTimerPrefs(context) }.collectAsState(initial = 120)
    // The team-name field starts from the stored name; typing edits only this state until Done.
    val teamNameState = remember { mutableStateOf("") }
    LaunchedEffect(context) { teamNameState.value = PrefKeys.getDisplaySettings(context).first() }

    // Dialog flags: reset coins, clear run history, reset both.
    val resetCoinsDialog = remember { mutableStateOf(false) }
    val clearHistoryDialog = remember { mutableStateOf(false) }
    val resetAllDialog = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                // Title R.string.settings_row_label_a and the "←" back.
                title = { ScreenComposables.screenEntryA.invoke(currentComposer, 0) },
                navigationIcon = {
                    IconButton(onClick = onBack) { ScreenComposables.screenEntryB.invoke(currentComposer, 0) }
                },
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState, snackbar = { data: SnackbarData -> ScreenComposables.screenEntryC.invoke(data, currentComposer, 0) })
        },
        content = AboutContent(
            view, onPrivacy, onExportImport,
            firstEnabled, onFirstToggle, secondEnabled, onSecondToggle, thirdEnabled, onThirdToggle,
            scope, dailyReminderPrefs, context, weeklyMissionsPrefs,
            dailyReminderState, weeklyMissionsState, dynamicColorState,
            keyboardController, teamNameState, localeManager, languageState, quizTimerState,
            resetCoinsDialog, clearHistoryDialog, resetAllDialog,
        ) as @Composable (PaddingValues) -> Unit,
    )

    // Each dialog: confirm label, the RunDetailComposables block of its Cancel button (5-7: "Cancel"
    // closing the dialog), title row, text row of ScreenComposables.
    ResetDialog(resetCoinsDialog, ScreenComposables.screenEntryU, 5, ScreenComposables.screenEntryW, ScreenComposables.screenEntryX) {
        scope.launch { ClearDataThenShow(coinManager, snackbarHostState, "Coins reset")() }
    }
    ResetDialog(clearHistoryDialog, ScreenComposables.screenEntryY, 6, ScreenComposables.screenEntryAa, ScreenComposables.screenEntryAb) {
        scope.launch { ReplaceDataThenShow(runRepository, snackbarHostState, "Run history cleared", "Run history is not available")() }
    }
    ResetDialog(resetAllDialog, ScreenComposables.screenEntryAc, 7, ScreenComposables.screenEntryAe, ScreenComposables.screenEntryAf) {
        scope.launch { ResetDataThenShow(runRepository, coinManager, snackbarHostState, "Run history and coins reset")() }
    }
}

/** A confirmation dialog shown while [visible] is true; confirm closes it and runs [onConfirm]. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ResetDialog(visible: MutableState<Boolean>, confirmLabel: ComposableLambda, dismissBlock: Int, title: ComposableLambda, text: ComposableLambda, onConfirm: () -> Unit) {
    if (!visible.value) return
    AlertDialog(
        onDismissRequest = { visible.value = false },
        confirmButton = {
            TextButton(onClick = { visible.value = false; onConfirm() }, content = { confirmLabel.invoke(this, currentComposer, 0) })
        },
        dismissButton = {
            RunDetailComposables(visible, dismissBlock).invoke(currentComposer, 0)
        },
        title = { title.invoke(currentComposer, 0) },
        text = { text.invoke(currentComposer, 0) },
    )
}
