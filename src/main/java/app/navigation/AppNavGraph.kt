package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.draft.DraftFlowNavHost
import app.court.ui.ViewModelFactory
import app.prefs.ScreenState

/**
 * Declares the app destinations and their composable content.
 */
internal class AppNavGraph(
    private val appContainer: ScreenState,
    private val navController: NavHostController,
    private val sessionStore: ViewModelFactory,
    private val hapticsEnabled: Boolean,
    private val onHapticsChange: () -> Unit,
    private val notificationsEnabled: Boolean,
    private val onNotificationsChange: () -> Unit,
    private val soundEnabled: Boolean,
    private val onSoundChange: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    /**
     * Being a (NavGraphBuilder) -> Unit, an instance can be passed wherever a graph-building
     * lambda is expected. Route strings here must match the literals other code navigates to, such
     * as "home" and "guess_who".
     */
    override fun invoke(builder: NavGraphBuilder) = with(builder) {
        composable("onboarding") { ScreenContentLambda(appContainer, navController) }
        composable("home") { RouteLambda(sessionStore, navController, 15) }
        // Navigating to "draft_flow" opens its start destination "setup", which the nested builder
        // has to declare.
        navigation(startDestination = "setup", route = "draft_flow") {
            DraftFlowNavHost(sessionStore, navController)
        }
        composable("history") { RouteLambda(sessionStore, navController, 21) }
        // runId is typed as Int, so callers must fill the segment with an integer; a non-numeric
        // value matches no destination.
        composable(
            "run_detail/{runId}",
            arguments = listOf(navArgument("runId") { type = NavType.IntType }),
        ) { RouteLambda(sessionStore, navController, 22) }
        composable("album") { RouteLambda(sessionStore, navController, 23) }
        composable("collection") { RouteLambda(sessionStore, navController, 24) }
        composable("hall_of_fame") { RouteLambda(sessionStore, navController, 25) }
        composable("achievements") { RouteLambda(sessionStore, navController, 0) }
        composable("dream_book") { RouteLambda(sessionStore, navController, 1) }
        composable("daily_challenge") { RouteLambda(sessionStore, navController, 2) }
        composable("leaderboard") { DailyChallengeRoute(navController, 0) }
        composable("weekly_missions") { RouteLambda(sessionStore, navController, 3) }
        composable("level_detail") { RouteLambda(sessionStore, navController, 4) }
        composable("trainer_perk") { RouteLambda(sessionStore, navController, 5) }
        composable("stats") { RouteLambda(sessionStore, navController, 6) }
        // The toggle values are fixed when this object is constructed, so a changed setting
        // reaches this screen only through a new AppNavGraph.
        composable("settings") {
            HomeScreenRoute(
                hapticsEnabled = hapticsEnabled,
                onHapticsChange = onHapticsChange,
                notificationsEnabled = notificationsEnabled,
                onNotificationsChange = onNotificationsChange,
                soundEnabled = soundEnabled,
                onSoundChange = onSoundChange,
                sessionStore = sessionStore,
                navController = navController,
            )
        }
        composable("privacy_policy") { DailyChallengeRoute(navController, 1) }
        composable("export_import") { RouteLambda(sessionStore, navController, 7) }
        composable("coop") { RouteLambda(sessionStore, navController, 8) }
        composable("predictions") { RouteLambda(sessionStore, navController, 9) }
        composable("predictions_leaderboard") { DailyChallengeRoute(navController, 2) }
        composable("quiz") { RouteLambda(sessionStore, navController, 10) }
        composable("bingo") { RouteLambda(sessionStore, navController, 11) }
        composable("career") { RouteLambda(sessionStore, navController, 12) }
        composable("guess_who") { RouteLambda(sessionStore, navController, 13) }
        // As with runId, playerId must be an integer for the route to match.
        composable(
            "player_detail/{playerId}",
            arguments = listOf(navArgument("playerId") { type = NavType.IntType }),
        ) { RouteLambda(sessionStore, navController, 14) }
    }
}
