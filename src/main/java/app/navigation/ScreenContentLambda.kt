package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.betting.Betting
import app.betting.BettingViewModel
import app.betting.EmptyState
import app.betting.FinishedState
import app.betting.GameEvent
import app.betting.Loading
import app.betting.Reveal
import app.betting.TournamentHandler
import app.coop.CoopDrafting
import app.coop.CoopLobby
import app.coop.CoopSetup
import app.coop.CoopState
import app.coop.CoopViewModel
import app.coop.MatchResult
import app.coop.PickCallback
import app.coop.SeriesOver
import app.coop.Waiting
import app.model.Formation
import app.model.Strategy
import app.online.OnlineLobbyScreen
import app.prefs.ScreenState
import app.ui.ActionHandler
import app.util.compose.coopResultScreen
import app.util.compose.draftCompleteWaiting
import app.util.compose.gameSetupScreen
import app.util.compose.rosterPanel
import app.util.compose.seriesOverScreen
import start.StartScreen
import ui.Screens

/**
 * One callable draws three screens, chosen by variant: 0 is the start screen, 1 the betting flow,
 * and any other value the coop flow. viewModel, extra and entry are cast to each variant's types,
 * so a mismatched pairing throws ClassCastException while drawing.
 */
public class ScreenContentLambda(
    @JvmField public val viewModel: Any?,
    @JvmField public val variant: Int,
    @JvmField public val extra: Any?
) {
  /**
   * The content body. animatedScope is the receiver of the navigation `composable(route) { }` or
   * `AnimatedContent { }` block this is drawn from (unused by every variant); entry is the
   * NavBackStackEntry (variant 0, unused) or the phase being drawn (variants 1 and 2).
   */
  @Composable
  public operator fun invoke(animatedScope: AnimatedContentScope? = null, entry: Any? = null) {
    when (variant) {
      0 -> StartContent()
      1 -> BettingContent(entry)
      else -> CoopContent(entry)
    }
  }

  @Composable
  private fun StartContent() {
    // Coroutine scope remembered for the lifetime of the composition
    // The scope is built only on the first composition. Later passes keep that first scope
    // instead of making a new one.
    val scope = rememberCoroutineScope()
    val screenState = viewModel as ScreenState
    val navController = extra as NavHostController
    // The click action captures scope, screenState and navController. It is rebuilt only when
    // one of the three changed or nothing is stored yet. Otherwise StartScreen gets the same
    // instance as before.
    val action = remember(scope, screenState, navController) {
      ActionHandler(scope, screenState, navController, 7)
    }
    StartScreen.Content(action)
  }

  @Suppress("UNCHECKED_CAST")
  @Composable
  private fun BettingContent(entry: Any?) {
    // The betting branch expects a Betting (GameEvent) entry. Any other type throws here before
    // any layout is emitted.
    val state = entry as GameEvent
    val modifier = Modifier
    // Emit the column layout node
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      val bettingViewModel = viewModel as BettingViewModel
      if (state is EmptyState) {
        // BettingAction (TournamentHandler) is keyed only on bettingViewModel, so a new view model
        // gives a new action.
        val action = remember(bettingViewModel) { TournamentHandler(bettingViewModel, 1) }
        // In this variant, extra must be a () -> Unit (Function0).
        Screens.BettingIntro(action, extra as () -> Unit)
      } else if (state is Loading) {
        // Loading nests a second, centred column. It reuses the outer modifier but has its own
        // arrangement and alignment.
        Column(
          modifier = modifier,
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        }
      } else if (state is Betting) {
        Screens.BettingRound(state, bettingViewModel)
      } else if (state is Reveal) {
        Screens.BettingReveal(state, bettingViewModel)
      } else if (state is app.betting.LoadFailed) {
        // The AI draft found no team: say so and offer the intro again (GameActions 3).
        androidx.compose.material3.Text("No team could be drafted for this tournament.")
        androidx.compose.material3.Button(onClick = { app.betting.GameActions(bettingViewModel, 3).invoke() }) {
          androidx.compose.material3.Text("Back")
        }
      } else {
        // Finished (FinishedState) is the last known Betting subtype. Any other subtype throws
        // NoWhenBranchMatchedException. A new subtype needs its own branch above.
        if (state !is FinishedState) {
          throw NoWhenBranchMatchedException()
        }
        Screens.BettingFinished(state, bettingViewModel)
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  @Composable
  private fun CoopContent(entry: Any?) {
    // The coop branch expects a CoopState entry and a CoopViewModel. Any other type throws
    // ClassCastException.
    val state = entry as CoopState
    // Emit the column layout node
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      val coopViewModel = viewModel as CoopViewModel
      CoopPhase(state, coopViewModel)
    }
  }

  /** The coop phases; the receiver is the column above (the roster panel fills its height). */
  @Suppress("UNCHECKED_CAST")
  @Composable
  private fun ColumnScope.CoopPhase(state: CoopState, coopViewModel: CoopViewModel) {
    if (state is CoopSetup) {
      val availableState = coopViewModel.formationFlowExposed.collectAsState()
      val draftedState = coopViewModel.styleOptionsExposed.collectAsState()
      // Both values are cast to List<*>. A non-list value throws here.
      val available = availableState.value as List<Formation>
      val drafted = draftedState.value as List<Strategy>
      // PickCallback and SelectionHandler (the startCoop reference) are each keyed only on
      // coopViewModel.
      val pickHandler = remember(coopViewModel) { PickCallback(coopViewModel) }
      val selectHandler = remember(coopViewModel) { coopViewModel::startCoop }
      gameSetupScreen(available, drafted, pickHandler, selectHandler)
    } else if (state is CoopLobby) {
      // The strings name CoopViewModel.createRoom with descriptor ()V, meaning no arguments
      // and no return value.
      val onCreateRoom = remember(coopViewModel) { coopViewModel::createRoom }
      val onRetry = remember(coopViewModel) { coopViewModel::retryConnection }
      // Unlike the other three, this reference takes one String argument.
      // It is passed on as (String) -> Unit rather than () -> Unit.
      val onJoinRoom = remember(coopViewModel) { coopViewModel::joinRoom }
      val onQuickMatch = remember(coopViewModel) { coopViewModel::quickMatch }
      // Arguments go in the order create, join, quick match, retry. This differs from the
      // order the references are built, so match them by name.
      OnlineLobbyScreen(
          state.status,
          onCreateRoom,
          onJoinRoom,
          onQuickMatch,
          onRetry,
          "coop",
      )
    } else if (state is CoopDrafting) {
      // Here extra must be a (Any?) -> Any? (Function1), unlike the betting variant's () -> Unit.
      rosterPanel(coopViewModel, extra as (Any?) -> Any?)
    } else if (state is Waiting) {
      draftCompleteWaiting()
    } else if (state is MatchResult) {
      coopResultScreen(state, coopViewModel)
    } else {
      // SeriesOver is the last known CoopState subtype. Any other subtype throws.
      if (state !is SeriesOver) {
        throw NoWhenBranchMatchedException()
      }
      seriesOverScreen(state, coopViewModel)
    }
  }
}
