package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.multiplayer.state.PendingJoinState

/**
 * Once [navigated] is true, navigates to the screen named by [launchRedirect].
 * A name without a matching screen clears the pending join link instead.
 */
@Composable
internal fun LaunchRedirectEffect(
    launchRedirect: String?,
    navController: NavHostController,
    navigated: State<Boolean?>,
) {
    // Keyed on the redirect and on navigated, so a link that arrives before onboarding is known to
    // be done is followed once it is.
    LaunchedEffect(launchRedirect, navigated.value) {
        val route = launchRedirect
        if (route != null && navigated.value == true) {
            // Targets must match routes in AppNavGraph; "guesswho" is the one name that differs.
            val mapped = when (route) {
                "coop" -> "coop"
                "career" -> "career"
                "bingo" -> "bingo"
                "guesswho" -> "guess_who"
                "quiz" -> "quiz"
                else -> null
            }
            if (mapped != null) {
                navController.navigate(mapped)
            } else {
                PendingJoinState.pendingGame.value = null
                PendingJoinState.pendingCode.value = null
            }
        }
    }
}
