package app.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.accessibility.isReducedMotionEnabled
import app.court.ui.ViewModelFactory
import app.playerdetail.BackButtonLambda
import app.playerdetail.PlayerDetailContent
import app.playerdetail.PlayerDetailViewModel
import app.rundetail.RunDetailComposables

/**
 * Route content 14, "player_detail/{playerId}": the player's facts and his attribute radar
 * (PlayerDetailContent), loaded once per id. The title is the player's name, or "Player" while
 * none is loaded (RunDetailComposables block 2).
 * Back pops to the screen that opened it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PlayerDetailRoute(factory: ViewModelFactory, navController: NavHostController, entry: NavBackStackEntry) {
    // The route declares playerId as a Long (DetailRouteAction and PlayerDetailLoader append a Long id).
    val playerId = entry.arguments?.getLong("playerId") ?: 0L
    val viewModel: PlayerDetailViewModel = viewModel(factory = factory)
    LaunchedEffect(playerId) { viewModel.load(playerId) }
    val state = viewModel.state.collectAsState()
    val onBack = remember(navController) { NavigateAction(navController, 0) }
    // The radar grows over 700 ms, or is drawn at full size at once when animations are off.
    val reduceMotion = isReducedMotionEnabled()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { RunDetailComposables(state, 2).invoke(currentComposer, 0) },
                navigationIcon = { TextButton(onClick = { onBack() }, content = BackButtonLambda) },
            )
        },
    ) { padding ->
        PlayerDetailContent(state.value, reduceMotion, Modifier.padding(padding))
    }
}
