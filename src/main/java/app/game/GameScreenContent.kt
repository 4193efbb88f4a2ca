/*
 * Renders one of five screen bodies inside a card, chosen by the integer caseId fixed at
 * construction. The three stored values are typed Any?, and each branch of invoke casts them to
 * what it expects, so what state, viewModel and innerPadding mean depends on caseId. The game
 * branches read the current value of a State, dispatch on its subtype, and pass the view model and
 * a callback to the matching screen. The statistics branch builds a scrolling list of sections.
 * The team branch shows a fixed three-row comparison. The input passed to invoke is cast to
 * PaddingValues by every branch except the comparison card, which ignores it.
 */
package app.game

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.bingo.ui.BingoFinishedScreen
import app.bingo.ui.BingoGameScreen
import app.bingo.ui.BingoRoundResultScreen
import app.bingo.ui.BingoSetupScreen
import app.common.ViewModelCallback
import app.coop.CoopState
import app.coop.CoopViewModel
import app.navigation.ScreenContentLambda
import app.shared.VersusResultPanel
import app.shared.GuessWhoSetup
import app.shared.GuessWhoBoard
import app.shared.RoundResultCard
import app.game.ui2.BingoLoading
import app.game.ui2.BingoState
import app.game.ui2.GameState as BingoGameState
import app.game.ui2.OnlineFinished as BingoFinished
import app.game.ui2.OnlineLobby as BingoLobby
import app.game.ui2.Playing as BingoActive
import app.game.ui2.SoloResult as BingoRoundResult
import app.game.ui2.BingoViewModel
import app.game2.CareerCallback
import app.game2.DifficultyChangeAction
import app.game2.CareerViewModel
import app.game2.GameState
import app.game2.RoundPlaying
import app.game2.RoundResultPhase
import app.game2.ui.CareerFinishedScreen
import app.game2.ui.CareerSetupScreen
import app.game2.ui.OnlineFinishedScreen
import app.game2.ui.RoundPlayingScreen
import app.game2.ui.RoundResultScreen
import app.online.OnlineLobbyScreen
import app.game2.Finished as CareerFinished
import app.game2.OnlineFinished as CareerOnlineFinished
import app.game2.OnlineLobby as CareerOnlineLobby
import app.results.TeamStats
import app.results.ui.StatComparisonRow
import T4.RunSummary
import app.stats.ui.CollectionStats
import app.halloffame.ui.StatsPageContent
import app.stats.ui.DraftStats
import androidx.compose.runtime.currentComposer
import app.stats.ui.StatsSection

/**
 * Content of a game card, selected by caseId.
 */
class GameScreenContent {
    /**
     * Branches in invoke: 0 guess-who, 1 team comparison, 2 statistics, 3 bingo, 4 career; any
     * other value, negative ones included, falls through to the co-op branch.
     */
    val caseId: Int
    /**
     * Every branch except case 1 casts this to State and reads value inside the composable, so the
     * screen recomposes when that State changes. Case 1 casts it straight to TeamStats for the
     * rival.
     */
    val state: Any?
    val viewModel: Any?
    val innerPadding: Any?

    constructor(state: State<*>, viewModel: Any?, innerPadding: Any?, caseId: Int) {
        // This constructor only accepts a State, yet stores it as Any? like the other one, so
        // invoke still has to cast it.
        this.caseId = caseId
        this.state = state
        this.viewModel = viewModel
        this.innerPadding = innerPadding
    }

    /**
     * Same fields in another parameter order. State is untyped here, which lets a plain value such
     * as the rival TeamStats of case 1 be passed.
     */
    constructor(viewModel: Any?, innerPadding: Any?, state: Any?, caseId: Int) {
        this.caseId = caseId
        this.viewModel = viewModel
        this.innerPadding = innerPadding
        this.state = state
    }

    /**
     * The casts to function types are unchecked. A callback with the wrong parameter type passes
     * the cast and only fails with a ClassCastException when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(input: Any?) {
        when (caseId) {
    0 -> run {
        // Content lambda for the game screen.
        val padding = input as PaddingValues
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A value that is not a GameResult throws here rather than showing an empty column.
            // NoPlayerFound reuses the setup screen, so the player starts over.
            val gameState = (state as State<*>).value as GameResult
            val vm = viewModel as GameViewModel
            when (gameState) {
                is GameLobby -> GuessWhoSetup(vm)
                is OnlineLobby -> OnlineLobbyScreen(
                    gameState.lobby,
                    vm::createRoom,
                    vm::joinRoom,
                    vm::quickMatch,
                    vm::retryConnection,
                    "guesswho",
                )
                is GameLoading -> CircularProgressIndicator()
                is Finished -> RoundResultCard(gameState, vm, innerPadding as (Finished) -> Unit)
                is Playing -> GuessWhoBoard(gameState, vm)
                is OnlineFinished -> VersusResultPanel(gameState, vm)
                is NoPlayerFound -> GuessWhoSetup(vm)
            }
        }
    }
    // Case 1 ignores input. viewModel must be the opponent name, innerPadding our TeamStats and
    // state the rival's; any other type throws ClassCastException.
    1 -> run {
                    // Card body comparing both teams.
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text(
                            "vs " + (viewModel as String),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        val own = innerPadding as TeamStats
                        val rival = state as TeamStats
                        // "%.1f" rounds to one decimal, so 23.456 shows as "23.5". String.format
                        // uses the default locale, so the separator may be a comma.
                        StatComparisonRow(
                            "Avg points scored",
                            "%.1f".format(own.avgPointsScored),
                            "%.1f".format(rival.avgPointsScored),
                        )
                        StatComparisonRow(
                            "Avg points allowed",
                            "%.1f".format(own.avgPointsAllowed),
                            "%.1f".format(rival.avgPointsAllowed),
                        )
                        // "%.0f" drops the fraction with rounding, so a strength of 1512.6 shows
                        // as "1513".
                        StatComparisonRow(
                            "Rating",
                            "%.0f".format(own.strength),
                            "%.0f".format(rival.strength),
                        )
                    }
                }
    2 -> run {
        val padding = input as PaddingValues
        // verticalScroll comes before the padding, so the padding sits inside the scrolled content
        // and scrolls away with it instead of staying fixed.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            val summaryState = state as State<*>
            // Each StatsSection gets a title and a fixed position index, 0 to 7 in call order. The
            // body calls the value returned by StatsPageContent directly with the column scope,
            // the current composer and 0.
            StatsSection("Trainer Level", 0) { StatsPageContent(summaryState, 6)(this, currentComposer, 0) }
            val draftEntries = viewModel as List<*>
            StatsSection("Draft", 1) { DraftStats(draftEntries) }
            // Trainer Level and Draft always show. The sections below are gated on their own
            // counters, and a hidden one keeps its index: with daysPlayed 0, Daily Challenge (2)
            // is skipped and Predictions still uses 3.
            val stats = summaryState.value as RunSummary
            // Sections only appear once the player has used that mode.
            if (stats.daysPlayed > 0) StatsSection("Daily Challenge", 2) { StatsPageContent(summaryState, 7)(this, currentComposer, 0) }
            if (stats.gamesPlayed > 0) StatsSection("Predictions", 3) { StatsPageContent(summaryState, 8)(this, currentComposer, 0) }
            // Online 1v1 is gated on whether any mode record exists, not on a count.
            if (stats.modeRecords.isNotEmpty()) StatsSection("Online 1v1", 4) { StatsPageContent(summaryState, 9)(this, currentComposer, 0) }
            if (stats.roundsPlayed > 0) StatsSection("Guess Who", 5) { StatsPageContent(summaryState, 10)(this, currentComposer, 0) }
            if (stats.currentWinStreak > 0) StatsSection("Streaks & Favorites", 6) { StatsPageContent(summaryState, 11)(this, currentComposer, 0) }
            // Collection always shows and is always last, whatever was hidden above it.
            val collectionEntries = innerPadding as List<*>
            StatsSection("Collection", 7) { CollectionStats(collectionEntries) }
        }
    }
    3 -> run {
                val padding: PaddingValues = input as PaddingValues
                Column(
                    modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Reading state.value here subscribes this Column to the bingo state. Each
                    // phase subtype maps to exactly one screen.
                    val gameState = (state as State<*>).value as BingoGameState
                    val vm = viewModel as BingoViewModel
                    when (gameState) {
                        is BingoState -> {
                            val teamCount = vm.teamCount.collectAsState().value
                            // remember(vm) keeps the same callback objects across recompositions
                            // and rebuilds them only when the view model changes, so the setup
                            // screen does not get new instances on every frame.
                            val onStart = remember(vm) { ViewModelCallback(vm, 1) }
                            val onChange = remember(vm) { ScreenCallback(vm, 8) }
                            // Both collectAsState calls subscribe to the view model's flows, so a
                            // new high score or team count recomposes the setup screen without a
                            // change of phase.
                            BingoSetupScreen(vm.highScore.collectAsState().value, teamCount, onStart, onChange)
                        }
                        is BingoLobby -> OnlineLobbyScreen(
                            gameState.lobby,
                            vm::createRoom,
                            vm::joinRoom,
                            vm::quickMatch,
                            vm::retryConnection,
                            "bingo",
                        )
                        is BingoLoading -> CircularProgressIndicator()
                        is BingoActive -> BingoGameScreen(gameState, vm, innerPadding as (Any?) -> Unit)
                        is BingoRoundResult -> BingoRoundResultScreen(gameState, vm)
                        is BingoFinished -> BingoFinishedScreen(gameState, vm)
                    }
                }
            }
    4 -> run {
                val padding = input as PaddingValues
                Column(
                    modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Career phases are matched by subtype. Idle and Empty both render
                    // CareerSetupScreen with the same sources, so an empty pool looks like the
                    // idle setup.
                    val gs = (state as State<*>).value as GameState
                    val vm = viewModel as CareerViewModel
                    when (gs) {
                        is GameState.Idle -> {
                            // Despite its name, rounds is the current high score from
                            // highScoreStream. It is passed as the first setup argument.
                            val rounds = vm.highScoreStream.collectAsState().value
                            val onSelect = remember(vm) { DifficultyChangeAction(vm) }
                            // The 5 passed with the view model is the same in the Idle and Empty
                            // branches, so both setups start the game alike.
                            val onStart = remember(vm) { CareerCallback(vm, 5) }
                            CareerSetupScreen(rounds, onSelect, onStart)
                        }
                        is CareerOnlineLobby -> OnlineLobbyScreen(
                            gs.lobby,
                            vm::createRoom,
                            vm::joinRoom,
                            vm::quickMatch,
                            vm::retryConnection,
                            "career",
                        )
                        is GameState.Loading -> CircularProgressIndicator()
                        is RoundPlaying -> RoundPlayingScreen(
                            gs, vm, innerPadding as (Any?) -> Unit,
                        )
                        is RoundResultPhase -> RoundResultScreen(gs, vm)
                        is CareerFinished -> CareerFinishedScreen(gs, vm)
                        is CareerOnlineFinished -> OnlineFinishedScreen(gs, vm)
                        // No branch in the original: an error shows its message; an empty pool
                        // goes back to the setup, as guess-who's NoPlayerFound (case 0) does.
                        is GameState.Error -> Text(gs.message.text)
                        is GameState.Empty -> CareerSetupScreen(vm.highScoreStream.collectAsState().value, remember(vm) { DifficultyChangeAction(vm) }, remember(vm) { CareerCallback(vm, 5) })
                    }
                }
            }
    else -> run {
                // The fallback handles every caseId not listed above and assumes co-op values.
                // Another kind of state throws ClassCastException at the cast below.
                val padding = input as PaddingValues
                Column(
                    modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    val cs = (state as State<*>).value as CoopState
                    val coop = viewModel as CoopViewModel
                    // onExit is forwarded unchanged to the content lambda for each co-op phase.
                    val onExit = innerPadding as (Any?) -> Unit
                    // AnimatedContent cross-fades whenever cs changes by equals. While both phases
                    // are on screen, the lambda gets each one as phase, so the content must render
                    // from phase and not from cs, or the outgoing screen would show the new state.
                    AnimatedContent(
                        targetState = cs,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "coopPhase",
                    ) { phase ->
                        ScreenContentLambda(coop, 2, onExit)(this, phase)
                    }
                }
            }
}
    }
}
