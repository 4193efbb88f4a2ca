package app.navigation

import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import app.prefs.CompleteOnboardingEdit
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
    navController.navigate("home") { launchSingleTop = true }
}
