package app.navigation

import H1.D_2
import M.N0_2
import M.W_2
import M.Y_2
import P.w_2
import X4.F_2
import Y3.r_2
import app.betting.Betting
import betting.BettingAction
import app.betting.BettingViewModel
import betting.Finished
import betting.Intro
import betting.Loading
import app.betting.Reveal
import app.betting.Round
import app.coop.CoopState
import app.coop.CoopViewModel
import coop.Drafting
import coop.Menu
import app.coop.OnlineLobby
import coop.PickCallback
import coop.RoundResult
import app.coop.SeriesOver
import coop.Waiting
import coopui.CoopScreens
import app.prefs.ScreenState
import online.OnlineScreens
import refs.ActionReference
import refs.StringActionReference
import app.draft.ui.SelectionHandler
import squad.SquadAction
import start.StartScreen
import ui.Screens
import y.t_2

/**
 * One callable draws three screens, chosen by variant: 0 is the start screen, 1 the betting flow,
 * and any other value the coop flow. viewModel, extra and entry are cast to each variant's types,
 * so a mismatched pairing throws ClassCastException while drawing.
 */
public class ScreenContentLambda(
    @JvmField public val viewModel: Any?,
    @JvmField public val variant: Int,
    @JvmField public val extra: Any?
) : k5.g {
  public override fun g(
    animatedScope: Any?,
    entry: Any?,
    composerArg: Any?,
    changed: Any?,
  ): Any {
    when (variant) {
      0 -> {
        val composer = composerArg as P.o_2
        // Coroutine scope remembered for the lifetime of the composition
        var scopeHolder = composer.M()
        val empty = P.k_2.a
        // The scope is built only while the slot still holds the empty marker. Later passes keep
        // that first scope instead of making a new one.
        if (scopeHolder === empty) {
          val createdScope = P.d_2.A(composer)
          val holder = w_2(createdScope)
          composer.g0(holder)
          scopeHolder = holder
        }
        val scope = (scopeHolder as w_2).n
        composer.W(492008978)
        val scopeChanged = composer.i(scope)
        val screenState = viewModel as ScreenState
        val stateChanged = scopeChanged or composer.i(screenState)
        val navController = extra as D_2
        // The click action captures scope, screenState and navController. It is rebuilt only when
        // one of the three changed or nothing is stored yet. Otherwise StartScreen gets the same
        // instance as before.
        val invalid = stateChanged or composer.i(navController)
        var onClick = composer.M()
        if (invalid || onClick === empty) {
          onClick = SquadAction(scope, screenState, navController, 7)
          composer.g0(onClick)
        }
        val action = onClick as k5.a_2
        composer.q(false)
        StartScreen.Content(action, composer, 0)
        return F_2.a
      }
      1 -> {
        // The betting branch expects a Betting entry. Any other type throws here before any layout
        // is emitted.
        val state = entry as Betting
        val composer = composerArg as P.o_2
        val spacing = y.k_2.g(12)
        val modifier = b0.l_2.a
        val columnPolicy = t_2.a(spacing, b0.b_2.z, composer, 6)
        val keyHash = composer.P_3
        val locals = composer.n()
        val materialized = b0.a_2.c(composer, modifier)
        val factory = y0.i_2.b
        // Emit the column layout node
        composer.a0()
        if (composer.O) {
          composer.m(factory)
        } else {
          composer.j0()
        }
        val setPolicy = y0.i_2.e
        P.d_2.V(composer, columnPolicy, setPolicy)
        val setLocals = y0.i_2.d
        P.d_2.V(composer, locals, setLocals)
        val setKeyHash = y0.i_2.f
        if (composer.O || composer.M() != keyHash) {
          r_2.u(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = y0.i_2.c
        P.d_2.V(composer, materialized, setModifier)
        val bettingViewModel = viewModel as BettingViewModel
        // In every branch, each W call is followed by a q(false) before the branch ends. The
        // shared q(true) after the branches pairs with the a0 above. Keep these matched when
        // adding a branch.
        if (state is Intro) {
          composer.W(-796577177)
          composer.W(-796576496)
          val vmChanged = composer.i(bettingViewModel)
          var onAction = composer.M()
          // BettingAction is keyed only on bettingViewModel, so a new view model gives a new
          // action.
          if (vmChanged || onAction === P.k_2.a) {
            onAction = BettingAction(bettingViewModel, 1)
            composer.g0(onAction)
          }
          val action = onAction as k5.c_2
          composer.q(false)
          // In this variant, extra must be a k5.a_2.
          Screens.BettingIntro(action, extra as k5.a_2, composer, 0)
          composer.q(false)
        } else if (state is Loading) {
          composer.W(-796572102)
          val centered = b0.b_2.A
          // Loading nests a second, centred column. It reuses the outer factory and setters but
          // has its own policy, key hash and modifier. That is why it closes twice.
          val loadingPolicy = t_2.a(y.k_2.c, centered, composer, 48)
          val loadingKeyHash = composer.P_3
          val loadingLocals = composer.n()
          val loadingModifier = b0.a_2.c(composer, modifier)
          composer.a0()
          if (composer.O) {
            composer.m(factory)
          } else {
            composer.j0()
          }
          P.d_2.V(composer, loadingPolicy, setPolicy)
          P.d_2.V(composer, loadingLocals, setLocals)
          if (composer.O || composer.M() != loadingKeyHash) {
            r_2.u(loadingKeyHash, composer, loadingKeyHash, setKeyHash)
          }
          P.d_2.V(composer, loadingModifier, setModifier)
          N0_2.a(null, (composer.l(Y_2.a) as W_2).a, 0.0f, 0L, 0, composer, 0, 29)
          composer.q(true)
          composer.q(false)
        } else if (state is Round) {
          composer.W(-796564609)
          Screens.BettingRound(state, bettingViewModel, composer, 582)
          composer.q(false)
        } else if (state is Reveal) {
          composer.W(-796561954)
          Screens.BettingReveal(state, bettingViewModel, composer, 72)
          composer.q(false)
        } else {
          // Finished is the last known Betting subtype. Any other subtype closes its group and
          // throws NoWhenBranchMatchedException. A new subtype needs its own branch above.
          if (state !is Finished) {
            composer.W(-796578648)
            composer.q(false)
            throw NoWhenBranchMatchedException()
          }
          composer.W(-796559264)
          Screens.BettingFinished(state, bettingViewModel, composer, 64)
          composer.q(false)
        }
        composer.q(true)
        return F_2.a
      }
      else -> {
        // The coop branch expects a CoopState entry and a CoopViewModel. Any other type throws
        // ClassCastException.
        val state = entry as CoopState
        val composer = composerArg as P.o_2
        val spacing = y.k_2.g(12)
        val modifier = b0.l_2.a
        val columnPolicy = t_2.a(spacing, b0.b_2.z, composer, 6)
        val keyHash = composer.P_3
        val locals = composer.n()
        val materialized = b0.a_2.c(composer, modifier)
        val factory = y0.i_2.b
        // Emit the column layout node
        composer.a0()
        if (composer.O) {
          composer.m(factory)
        } else {
          composer.j0()
        }
        P.d_2.V(composer, columnPolicy, y0.i_2.e)
        P.d_2.V(composer, locals, y0.i_2.d)
        val setKeyHash = y0.i_2.f
        if (composer.O || composer.M() != keyHash) {
          r_2.u(keyHash, composer, keyHash, setKeyHash)
        }
        P.d_2.V(composer, materialized, y0.i_2.c)
        val empty = P.k_2.a
        val coopViewModel = viewModel as CoopViewModel
        if (state is Drafting) {
          composer.W(1956693527)
          val availableState = P.d_2.x(coopViewModel.availablePlayers, composer, 0)
          val draftedState = P.d_2.x(coopViewModel.draftedPlayers, composer, 0)
          // Both values are cast to List<*>. A non-list value throws here.
          val available = availableState.value as List<*>
          val drafted = draftedState.value as List<*>
          composer.W(1171510495)
          val pickChanged = composer.i(coopViewModel)
          var onPick = composer.M()
          // PickCallback and SelectionHandler are each keyed only on coopViewModel.
          if (pickChanged || onPick === empty) {
            onPick = PickCallback(coopViewModel)
            composer.g0(onPick)
          }
          val pickHandler = onPick as k5.j
          composer.q(false)
          composer.W(1171519447)
          val selectChanged = composer.i(coopViewModel)
          var onSelect = composer.M()
          if (selectChanged || onSelect === empty) {
            onSelect = SelectionHandler(coopViewModel, 2)
            composer.g0(onSelect)
          }
          val selectHandler = onSelect as k5.h_2
          composer.q(false)
          CoopScreens.DraftingScreen(available, drafted, pickHandler, selectHandler, composer, 0)
          composer.q(false)
        } else if (state is OnlineLobby) {
          composer.W(1957668198)
          composer.W(1171532205)
          val createChanged = composer.i(coopViewModel)
          var createRoom = composer.M()
          if (createChanged || createRoom === empty) {
            // The strings name CoopViewModel.createRoom with descriptor ()V, meaning no arguments
            // and no return value.
            val reference = ActionReference(0, coopViewModel, CoopViewModel::class.java, "createRoom", "createRoom()V", 0, 16)
            composer.g0(reference)
            createRoom = reference
          }
          val onCreateRoom = createRoom as q5.f_2
          composer.q(false)
          composer.W(1171534162)
          val retryChanged = composer.i(coopViewModel)
          var retryConnection = composer.M()
          if (retryChanged || retryConnection === empty) {
            val reference = ActionReference(0, coopViewModel, CoopViewModel::class.java, "retryConnection", "retryConnection()V", 0, 17)
            composer.g0(reference)
            retryConnection = reference
          }
          val onRetry = retryConnection as q5.f_2
          composer.q(false)
          composer.W(1171536235)
          val joinChanged = composer.i(coopViewModel)
          var joinRoom = composer.M()
          if (joinChanged || joinRoom === empty) {
            // Unlike the other three, this reference is built with 1 and a one-String descriptor.
            // It is passed on as k5.c_2 rather than k5.a_2.
            joinRoom = StringActionReference(1, coopViewModel, CoopViewModel::class.java, "joinRoom", "joinRoom(Ljava/lang/String;)V", 0, 5)
            composer.g0(joinRoom)
          }
          val onJoinRoom = joinRoom as q5.f_2
          composer.q(false)
          composer.W(1171538285)
          val quickChanged = composer.i(coopViewModel)
          var quickMatch = composer.M()
          if (quickChanged || quickMatch === empty) {
            val reference = ActionReference(0, coopViewModel, CoopViewModel::class.java, "quickMatch", "quickMatch()V", 0, 18)
            composer.g0(reference)
            quickMatch = reference
          }
          val onQuickMatch = quickMatch as q5.f_2
          composer.q(false)
          // Arguments go in the order create, join, quick match, retry. This differs from the
          // order the references are built, so match them by name.
          OnlineScreens.LobbyScreen(
              state.status,
              onCreateRoom as k5.a_2,
              onJoinRoom as k5.c_2,
              onQuickMatch as k5.a_2,
              onRetry as k5.a_2,
              "coop",
              composer,
              196608
          )
          composer.q(false)
        } else if (state is Menu) {
          composer.W(1171542913)
          // Here extra must be a k5.c_2, unlike the betting variant's k5.a_2.
          CoopScreens.MenuScreen(coopViewModel, extra as k5.c_2, composer, 6)
          composer.q(false)
        } else if (state is Waiting) {
          composer.W(1171546120)
          CoopScreens.WaitingScreen(0, composer)
          composer.q(false)
        } else if (state is RoundResult) {
          composer.W(1171548344)
          CoopScreens.ResultScreen(state, coopViewModel, composer, 0)
          composer.q(false)
        } else {
          // SeriesOver is the last known CoopState subtype. Any other subtype throws after its
          // group is closed.
          if (state !is SeriesOver) {
            composer.W(1171496834)
            composer.q(false)
            throw NoWhenBranchMatchedException()
          }
          composer.W(1171551031)
          CoopScreens.SeriesOverScreen(state, coopViewModel, composer, 0)
          composer.q(false)
        }
        composer.q(true)
        return F_2.a
      }
    }
  }
}
