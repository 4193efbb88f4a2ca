package app.navigation

import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import app.prefs.CompleteOnboardingEdit
import app.ui.ScreenLambdas
import app.prefs.ScreenState
import app.prefs.onboardingDataStore
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the onboarding preferences, then navigates to home.
 */
internal fun HomeNavigationEffect(
    appContainer: ScreenState,
    navController: NavHostController,
): suspend CoroutineScope.() -> Unit = {
    appContainer.context.onboardingDataStore.edit(CompleteOnboardingEdit(appContainer))
    // ScreenLambdas(11) pops "onboarding" (inclusive), so Back on home leaves the app instead of
    // returning to the finished onboarding.
    navController.navigate("home") {
        launchSingleTop = true
        ScreenLambdas(11).invoke(this)
    }
}
