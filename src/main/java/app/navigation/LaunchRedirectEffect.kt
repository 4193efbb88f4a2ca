package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.challenge.ChallengeState

/**
 * Once [navigated] is true, navigates to the screen named by [launchRedirect].
 * A name without a matching screen clears the pending challenge state instead.
 */
@Composable
internal fun LaunchRedirectEffect(
    launchRedirect: String?,
    navController: NavHostController,
    navigated: MutableState<Boolean?>,
) {
    // Keyed only on launchRedirect: if navigated turns true later while the redirect stays the
    // same, this does not run again.
    LaunchedEffect(launchRedirect) {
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
                ChallengeState.pendingRoute.value = null
                ChallengeState.pendingArgument.value = null
            }
        }
    }
}
