package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.court.ui.ViewModelFactory
import app.prefs.ScreenState
import app.settings.StartupEffects
import app.startup.PrefWriteStep
import app.startup.SeedingJobStep
import app.ui.support.ComposeSupport
import app.util.compose.appNavigation
import com.brarebex.Swish16Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The root content under the theme: the navigation root with the three settings toggles, music
 * (kind 1, PrefToggleStep), sound (kind 2, PrefSyncStep) and the dark-mode override
 * (PrefWriteStep, which stores the opposite of the theme in use). Until the catalogue seeding job
 * is done and at least 3200 ms have passed (SeedingJobStep), the in-app splash shows instead.
 */
@Composable
fun AppContent(
    application: Swish16Application,
    factory: ViewModelFactory,
    darkTheme: Boolean,
    scope: CoroutineScope,
    firstState: State<Boolean>,
    secondState: State<Boolean>,
) {
    val ready = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { SeedingJobStep(application, ready).run(this) }
    if (!ready.value) {
        ComposeSupport.SplashScreen(null, currentComposer, 0)
        return
    }
    val screenState = application.cacheHolder.value as ScreenState
    val onFirst = remember(scope, application, firstState) { StartupEffects(scope, application, firstState, 1) }
    val onSecond = remember(scope, application, secondState) { StartupEffects(scope, application, secondState, 2) }
    val onDark = remember(scope, application, darkTheme) {
        { scope.launch { PrefWriteStep(application, darkTheme).run() }; Unit }
    }
    appNavigation(
        factory,
        screenState,
        firstState.value,
        { onFirst.invoke() },
        secondState.value,
        { onSecond.invoke() },
        darkTheme,
        onDark,
    )
}
