package app.navigation

import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import app.prefs.AppContainer
import app.prefs.CompleteOnboardingEdit
import app.prefs.onboardingDataStore
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the onboarding preferences, then navigates to home.
 */
internal fun HomeNavigationEffect(
    appContainer: AppContainer,
    navController: NavHostController,
): suspend CoroutineScope.() -> Unit = {
    appContainer.context.onboardingDataStore.edit(CompleteOnboardingEdit(appContainer))
    navController.navigate("home") { launchSingleTop = true }
}
