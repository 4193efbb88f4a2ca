package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.campaign.SetupScreenContent
import app.campaign.SetupViewModel
import app.court.ui.ViewModelFactory
import app.data.run.DraftRepository
import app.home.HomeViewModel
import app.model.Formation
import app.model.GameMode
import app.model.League
import app.model.PlayerTier
import app.model.Strategy
import app.rundetail.RunDetailComposables
import app.rundetail.RunDetailLoader
import app.season.SeasonViewModel
import app.ui.DraftScreen
import app.ui.SquadViewModel
import app.ui.support.ComposeSupport
import app.util.compose.rememberNavigateAction
import collection.CollectionViewModel
import finishrun.FinishRunViewModel
import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * The content of one navigation route: [variant] picks the screen (0-15 and 21-25 are the
 * top-level routes of AppNavGraph, 16-20 the draft-flow routes setup, draft, simulating, result
 * and season). Each screen gets its view model from [factory]. Being the route-content function
 * `(AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit`, an instance can also be
 * handed to `composableLambdaInstance` (the draft flow's builder does).
 */
class RouteLambda(
    @JvmField val factory: ViewModelFactory,
    @JvmField val navController: NavHostController,
    @JvmField val variant: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        (routeContent as (RouteLambda, NavBackStackEntry, Composer, Int) -> Unit).invoke(this, entry, composer, 0)
    }

    /** Draws the route's screen. */
    @Composable
    fun Content(entry: NavBackStackEntry) {
        when (variant) {
            0 -> AchievementsRoute()
            3 -> WeeklyMissionsRoute()
            1 -> DreamBookRoute()
            2 -> DailyChallengeRoute()
            4 -> LevelRoute()
            5 -> PerkRoute()
            7 -> ComposeSupport.SettingsScreen(factory.application, remember(navController) { NavigateAction(navController, 7) }, currentComposer, 0)
            6 -> StatsRoute()
            15 -> HomeRoute()
            9 -> PredictionsRoute()
            10 -> app.quiz.ui.AppHelpers.QuizScreen(viewModel<app.draft.ui.GameViewModel>(factory = factory), remember(navController) { NavigateAction(navController, 1) })
            16 -> SetupRoute(entry)
            17 -> DraftRoute(entry)
            14 -> PlayerDetailRoute(factory, navController, entry)
            21 -> HistoryRoute()
            22 -> RunDetailRoute(entry)
            // The simulation view model is the draft flow's, the one the draft's finish started.
            18 -> SimulatingRoute(flowViewModel<FinishRunViewModel>(entry), navController)
            19 -> ResultRoute(flowViewModel<FinishRunViewModel>(entry), navController)
            // The season view model is the draft flow's, the one the draft's finish started.
            20 -> SeasonRoute(flowViewModel<SeasonViewModel>(entry), navController)
            23 -> AlbumRoute()
            25 -> HallOfFameRoute()
            11 -> BingoRoute()
            12 -> CareerRoute()
            13 -> GuessWhoRoute()
            24 -> CollectionRoute()
            8 -> CoopRoute()
            // AppNavGraph hands out no other variant.
            else -> Unit
        }
    }

    /**
     * The draft flow's view models live as long as the "draft_flow" graph, so setup, draft and the
     * routes after them share one SquadViewModel (and the season/simulation view models).
     */
    @Composable
    private inline fun <reified T : ViewModel> flowViewModel(entry: NavBackStackEntry): T {
        val owner: ViewModelStoreOwner = remember(entry) { navController.getBackStackEntry("draft_flow") }
        return viewModel(viewModelStoreOwner = owner, factory = factory)
    }

    /** Variant 16: the campaign setup; its start action publishes the draft and opens "draft". */
    @Composable
    private fun SetupRoute(entry: NavBackStackEntry) {
        val setupViewModel: SetupViewModel = flowViewModel(entry)
        val squadViewModel: SquadViewModel = flowViewModel(entry)
        val uiState = setupViewModel.uiState.collectAsState()
        val formation = remember { mutableStateOf<Formation?>(null) }
        val mode = remember { mutableStateOf(GameMode.NONE) }
        // The sections fade in one after another, a step every 90 ms (as on home).
        val revealStep = remember { mutableIntStateOf(0) }
        LaunchedEffect(Unit) {
            while (revealStep.intValue < 6) {
                delay(90)
                revealStep.intValue += 1
            }
        }
        val view = LocalView.current
        val style = remember { mutableStateOf(Strategy.Balanced) }
        val halftimeStyle = remember { mutableStateOf<Strategy?>(null) }
        val random = remember { Random(System.currentTimeMillis()) }
        val tournament = remember { mutableStateOf(League.OLYMPICS) }
        val years = remember { mutableStateOf(DraftRepository.SEASON_RANGE) }
        val tier = remember { mutableStateOf(PlayerTier.Pro) }
        val onContinue = remember(squadViewModel, setupViewModel, navController) {
            DraftSetupLambda(squadViewModel, setupViewModel, navController)
        }
        Scaffold { padding ->
            SetupScreenContent(
                padding, uiState, formation, mode, revealStep, view, style, halftimeStyle, random,
                tournament, years, tier, onContinue,
            )
        }
    }

    /**
     * Variant 17: the draft. Finishing it starts the season or the simulation (ActionLambda 0);
     * a player opens its detail route.
     */
    @Composable
    private fun DraftRoute(entry: NavBackStackEntry) {
        val squadViewModel: SquadViewModel = flowViewModel(entry)
        val seasonViewModel: SeasonViewModel = flowViewModel(entry)
        val finishRunViewModel: FinishRunViewModel = flowViewModel(entry)
        val nav = navController
        val onBack = remember(nav) { NavigateAction(nav, 0) }
        val onPlayerClick = remember(nav) { DetailRouteAction(nav, 0) }
        val onFinish = remember(squadViewModel, seasonViewModel, nav, finishRunViewModel) {
            ActionLambda(squadViewModel, seasonViewModel, nav, finishRunViewModel, 0)
        }
        DraftScreen(squadViewModel, onBack, { id: Long -> onPlayerClick(id) }, { onFinish() })
    }

    /**
     * Variant 25: the hall of fame, the framed runs (ScreenContent kind 0). The chips filter by
     * tournament: "All" and each tournament that has an entry; a player name opens its detail
     * (looked up by name). The title is the menu entry's label; back pops.
     */
    @Composable
    private fun HallOfFameRoute() {
        val viewModel: app.halloffame.ui.HallOfFameViewModel = viewModel(factory = factory)
        val entries = viewModel.hallOfFame.collectAsState()
        val selectedFilter = remember { mutableStateOf("All") }
        val filters = listOf("All") + entries.value.map { it.tournament.name }.distinct()
        val filtered = entries.value.filter { selectedFilter.value == "All" || it.tournament.name == selectedFilter.value }
        val view = LocalView.current
        val onName = rememberNavigateAction(navController)
        val onBack = remember(navController) { NavigateAction(navController, 1) }
        Scaffold(
            topBar = { RouteTopBar(androidx.compose.ui.res.stringResource(com.brarebex.R.string.action_four), onBack) },
        ) { padding ->
            app.halloffame.ui.ScreenContent(entries, filters, view, filtered, { name: String -> onName(name) }, selectedFilter)(padding)
        }
    }

    /**
     * Variant 11: bingo (GameScreenContent case 3): setup, lobby, board and results by the view
     * model's state. The title is the home tile's label; back pops. The 3rd slot of the content
     * reaches BingoGameScreen, which leaves it unused.
     */
    @Composable
    private fun BingoRoute() {
        val viewModel: app.game.ui2.BingoViewModel = viewModel(factory = factory)
        val state = viewModel.uiState.collectAsState()
        app.ui.JoinLinkEffect("bingo", (state.value as? app.game.ui2.OnlineLobby)?.lobby, { viewModel.startGame(viewModel.boardSize, null) }, viewModel::joinRoom)
        val onBack = remember(navController) { NavigateAction(navController, 0) }
        val content = remember(viewModel) { app.game.GameScreenContent(state, viewModel, { _: Any? -> }, 3) }
        Scaffold(
            topBar = { RouteTopBar(androidx.compose.ui.res.stringResource(com.brarebex.R.string.mode_bingo), onBack) },
        ) { padding -> content(padding) }
    }

    /**
     * Variant 12: career order (GameScreenContent case 4): setup, lobby, rounds and results by the
     * view model's state. The title is the home tile's label; back pops. The 3rd slot of the
     * content reaches RoundPlayingScreen, which leaves it unused.
     */
    @Composable
    private fun CareerRoute() {
        val viewModel: app.game2.CareerViewModel = viewModel(factory = factory)
        val state = viewModel.uiState.collectAsState()
        app.ui.JoinLinkEffect("career", (state.value as? app.game2.OnlineLobby)?.lobby, viewModel::startCareer, viewModel::joinRoom)
        val onBack = remember(navController) { NavigateAction(navController, 0) }
        val content = remember(viewModel) { app.game.GameScreenContent(state, viewModel, { _: Any? -> }, 4) }
        Scaffold(
            topBar = { RouteTopBar(androidx.compose.ui.res.stringResource(com.brarebex.R.string.mode_career), onBack) },
        ) { padding -> content(padding) }
    }

    /**
     * Variant 8: the draft battle (draftScaffold: "Draft Battle" top bar, the co-op phases). A
     * player tapped in the offered team is drafted (CoopViewModel.pick); back pops.
     */
    @Composable
    private fun CoopRoute() {
        val viewModel: app.coop.CoopViewModel = viewModel(factory = factory)
        val coopState = viewModel.uiEvents.collectAsState()
        app.ui.JoinLinkEffect("coop", (coopState.value as? app.coop.CoopLobby)?.status, { viewModel.startCoop(viewModel.formation, viewModel.style, viewModel.tournament, null, null) }, viewModel::joinRoom)
        val onBack = remember(navController) { NavigateAction(navController, 0) }
        val onPick = remember(viewModel) { { player: Any? -> viewModel.pick(player as app.model.Player) } }
        app.util.compose.draftScaffold(viewModel, onPick, onBack)
    }

    /**
     * Variant 24: the cosmetics collection (halloffame ScreenContentLambda, any kind past 6): four
     * sections whose unlocked items can be made active. The title is the More menu's label; back pops.
     */
    @Composable
    private fun CollectionRoute() {
        val viewModel: app.cosmetics.CosmeticsViewModel = viewModel(factory = factory)
        val state = viewModel.uiStateFlow.collectAsState()
        val onBack = remember(navController) { NavigateAction(navController, 9) }
        Scaffold(
            topBar = { RouteTopBar(androidx.compose.ui.res.stringResource(com.brarebex.R.string.action_three), onBack) },
            content = app.halloffame.ui.ScreenContentLambda(viewModel, 7, state) as @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit,
        )
    }

    /**
     * Variant 13: guess who (GameUtils.GuessWhoScreen over app.game.GameViewModel): setup, lobby,
     * board and results (GameScreenContent case 0); "View player" opens the target's detail
     * (looked up by name); back pops.
     */
    @Composable
    private fun GuessWhoRoute() {
        val viewModel: app.game.GameViewModel = viewModel(factory = factory)
        val onViewPlayer = rememberNavigateAction(navController)
        val onBack = remember(navController) { NavigateAction(navController, 0) }
        app.shared.GuessWhoScreen(viewModel, { result: app.game.Finished -> onViewPlayer(result.targetName) }, onBack)
    }

    /** Variant 23: the legend album; a card opens its player's detail (looked up by name). */
    @Composable
    private fun AlbumRoute() {
        val viewModel: CollectionViewModel = viewModel(factory = factory)
        val onAlbumClick = rememberNavigateAction(navController)
        val onBack = remember(navController) { NavigateAction(navController, 1) }
        ComposeSupport.AlbumScreen(viewModel, { name: String -> onAlbumClick(name) }, onBack, currentComposer, 0)
    }

    /**
     * Variant 21: the run history (RunHistoryContent phase 0): the filter chips keep the chosen
     * RunFilter here and the list shown is filtered from it; a run card opens "run_detail/<id>"
     * (DetailRouteAction 3). The title is the menu entry's label; back pops.
     */
    @Composable
    private fun HistoryRoute() {
        val viewModel: app.rundetail.RunHistoryViewModel = viewModel(factory = factory)
        val runs = viewModel.runs.collectAsState()
        val filter = remember { mutableStateOf(app.rundetail.RunFilter.ALL) }
        val filteredRuns = runs.value.orEmpty().filter { filter.value.matches(it) }
        val view = LocalView.current
        val onOpen = remember(navController) { DetailRouteAction(navController, 3) }
        val onBack = remember(navController) { NavigateAction(navController, 0) }
        Scaffold(
            topBar = { RouteTopBar(androidx.compose.ui.res.stringResource(com.brarebex.R.string.action_one), onBack) },
        ) { padding ->
            app.rundetail.RunHistoryContent(runs.value, filteredRuns, view, { id: Long -> onOpen(id) }, filter, 0)(padding)
        }
    }

    /**
     * Variant 22: one run's detail (RunHistoryContent phase 1), loaded by RunDetailLoader for the
     * route's runId; a roster line opens that player's detail by name (ActionHandler 5). The title
     * is the run's formation, or "Run" while none is loaded (RunDetailComposables block 0). Back pops.
     */
    @Composable
    private fun RunDetailRoute(entry: NavBackStackEntry) {
        val runId = entry.arguments?.getLong("runId") ?: 0L
        val viewModel: app.rundetail.RunDetailViewModel = viewModel(factory = factory)
        LaunchedEffect(runId) { RunDetailLoader(viewModel, runId) }
        val state = viewModel.state.collectAsState()
        val view = LocalView.current
        val openByName = rememberNavigateAction(navController)
        val onBack = remember(navController) { NavigateAction(navController, 0) }
        Scaffold(
            topBar = { RouteTopBar({ RunDetailComposables(state, 0).invoke(currentComposer, 0) }, onBack) },
        ) { padding ->
            val run = state.value.run
            if (run != null) {
                app.rundetail.RunHistoryContent(padding, run, state, view) { player: com.brarebex.data.db.entity.RunPlayerEntity ->
                    app.ui.ActionHandler(view, openByName, player, 5)()
                }(padding)
            }
        }
    }

    /**
     * Variant 0: the achievements, one card per achievement (StatsPageContent 12 lists them through
     * ListContent 16 and renderResultRow); the top bar shows the unlocked count and goes back.
     */
    @Composable
    private fun AchievementsRoute() {
        val viewModel: achievement.AchievementViewModel = viewModel(factory = factory)
        val items = viewModel.items.collectAsState()
        val onBack = remember(navController) { NavigateAction(navController, 0) }
        Scaffold(
            topBar = app.season.achievementsContent(items.value.count { it.unlocked }, 0, onBack),
            content = { padding -> app.halloffame.ui.StatsPageContent(items, 12)(padding, currentComposer, 0) },
        )
    }

    /**
     * Variant 1: the Dream Book, the perfect runs newest first (StatsPageContent 0: the empty text,
     * or ListContent 2's "Perfect Run" cards). The title is the menu entry's label; back pops.
     */
    @Composable
    private fun DreamBookRoute() {
        val viewModel: app.halloffame.ui.RunViewModel = viewModel(factory = factory)
        val runs = viewModel.runs.collectAsState()
        val onBack = remember(navController) { NavigateAction(navController, 0) }
        Scaffold(
            topBar = { RouteTopBar(androidx.compose.ui.res.stringResource(com.brarebex.R.string.action_five), onBack) },
            content = app.halloffame.ui.StatsPageContent(runs, 0) as @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit,
        )
    }

    /**
     * Variant 6: the stats page (GameScreenContent case 2), filled once by RunSummaryLoader; a
     * spinner shows until the summary is there. The Draft section lists the run figures and the
     * Collection section the album/achievement counts (which figure goes where is a guess). The
     * title is the menu entry's label; back pops.
     */
    @Composable
    private fun StatsRoute() {
        val viewModel: T4.RunRepository = viewModel(factory = factory)
        LaunchedEffect(Unit) { T4.RunSummaryLoader(viewModel).load() }
        val summaryState = viewModel.summary.collectAsState()
        val onBack = remember(navController) { NavigateAction(navController, 0) }
        Scaffold(
            topBar = { RouteTopBar(androidx.compose.ui.res.stringResource(com.brarebex.R.string.action_seven), onBack) },
        ) { padding ->
            val summary = summaryState.value
            if (summary == null) {
                androidx.compose.foundation.layout.Box(
                    androidx.compose.ui.Modifier.fillMaxSize().padding(padding),
                    contentAlignment = androidx.compose.ui.Alignment.Center,
                ) { androidx.compose.material3.CircularProgressIndicator() }
            } else {
                val draftEntries = listOf(
                    "Runs" to summary.totalRuns, "Campaigns won" to summary.campaignsWonTotal,
                    "Points scored" to summary.totalScored, "Points conceded" to summary.totalConceded,
                    "Perfect runs" to summary.perfectRuns,
                )
                val collectionEntries = listOf(
                    "Album cards" to summary.albumCards, "Achievements unlocked" to summary.achievementsUnlocked,
                )
                app.game.GameScreenContent(summaryState, draftEntries, collectionEntries, 2)(padding)
            }
        }
    }

    /**
     * Variant 4: the coach level (ScreenContentLambda 2) with its title "Coach Level N" (as
     * RunDetailComposables 3 draws it); the bar animates to the level progress. "Perks" opens trainer_perk (NavigateAction 6); back and
     * "Done" pop (NavigateAction 7).
     */
    @Composable
    private fun LevelRoute() {
        val viewModel: app.perks.ProgressionViewModel = viewModel(factory = factory)
        val state = viewModel.uiState.collectAsState()
        // Read again each time the screen comes back, so points spent on the perk screen are gone.
        LaunchedEffect(viewModel) { viewModel.reload() }
        val progress = androidx.compose.animation.core.animateFloatAsState(state.value.levelProgress, label = "level")
        val onPerks = remember(navController) { NavigateAction(navController, 6) }
        val onBack = remember(navController) { NavigateAction(navController, 7) }
        val view = LocalView.current
        Scaffold(
            topBar = {
                RouteTopBar({ RunDetailComposables(state, 3).invoke(currentComposer, 0) }, onBack) {
                    androidx.compose.material3.TextButton(onClick = onPerks) { androidx.compose.material3.Text("Perks") }
                }
            },
        ) { padding ->
            app.betting.ScreenContentLambda(progress, view, onBack, state, 2)(padding)
        }
    }

    /**
     * Variant 5: the trainer perks (PerkList), titled by RunDetailComposables 4 ("Coach Perks — N
     * available"); back pops (NavigateAction 8).
     */
    @Composable
    private fun PerkRoute() {
        val viewModel: app.perks.ProgressionViewModel = viewModel(factory = factory)
        val state = viewModel.uiState.collectAsState()
        val onBack = remember(navController) { NavigateAction(navController, 8) }
        Scaffold(
            topBar = { RouteTopBar({ RunDetailComposables(state, 4).invoke(currentComposer, 0) }, onBack) },
        ) { padding ->
            app.perks.PerkList(padding, state, LocalView.current, viewModel)
        }
    }

    /**
     * Variant 3: the week's three missions (HintPanelContent.MissionList); the view model draws,
     * measures and pays them when created. The title is the More menu's label; back pops
     * (NavigateAction 5).
     */
    @Composable
    private fun WeeklyMissionsRoute() {
        val viewModel: app.missions.WeeklyMissionViewModel = viewModel(factory = factory)
        val missions = viewModel.missions.collectAsState()
        val reduceMotion = app.accessibility.isReducedMotionEnabled()
        val onBack = remember(navController) { NavigateAction(navController, 5) }
        Scaffold(
            topBar = { RouteTopBar(androidx.compose.ui.res.stringResource(com.brarebex.R.string.action_eight), onBack) },
        ) { padding ->
            app.game.HintPanelContent(0, missions, reduceMotion).MissionList(padding)
        }
    }

    /**
     * Variant 2: the daily challenge (DailyChallengeContent); the title is "Daily Challenge:
     * <nation>" (RunDetailComposables' last block, arity 14). Back pops (NavigateAction 3); the finished screen's Leaderboard opens "leaderboard".
     */
    @Composable
    private fun DailyChallengeRoute() {
        val viewModel: app.dailychallenge.DailyChallengeViewModel = viewModel(factory = factory)
        val state = viewModel.readOnlyState.collectAsState()
        val view = LocalView.current
        val reduceMotion = app.accessibility.isReducedMotionEnabled()
        val onBack = remember(navController) { NavigateAction(navController, 3) }
        val onLeaderboard = remember(navController) { NavigateAction(navController, 2) }
        Scaffold(
            topBar = { RouteTopBar({ RunDetailComposables(state, 14).invoke(currentComposer, 0) }, onBack) },
        ) { padding ->
            app.dailychallenge.DailyChallengeContent(view, viewModel, onLeaderboard, state, reduceMotion)(padding)
        }
    }

    /**
     * Variant 9: predictions. The top bar is ScreenContent (title with the capital and its
     * sparkline, back, and Reset while today's daily bonus is unclaimed); the body is the phase
     * content (betting ScreenContentLambda 1) with the slip's snackbar. The intro's second action
     * opens the leaderboard (NavigateHomeAction 4); back pops (NavigateAction 0).
     */
    @Composable
    private fun PredictionsRoute() {
        val viewModel: app.betting.BettingViewModel = viewModel(factory = factory)
        val phase = viewModel.betting.collectAsState()
        val capital = viewModel.capital.collectAsState()
        val history = remember(viewModel) { mutableStateOf(viewModel.capitalHistory.value) }
        val message = remember(viewModel) { mutableStateOf(viewModel.message.value) }
        LaunchedEffect(viewModel) { viewModel.capitalHistory.collect { history.value = it } }
        LaunchedEffect(viewModel) { viewModel.message.collect { message.value = it } }
        val context = androidx.compose.ui.platform.LocalContext.current
        val store = remember(context) { app.prefs.DailyBonusPrefs(context.applicationContext) }
        val today = java.time.LocalDate.now().toEpochDay()
        val claimed = remember(store) { mutableStateOf(true) }
        LaunchedEffect(store) { store.lastClaimedEpochDay.collect { claimed.value = it == today } }
        // The capital pulses when it changes.
        val coinScale = remember(viewModel) { androidx.compose.animation.core.Animatable(1f) }
        LaunchedEffect(capital.value) {
            coinScale.animateTo(1.2f, androidx.compose.animation.core.tween(120))
            coinScale.animateTo(1f, androidx.compose.animation.core.tween(120))
        }
        val scale = remember(coinScale) { androidx.compose.runtime.derivedStateOf { coinScale.value } }
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val snackbar = remember { androidx.compose.material3.SnackbarHostState() }
        LaunchedEffect(message.value) { app.betting.QueryRunnerSuspend(snackbar, viewModel, message)() }
        val onBack = remember(navController) { NavigateAction(navController, 0) }
        val onLeaderboard = remember(navController) { NavigateHomeAction(navController, 4) }
        val topBar = app.betting.ScreenContent(capital, scale, history, onBack, viewModel, scope, store, claimed)
        Scaffold(topBar = { topBar.invoke(currentComposer, 0) }) { padding ->
            app.betting.ScreenContentLambda(snackbar, phase, viewModel, { onLeaderboard() })(padding)
        }
    }

    @Composable
    private fun HomeRoute() {
        val viewModel: HomeViewModel = viewModel(factory = factory)
        val nav = navController
        // The callbacks follow HomeScreen's parameter order: NavigateAction 14-29 and
        // NavigateHomeAction 1 (history) and 0 (guess who).
        val actions = remember(nav) {
            listOf(
                NavigateAction(nav, 14), NavigateHomeAction(nav, 1), NavigateAction(nav, 15),
                NavigateAction(nav, 16), NavigateAction(nav, 17), NavigateAction(nav, 18),
                NavigateAction(nav, 19), NavigateAction(nav, 20), NavigateAction(nav, 21),
                NavigateAction(nav, 22), NavigateAction(nav, 23), NavigateAction(nav, 24),
                NavigateAction(nav, 25), NavigateAction(nav, 26), NavigateAction(nav, 27),
                NavigateAction(nav, 28), NavigateAction(nav, 29), NavigateHomeAction(nav, 0),
            )
        }
        ComposeSupport.HomeScreen(
            viewModel, actions[0], actions[1], actions[2], actions[3], actions[4], actions[5],
            actions[6], actions[7], actions[8], actions[9], actions[10], actions[11], actions[12],
            actions[13], actions[14], actions[15], actions[16], actions[17], currentComposer, 0,
        )
    }
}

/** The draft flow's name for the route-content class. */
typealias NavRoute = RouteLambda

private val routeContent: @Composable (RouteLambda, NavBackStackEntry) -> Unit = { route, entry ->
    route.Content(entry)
}

/** A route's top bar titled [title]. */
@Composable
private fun RouteTopBar(title: String, onBack: () -> Unit) = RouteTopBar({ androidx.compose.material3.Text(title) }, onBack)

/**
 * A route's top bar: the [title] slot (e.g. a RunDetailComposables block, called through its own
 * type), "←" calling [onBack], and [actions].
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
private fun RouteTopBar(
    title: @Composable () -> Unit,
    onBack: () -> Unit,
    actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {},
) {
    androidx.compose.material3.TopAppBar(
        title = title,
        navigationIcon = {
            androidx.compose.material3.TextButton(onClick = onBack) {
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.brarebex.R.string.back_arrow))
            }
        },
        actions = actions,
    )
}
