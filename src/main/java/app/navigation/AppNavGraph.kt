/*
 * Builds the navigation graph: invoking an instance with a NavGraphBuilder registers the top-level
 * routes, one nested "draft_flow" graph and two routes that take a Long argument. Each
 * destination's content builds a route object from this class's values and calls it for the
 * back-stack entry being shown. Most routes go through RouteLambda, each with a different integer;
 * DailyChallengeRoute serves three routes that get only the controller.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.compose.runtime.currentComposer
import app.game.CallbackAdapter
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
     * The body is an expression over with(builder), so the registrations run in order against the
     * builder. Every route string must match what callers pass to navigate, because navigating to
     * an unregistered route throws.
     */
    override fun invoke(builder: NavGraphBuilder) = with(builder) {
        // Only onboarding receives the ScreenState; ScreenContentLambda is called with this, the
        // animated content scope, and it, the NavBackStackEntry.
        composable("onboarding") { ScreenContentLambda(appContainer, 0, navController)(this, it) }
        // A new RouteLambda is built each time this content composes, and only the integer differs
        // between these routes, for example 15 for home and 21 for history.
        composable("home") { RouteLambda(sessionStore, navController, 15).Content(it) }
        // Navigating to "draft_flow" opens its startDestination, so "setup" has to be one of the
        // routes registered inside this block.
        navigation(startDestination = "setup", route = "draft_flow") {
            // CallbackAdapter case 2 declares setup, draft, simulating, result and season.
            CallbackAdapter(sessionStore, 2, navController).invoke(this)
        }
        composable("history") { RouteLambda(sessionStore, navController, 21).Content(it) }
        // runId is a Long (DetailRouteAction appends the run's Long id); a non-numeric value
        // matches no destination.
        composable(
            "run_detail/{runId}",
            arguments = listOf(navArgument("runId") { type = NavType.LongType }),
        ) { RouteLambda(sessionStore, navController, 22).Content(it) }
        composable("album") { RouteLambda(sessionStore, navController, 23).Content(it) }
        composable("collection") { RouteLambda(sessionStore, navController, 24).Content(it) }
        composable("hall_of_fame") { RouteLambda(sessionStore, navController, 25).Content(it) }
        composable("achievements") { RouteLambda(sessionStore, navController, 0).Content(it) }
        composable("dream_book") { RouteLambda(sessionStore, navController, 1).Content(it) }
        composable("daily_challenge") { RouteLambda(sessionStore, navController, 2).Content(it) }
        // DailyChallengeRoute is called directly with the current composer and a change mask of 0.
        // Its integer is the only thing that differs between leaderboard (0), privacy_policy (1)
        // and predictions_leaderboard (2).
        composable("leaderboard") { DailyChallengeRoute(navController, 0).invoke(this, it, currentComposer, 0) }
        composable("weekly_missions") { RouteLambda(sessionStore, navController, 3).Content(it) }
        composable("level_detail") { RouteLambda(sessionStore, navController, 4).Content(it) }
        composable("trainer_perk") { RouteLambda(sessionStore, navController, 5).Content(it) }
        composable("stats") { RouteLambda(sessionStore, navController, 6).Content(it) }
        composable("settings") {
            // The three flags are read from this instance's vals, so the settings screen shows the
            // values this graph was built with. A changed flag reaches the screen only through a
            // newly built AppNavGraph.
            HomeScreenRoute(
                hapticsEnabled,
                onHapticsChange,
                notificationsEnabled,
                onNotificationsChange,
                soundEnabled,
                onSoundChange,
                sessionStore,
                navController,
            ).invoke(this, it, currentComposer, 0)
        }
        composable("privacy_policy") { DailyChallengeRoute(navController, 1).invoke(this, it, currentComposer, 0) }
        composable("export_import") { RouteLambda(sessionStore, navController, 7).Content(it) }
        composable("coop") { RouteLambda(sessionStore, navController, 8).Content(it) }
        composable("predictions") { RouteLambda(sessionStore, navController, 9).Content(it) }
        composable("predictions_leaderboard") { DailyChallengeRoute(navController, 2).invoke(this, it, currentComposer, 0) }
        composable("quiz") { RouteLambda(sessionStore, navController, 10).Content(it) }
        composable("bingo") { RouteLambda(sessionStore, navController, 11).Content(it) }
        composable("career") { RouteLambda(sessionStore, navController, 12).Content(it) }
        composable("guess_who") { RouteLambda(sessionStore, navController, 13).Content(it) }
        // As with runId, playerId must be a Long for the route to match.
        composable(
            "player_detail/{playerId}",
            arguments = listOf(navArgument("playerId") { type = NavType.LongType }),
        ) { RouteLambda(sessionStore, navController, 14).Content(it) }
    }
}
