package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.season.SeasonScreen
import app.season.SeasonViewModel

/**
 * Route content 20, "season": the season screen of the draft flow's SeasonViewModel, the one the
 * draft's finish (ActionLambda 0) started the season in. The round shown is the tournament being
 * played (current index + 1); Continue on the summary returns home (NavigateHomeAction 14).
 */
@Composable
internal fun SeasonRoute(viewModel: SeasonViewModel, navController: NavHostController) {
    val seasonState = viewModel.season.collectAsState()
    val phaseState = viewModel.screen.collectAsState()
    val onContinue = remember(navController) { NavigateHomeAction(navController, 14) }
    SeasonScreen(
        (seasonState.value?.currentTournamentIndex ?: 0) + 1,
        viewModel,
        seasonState,
        { onContinue() },
        phaseState,
    )
}
