package app.halloffame.ui

import achievement.AchievementItem

import app.model.Achievement
import app.model.CardFrameUnlock
import app.model.CoinsReward
import app.model.NoReward
import app.model.Rerolls
import app.model.ScoreAnimationUnlock
import app.model.SkinUnlock
import app.model.ThemeUnlock

import actions.AchievementLambda
import app.ui.ActionLambda

import android.view.View

import com.brarebex.data.db.entity.AlbumEntity
import com.brarebex.data.db.entity.RunEntity

import app.court.ui.ButtonStyles
import app.court.ui.StatBadgeRenderer

import app.cosmetics.CollectionUiState
import app.cosmetics.CosmeticsViewModel
import app.cosmetics.SkinSelectCallback

import app.draft.ui.FinishedResult
import app.draft.ui.GameViewModel
import app.draft.ui.OnlineFinishedResult
import app.draft.ui.OnlineLobby
import app.draft.ui.PlayingState
import app.draft.ui.RoomUiState
import app.draft.ui.RoomUiStateEmpty
import app.draft.ui.RoomUiStateLoading
import app.draft.ui.RoundResult
import app.draft.ui.SelectionHandler
import app.draft.ui.ViewModelAction

import app.quiz.ui.AppHelpers

import helpers.ComposeNodeUpdater

import java.text.DateFormat
import java.util.Date

import app.missions.MissionClickLambda
import app.missions.MissionProgress

import app.online.OnlineComposables

import app.game.FunctionReferenceAdapter
import app.game.ParameterizedFunctionReferenceAdapter

import sections.ItemSection

import topbar.TopBarIcons

/**
 * Composable content for several screens; [kind] selects which content is emitted,
 * [target] and [data] carry the values that content needs.
 */
class ScreenContentLambda(
    val target: Any?,
    val kind: Int,
    val data: Any?,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Builds the message-card variant (kind 4). The arguments are swapped on the way through: the
     * callback becomes target and the nullable message becomes data, which is the layout branch 4
     * casts back.
     */
    constructor(data: String?, target: () -> Unit) : this(target, 4, data)

    /**
     * Every branch casts p1, p2, p3, target and data to fixed types, so kind must match what was
     * passed in. A target or data of another type fails with ClassCastException before anything is
     * emitted. Kinds outside 0..6, including negatives, fall to the cosmetics branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // Perfect run card
            0 -> run {
                val padding = p1 as y.w_2
                val composer = p2 as P.o_2
                // Only when bit 0x1 of p3 is clear and bit 0x10 is set is composer.D() consulted.
                // If it is true, composer.Q() is called and the card is not emitted. With p3 =
                // 0x10 the check runs; with p3 = 0x11 or 0 the card is always emitted. The same
                // test opens kinds 1, 2, 4, 5 and 6.
                if (((p3 as Number).toInt() and 0x11) == 0x10) {
                    if (composer.D()) {
                        composer.Q();
                        return
                    }
                }
                val modifierCompanion = b0.l_2.a
                val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, 12f)
                val columnMeasurePolicy = y.t_2.a(y.k_2.c, b0.b_2.z, composer, 0)
                val i = composer.P_3
                val composition = composer.n()
                val modifierComposed = b0.a_2.c(composer, modifier)
                val function0 = y0.i_2.b
                // Each composer.a0() opened here is matched by one later composer.q(true). This
                // card opens three (column, outer row, inner row) and closes them at 158, 163 and
                // 182. Adding or removing one side unbalances every later call.
                composer.a0()
                if (composer.O) {
                    composer.m(function0)
                } else {
                    composer.j0()
                }
                val setter1 = y0.i_2.e
                P.d_2.V(composer, columnMeasurePolicy, setter1)
                val setter2 = y0.i_2.d
                P.d_2.V(composer, composition, setter2)
                val function02 = y0.i_2.f
                if (composer.O || composer.M() != i) {
                    ComposeNodeUpdater.updateKeyHash(i, composer, i, function02)
                }
                val setter3 = y0.i_2.c
                P.d_2.V(composer, modifierComposed, setter3)
                val fillModifier = androidx.compose.foundation.layout.c_2.a
                val centerAlign = y.k_2.g
                val centerAlign2 = b0.b_2.x
                val rowMeasurePolicy = y.T_2.a(centerAlign, centerAlign2, composer, 54)
                val i2 = composer.P_3
                val position2 = composer.n()
                val fillWidthFraction = b0.a_2.c(composer, fillModifier)
                composer.a0()
                if (composer.O) {
                    composer.m(function0)
                } else {
                    composer.j0()
                }
                P.d_2.V(composer, rowMeasurePolicy, setter1)
                P.d_2.V(composer, position2, setter2)
                if (composer.O || composer.M() != i2) {
                    ComposeNodeUpdater.updateKeyHash(i2, composer, i2, function02)
                }
                P.d_2.V(composer, fillWidthFraction, setter3)
                val centerAlign3 = y.k_2.a
                val centerAlign4 = b0.b_2.x
                val rowMeasurePolicy2 = y.T_2.a(centerAlign3, centerAlign4, composer, 48)
                val i3 = composer.P_3
                val p0 = composer.n()
                val p10 = b0.a_2.c(composer, modifierCompanion)
                composer.a0()
                if (composer.O) {
                    composer.m(function0)
                } else {
                    composer.j0()
                }
                P.d_2.V(composer, rowMeasurePolicy2, setter1)
                P.d_2.V(composer, p0, setter2)
                if (composer.O || composer.M() != i3) {
                    ComposeNodeUpdater.updateKeyHash(i3, composer, i3, function02)
                }
                P.d_2.V(composer, p10, setter3)
                val typography = M.E2_2.a
                val appTypography = composer.l(typography) as M.D2_2
                val titleLarge = appTypography.h
                val bold = M0.u_2.u
                val colorScheme = M.Y_2.a
                val appColors = composer.l(colorScheme) as M.W_2
                val p5 = appColors.a
                M.v2_2.b("Perfect Run", null, p5, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleLarge, composer, 196614, 0, 65498)
                val fillMaxWidth = 4f
                y.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(modifierCompanion, fillMaxWidth))
                val appColors2 = composer.l(colorScheme) as M.W_2
                val p = appColors2.a
                StatBadgeRenderer.instance.render(16, p, composer, 390)
                // Closes the inner row, then 163 closes the outer row, so the subtitle text sits
                // in the outer row after the title-and-badge row.
                composer.q(true)
                val string2 = this.data as String
                val appTypography2 = composer.l(typography) as M.D2_2
                val bodyMedium = appTypography2.l
                M.v2_2.b(string2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 65534)
                composer.q(true)
                y.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, fillMaxWidth))
                val runEntity = this.target as RunEntity
                val formation = runEntity.formation
                val tournament = runEntity.tournament
                val name = tournament.name
                M.v2_2.b("$formation · ${runEntity.style} · $name", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((composer.l(typography) as M.D2_2).l), composer, 0, 0, 65534)
                val totalScored = runEntity.totalScored
                val totalConceded = runEntity.totalConceded
                // Example: totalScored 12 and totalConceded 4 give "12-4".
                val sb = java.lang.StringBuilder()
                sb.append(totalScored)
                sb.append('-')
                sb.append(totalConceded)
                val scoreStr = sb.toString()
                val appTypography3 = composer.l(typography) as M.D2_2
                val bodySmall = appTypography3.o
                val appColors3 = composer.l(colorScheme) as M.W_2
                // Shadows the invoke parameter p2. composer was taken from it earlier, so nothing
                // later needs the parameter.
                val p2 = appColors3.s
                M.v2_2.b(scoreStr, null, p2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 65530)
                composer.q(true)
                return
            }
            // Top app bar action button
            1 -> run {
                val scope = p1 as y.V_2
                val composer = p2 as P.o_2
                if (((p3 as Number).toInt() and 0x11) == 0x10) {
                    if (composer.D()) {
                        composer.Q();
                        return
                    }
                }
                // composer.W(key) opens a group that composer.q(false) at 211 closes. Every W in
                // this class is paired with one q(false) on each path, including the throwing
                // branch at 475.
                composer.W(76430114)
                val target2 = target as View

                val viewChanged = composer.i(target2)
                val callback = data as () -> Unit
                val isChanged = viewChanged or composer.g(callback)
                val existing = composer.M()
                val onClick =
                    (if (isChanged || existing === P.k_2.a) {
                        val newLambda = ActionLambda(target2, callback, 1)
                        composer.g0(newLambda)
                        newLambda
                    } else {
                        existing
                    }) as () -> Unit

                composer.q(false)
                M.T0_2.j(onClick, null, false, null, null, null, TopBarIcons.actionIcon, composer, 805306368, 510)
                return
            }
            // Weekly mission card
            2 -> run {
                val padding = p1 as y.w_2
                val composer = p2 as P.o_2
                if (((p3 as Number).toInt() and 0x11) == 0x10) {
                    if (composer.D()) {
                        composer.Q();
                        return
                    }
                }
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                val paddingModifier = androidx.compose.foundation.layout.a_2.j(fillMaxWidth, 12f)
                val centerAlign = y.k_2.g(4f)
                val centerAlign2 = b0.b_2.z
                val columnMeasurePolicy = y.t_2.a(centerAlign, centerAlign2, composer, 6)
                val i = composer.P_3
                val composition = composer.n()
                val padding2 = b0.a_2.c(composer, paddingModifier)
                val function0 = y0.i_2.b
                composer.a0()
                if (composer.O) {
                    composer.m(function0)
                } else {
                    composer.j0()
                }
                val setter1 = y0.i_2.e
                P.d_2.V(composer, columnMeasurePolicy, setter1)
                val setter2 = y0.i_2.d
                P.d_2.V(composer, composition, setter2)
                val function02 = y0.i_2.f
                if (composer.O || composer.M() != i) {
                    ComposeNodeUpdater.updateKeyHash(i, composer, i, function02)
                }
                val setter3 = y0.i_2.c
                P.d_2.V(composer, padding2, setter3)
                // target must be a MissionProgress and data must be the state object cast at 257.
                // The click lambda for the bar is cached against that state object.
                val missionProgress = this.target as MissionProgress
                val weeklyMissionEntity = missionProgress.mission
                val title = weeklyMissionEntity.title
                val appButtonTypography = M.T0_2.p(composer)
                val titleMedium = appButtonTypography.h
                M.v2_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleMedium, composer, 0, 0, 65534)
                composer.W(-1477861980)
                val c0 = data as P.S0_2<*>

                val stateChanged = composer.g(c0)
                val prevCompanion = composer.M()
                val onClickC0 =
                    (if (stateChanged || prevCompanion === P.k_2.a) {
                        val newC0Wrapper = MissionClickLambda(c0, 0)
                        composer.g0(newC0Wrapper)
                        newC0Wrapper
                    } else {
                        prevCompanion
                    }) as () -> Float

                composer.q(false)
                val completed = missionProgress.completed
                // A completed mission uses colour j for the bar. An incomplete one uses a, and the
                // text colour below follows the same flag, so both switch together.
                val n: Long = if (completed) {
                    composer.W(-1477856928)
                    val appButtonColors = M.T0_2.n(composer)
                    appButtonColors.j
                } else {
                    composer.W(-1477855649)
                    val appButtonColors2 = M.T0_2.n(composer)
                    appButtonColors2.a
                }
                composer.q(false)
                M.N0_2.b(onClickC0, fillMaxWidth, n, 0L, 0, 0.0f, null, composer, 48, 120)
                val current = missionProgress.current
                val target2 = weeklyMissionEntity.target
                val suffix = if (completed) " — complete!" else ""

                // Example: current 3, target 5 gives "3 / 5". Current 5 with completed set gives
                // "5 / 5 — complete!". completed is taken from the flag, not from comparing
                // current to target.
                val text = java.lang.StringBuilder().append(current).append(" / ").append(target2).append(suffix).toString()

                val appButtonTypography2 = M.T0_2.p(composer)
                val bodyMedium = appButtonTypography2.k
                val textColor: Long
                if (completed) {
                    composer.W(-1477845152)
                    val appButtonColors3 = M.T0_2.n(composer)
                    textColor = appButtonColors3.j
                } else {
                    composer.W(-1477843871)
                    val appButtonColors4 = M.T0_2.n(composer)
                    textColor = appButtonColors4.q
                }
                composer.q(false)
                M.v2_2.b(text, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 65530)

                // The label is chosen by the enum's ordinal, so reordering rewardType's constants
                // changes which text each mission shows. Example: ordinal 0 with rewardValue 50
                // gives "Reward: 50 coins". Any ordinal above 2 throws.
                val rewardDisplay = when (weeklyMissionEntity.rewardType.ordinal) {
                    0 -> "${weeklyMissionEntity.rewardValue} coins"
                    1 -> "Skin: ${weeklyMissionEntity.rewardValue}"
                    2 -> "${weeklyMissionEntity.rewardValue} XP"
                    else -> throw NoWhenBranchMatchedException()
                }

                val text2 = "Reward: $rewardDisplay"
                val appButtonTypography3 = M.T0_2.p(composer)
                val bodySmall = appButtonTypography3.o
                val appButtonColors5 = M.T0_2.n(composer)
                val p = appButtonColors5.s
                M.v2_2.b(text2, null, p, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 65530)
                composer.q(true)
                return
            }
            // Game screen body, chosen by the room state
            3 -> run {
                val padding = p1 as y.N_2
                val composer = p2 as P.o_2
                var changed = p3 as Int
                // If bits 0x6 of p3 are both clear, composer.g(padding) fills them: 4 when it
                // returns true, 2 otherwise. With p3 = 0x10 this gives 0x14 or 0x12. Only 0x12
                // passes the next test, so a true result from g always forces the body to be
                // emitted.
                if ((changed and 0x6) == 0) {
                    val changed2 = composer.g(padding);
                    changed = changed or (if (changed2) 4 else 2)
                }
                // 0x13 keeps bits 0x10, 0x2 and 0x1. Only the pattern 0x12 (0x10 set, 0x2 set, 0x1
                // clear) may reach composer.Q().
                if ((changed and 0x13) == 0x12) {
                    if (composer.D()) {
                        composer.Q();
                        return
                    }
                }
                val modifier =
                    androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, padding), 16f)
                val centerAlign = y.k_2.g(12f)
                val centerAlign2 = b0.b_2.z
                val columnMeasurePolicy = y.t_2.a(centerAlign, centerAlign2, composer, 6)
                val i = composer.P_3
                val composition = composer.n()
                val modifierComposed = b0.a_2.c(composer, modifier)
                val function0 = y0.i_2.b
                composer.a0()
                if (composer.O) {
                    composer.m(function0)
                } else {
                    composer.j0()
                }
                val setter1 = y0.i_2.e
                P.d_2.V(composer, columnMeasurePolicy, setter1)
                val setter2 = y0.i_2.d
                P.d_2.V(composer, composition, setter2)
                val function02 = y0.i_2.f
                if (composer.O || composer.M() != i) {
                    ComposeNodeUpdater.updateKeyHash(i, composer, i, function02)
                }
                val setter3 = y0.i_2.c
                P.d_2.V(composer, modifierComposed, setter3)
                // state.value is read once, so every branch below works from the same snapshot of
                // the room state.
                val state = data as P.Z_2<*>
                val value = state.value
                val roomUiState = value as RoomUiState
                val gameViewModel = target as GameViewModel
                if (roomUiState is RoomUiStateLoading) {
                    composer.W(245721197)
                    // highScoreState is read through P.d_2.x, and its value must be a Number; it
                    // is truncated with toInt().
                    val targetRoute = gameViewModel.highScoreState
                    val statsState =
                        P.d_2.x(targetRoute, composer, 0)
                    val fiveTCount = (statsState.value as Number).toInt()
                    composer.W(-1238993997)
                    val i2 = composer.i(gameViewModel)
                    val composition2 = composer.M()
                    val r3 = (if (i2 || composition2 === P.k_2.a) {
                        val callback = SelectionHandler(gameViewModel, 0)
                        composer.g0(callback)
                        callback
                    } else {
                        composition2
                    }) as (Int, Int) -> Unit

                    composer.q(false)
                    composer.W(-1238989030)
                    val i3 = composer.i(gameViewModel)
                    val composition3 = composer.M()
                    val r4 = (if (i3 || composition3 === P.k_2.a) {
                        val newLambda = ViewModelAction(gameViewModel, 4)
                        composer.g0(newLambda)
                        newLambda
                    } else {
                        composition3
                    }) as () -> Unit
                    composer.q(false)
                    AppHelpers.setupScreen(fiveTCount, r3, r4, composer, 0)
                    composer.q(false)
                } else {
                    if (roomUiState is OnlineLobby) {
                        composer.W(246171100)
                        val onlineLobbyRoom = roomUiState.roomId
                        composer.W(-1238982481)
                        val i4 = composer.i(gameViewModel)
                        val composition4 = composer.M()
                        val r8 = (if (i4 || composition4 === P.k_2.a) {
                            // Each adapter is cached against gameViewModel alone. A new view model
                            // instance rebuilds all four references.
                            val ref = FunctionReferenceAdapter(0, gameViewModel, GameViewModel::class.java, "createRoom", "createRoom()V", 0, 3)
                            composer.g0(ref)
                            ref
                        } else {
                            composition4
                        }) as () -> Unit

                        composer.q(false)
                        composer.W(-1238980780)
                        val i5 = composer.i(gameViewModel)
                        val composition5 = composer.M()
                        val r12 = (if (i5 || composition5 === P.k_2.a) {
                            val ref2 = FunctionReferenceAdapter(0, gameViewModel, GameViewModel::class.java, "retryConnection", "retryConnection()V", 0, 4)
                            composer.g0(ref2)
                            ref2
                        } else {
                            composition5
                        }) as () -> Unit

                        composer.q(false)
                        composer.W(-1238978963)
                        val i6 = composer.i(gameViewModel)
                        val composition6 = composer.M()
                        val r16 = (if (i6 || composition6 === P.k_2.a) {
                            val ref3 = ParameterizedFunctionReferenceAdapter(1, gameViewModel, GameViewModel::class.java, "joinRoom", "joinRoom(Ljava/lang/String;)V", 0, 2)
                            composer.g0(ref3)
                            ref3
                        } else {
                            composition6
                        }) as (String) -> Unit

                        composer.q(false)
                        composer.W(-1238977169)
                        val i7 = composer.i(gameViewModel)
                        val composition7 = composer.M()
                        val r20 = (if (i7 || composition7 === P.k_2.a) {
                            val ref4 = FunctionReferenceAdapter(0, gameViewModel, GameViewModel::class.java, "quickMatch", "quickMatch()V", 0, 5)
                            composer.g0(ref4)
                            ref4
                        } else {
                            composition7
                        }) as () -> Unit

                        composer.q(false)
                        // The order here is create, join, quick match, retry, which differs from
                        // the order the references were built in. Swapping two of the () -> Unit
                        // arguments would still compile.
                        OnlineComposables.lobbyScreen(onlineLobbyRoom, r8, r16, r20, r12, "quiz", composer, 196608)
                        composer.q(false)
                    } else {
                        if (roomUiState is RoomUiStateEmpty) {
                            composer.W(-1238973355)
                            M.N0_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                            composer.q(false)
                        } else {
                            if (roomUiState is PlayingState) {
                                composer.W(-1238971178)
                                AppHelpers.playingScreen(roomUiState, gameViewModel, composer, 6)
                                composer.q(false)
                            } else {
                                if (roomUiState is RoundResult) {
                                    composer.W(-1238968838)
                                    AppHelpers.roundResultScreen(roomUiState, gameViewModel, composer, 6)
                                    composer.q(false)
                                } else {
                                    if (roomUiState is FinishedResult) {
                                        composer.W(-1238966473)
                                        AppHelpers.finishedScreen(roomUiState, gameViewModel, composer, 6)
                                        composer.q(false)
                                    } else {
                                        if (roomUiState is OnlineFinishedResult) {
                                            composer.W(-1238964003)
                                            AppHelpers.onlineFinishedScreen(roomUiState, gameViewModel, composer, 0)
                                            composer.q(false)
                                        } else {
                                            // The group is closed before throwing, so a
                                            // RoomUiState subtype not listed above leaves the W/q
                                            // pairing balanced and fails loudly.
                                            composer.W(-1239000631)
                                            composer.q(false)
                                            throw NoWhenBranchMatchedException()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                composer.q(true)
                return
            }
            // Message card with an action button
            4 -> run {
                val padding = p1 as y.w_2
                val composer = p2 as P.o_2
                if (((p3 as Number).toInt() and 0x11) == 0x10) {
                    if (composer.D()) {
                        composer.Q();
                        return
                    }
                }
                val modifierCompanion = b0.l_2.a
                val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, 24f)
                val centerAlign = y.k_2.c
                val centerAlign2 = b0.b_2.A
                val columnMeasurePolicy = y.t_2.a(centerAlign, centerAlign2, composer, 48)
                val i = composer.P_3
                val composition = composer.n()
                val padding2 = b0.a_2.c(composer, modifier)
                val function0 = y0.i_2.b
                composer.a0()
                if (composer.O) {
                    composer.m(function0)
                } else {
                    composer.j0()
                }
                val setter1 = y0.i_2.e
                P.d_2.V(composer, columnMeasurePolicy, setter1)
                val setter2 = y0.i_2.d
                P.d_2.V(composer, composition, setter2)
                val function02 = y0.i_2.f
                if (composer.O || composer.M() != i) {
                    ComposeNodeUpdater.updateKeyHash(i, composer, i, function02)
                }
                val setter3 = y0.i_2.c
                P.d_2.V(composer, padding2, setter3)
                val string = q0.c_2.N(2131689719, composer)
                val appTypography = composer.l(M.E2_2.a) as M.D2_2
                val headlineSmall = appTypography.h
                M.v2_2.b(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headlineSmall, composer, 0, 0, 65534)
                y.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 8f))
                composer.W(-1741865912)
                // A null message falls back to the second text. The W/q(false) pair around the
                // choice is emitted whether or not data is null.
                val string2 = data as String?

                val text: String
                if (string2 == null) {
                    val string3 = q0.c_2.N(2131689720, composer)
                    text = string3
                } else {
                    text = string2
                }

                composer.q(false)
                val appTypography2 = composer.l(M.E2_2.a) as M.D2_2
                val bodyMedium = appTypography2.k
                val colorScheme = M.Y_2.a
                val appColors = composer.l(colorScheme) as M.W_2
                val p4 = appColors.s
                val textOverflow = S0.i_2(3)
                M.v2_2.b(text, null, p4, 0L, null, null, 0L, textOverflow, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 65018)
                y.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 16f))
                val button = ButtonStyles.buttonContent
                // target is the callback passed to the secondary constructor; the button invokes
                // it unchanged.
                M.T0_2.b(target as () -> Unit, null, false, null, null, null, null, null, button, composer, 805306368, 510)
                composer.q(true)
                return
            }
            // Achievement card
            5 -> run {
                val padding = p1 as y.w_2
                val composer = p2 as P.o_2
                if (((p3 as Number).toInt() and 0x11) == 0x10) {
                    if (composer.D()) {
                        composer.Q();
                        return
                    }
                }
                val modifierCompanion = b0.l_2.a
                val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, 12f)
                val centerAlign = y.k_2.g(4f)
                val centerAlign2 = b0.b_2.z
                val columnMeasurePolicy = y.t_2.a(centerAlign, centerAlign2, composer, 6)
                val i = composer.P_3
                val composition = composer.n()
                val padding2 = b0.a_2.c(composer, modifier)
                val function0 = y0.i_2.b
                composer.a0()
                if (composer.O) {
                    composer.m(function0)
                } else {
                    composer.j0()
                }
                val setter1 = y0.i_2.e
                P.d_2.V(composer, columnMeasurePolicy, setter1)
                val setter2 = y0.i_2.d
                P.d_2.V(composer, composition, setter2)
                val function02 = y0.i_2.f
                if (composer.O || composer.M() != i) {
                    ComposeNodeUpdater.updateKeyHash(i, composer, i, function02)
                }
                val setter3 = y0.i_2.c
                P.d_2.V(composer, padding2, setter3)
                val fillModifier = androidx.compose.foundation.layout.c_2.a
                val centerAlign3 = y.k_2.g
                val centerAlign4 = b0.b_2.x
                val rowMeasurePolicy = y.T_2.a(centerAlign3, centerAlign4, composer, 54)
                val i2 = composer.P_3
                val position = composer.n()
                val fillWidthFraction = b0.a_2.c(composer, fillModifier)
                composer.a0()
                if (composer.O) {
                    composer.m(function0)
                } else {
                    composer.j0()
                }
                P.d_2.V(composer, rowMeasurePolicy, setter1)
                P.d_2.V(composer, position, setter2)
                if (composer.O || composer.M() != i2) {
                    ComposeNodeUpdater.updateKeyHash(i2, composer, i2, function02)
                }
                P.d_2.V(composer, fillWidthFraction, setter3)
                val centerAlign5 = y.k_2.g(8f)
                val centerAlign6 = b0.b_2.x
                val rowMeasurePolicy2 = y.T_2.a(centerAlign5, centerAlign6, composer, 54)
                val i3 = composer.P_3
                // This local shadows the invoke parameter p3 for the rest of the branch. The skip
                // check above already read the parameter.
                val p3 = composer.n()
                val p10 = b0.a_2.c(composer, modifierCompanion)
                composer.a0()
                if (composer.O) {
                    composer.m(function0)
                } else {
                    composer.j0()
                }
                P.d_2.V(composer, rowMeasurePolicy2, setter1)
                P.d_2.V(composer, p3, setter2)
                if (composer.O || composer.M() != i3) {
                    ComposeNodeUpdater.updateKeyHash(i3, composer, i3, function02)
                }
                P.d_2.V(composer, p10, setter3)
                // data carries the per-user AchievementItem and target the Achievement definition.
                // Either one of the wrong type fails the cast.
                val item = data as AchievementItem
                // Picks one of two fixed icon strings, the first when item.unlocked is true.
                val iconString = if (item.unlocked) "\uD83C\uDFC6" else "\uD83D\uDD12"
                val appButtonTypography = M.T0_2.p(composer)
                val titleMedium = appButtonTypography.h
                M.v2_2.b(iconString, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleMedium, composer, 0, 0, 65534)
                val achievement = target as Achievement
                val title = achievement.title
                val bold = M0.u_2.u
                val appButtonTypography2 = M.T0_2.p(composer)
                val p22 = appButtonTypography2.j
                M.v2_2.b(title, null, 0L, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, p22, composer, 196608, 0, 65502)
                composer.q(true)
                composer.W(-1825790174)
                val c0 = item.unlockedAt
                // unlockedAt is passed to Date(long), so it is read as milliseconds since the
                // epoch. The date is formatted with the default locale's short style each time the
                // card is emitted. A null value shows no date line.
                if (c0 != null) {
                    val shortDate = DateFormat.getDateInstance(DateFormat.SHORT).format(Date(c0))
                    val appButtonTypography3 = M.T0_2.p(composer)
                    val bodySmall = appButtonTypography3.o
                    val appButtonColors = M.T0_2.n(composer)
                    val p4 = appButtonColors.s
                    M.v2_2.b(shortDate, null, p4, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 65530)
                }
                composer.q(false)
                composer.q(true)
                val achievementDescription = achievement.description
                val appButtonTypography4 = M.T0_2.p(composer)
                val bodyMedium = appButtonTypography4.l
                val appButtonColors2 = M.T0_2.n(composer)
                val p5 = appButtonColors2.s
                M.v2_2.b(achievementDescription, null, p5, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 65530)
                val r7 = achievement.reward
                // Subtypes are matched by type, but NoReward is compared with ==. Returning null
                // for it suppresses the reward line at 668. A reward of any other type throws.
                val rewardStr = when {
                    r7 is CoinsReward -> "Reward: ${r7.amount} coins"
                    r7 is Rerolls -> "Reward: +${r7.amount} reroll(s)"
                    r7 is SkinUnlock -> "Reward: court skin"
                    r7 is CardFrameUnlock -> "Reward: card frame"
                    r7 is ScoreAnimationUnlock -> "Reward: score animation"
                    r7 is ThemeUnlock -> "Reward: theme"
                    r7 == NoReward -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                composer.W(1849194489)

                if (rewardStr != null) {
                    val appButtonTypography5 = M.T0_2.p(composer)
                    val bodySmall2 = appButtonTypography5.o
                    val appButtonColors3 = M.T0_2.n(composer)
                    val p6 = appButtonColors3.a
                    M.v2_2.b(rewardStr, null, p6, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall2, composer, 0, 0, 65530)
                }
                composer.q(false)
                composer.W(1849199229)
                // The bar appears only for a locked achievement with some progress. Unlocked items
                // and locked items at 0.0 show none. The outer W/q(false) pair is emitted either
                // way.
                if (!item.unlocked && item.progress > 0.0) {
                    composer.W(1849202768)

                    val isChanged2 = composer.g(item)
                    val composition10 = composer.M()
                    val onClickReward =
                        (if (isChanged2 || composition10 === P.k_2.a) {
                            // The lambda handed to the bar is cached against item and rebuilt only
                            // when composer.g(item) reports a change.
                            val rewardLambda = AchievementLambda(item, 4)
                            composer.g0(rewardLambda)
                            rewardLambda
                        } else {
                            composition10
                        }) as () -> Float

                    composer.q(false)
                    M.N0_2.b(onClickReward, fillModifier, 0L, 0L, 0, 0.0f, null, composer, 48, 124)
                }
                composer.q(false)
                composer.q(true)
                return
            }
            6 -> {
                renderAlbumCard(p1, p2, p3)
                return
            }
            // Cosmetics collection sections
            else -> run {
                // Uses the same bit handling of p3 as kind 3.
                val padding = p1 as y.N_2
                val composer = p2 as P.o_2
                var changed = p3 as Int
                if ((changed and 0x6) == 0) {
                    val changed2 = composer.g(padding);
                    changed = changed or (if (changed2) 4 else 2)
                }
                if ((changed and 0x13) == 0x12) {
                    if (composer.D()) {
                        composer.Q();
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, padding)
                val modifier2 = androidx.compose.foundation.layout.a_2.j(modifier, 16f)
                val centerAlign = y.k_2.g(16f)
                val centerAlign2 = b0.b_2.z
                val columnMeasurePolicy = y.t_2.a(centerAlign, centerAlign2, composer, 6)
                val i = composer.P_3
                val composition = composer.n()
                val modifierComposed = b0.a_2.c(composer, modifier2)
                val function0 = y0.i_2.b
                composer.a0()
                if (composer.O) {
                    composer.m(function0)
                } else {
                    composer.j0()
                }
                val setter1 = y0.i_2.e
                P.d_2.V(composer, columnMeasurePolicy, setter1)
                val setter2 = y0.i_2.d
                P.d_2.V(composer, composition, setter2)
                val function02 = y0.i_2.f
                if (composer.O || composer.M() != i) {
                    ComposeNodeUpdater.updateKeyHash(i, composer, i, function02)
                }
                val setter3 = y0.i_2.c
                P.d_2.V(composer, modifierComposed, setter3)
                // Each section re-reads state.value instead of reusing the first read, so each
                // section casts its own read to CollectionUiState.
                val state = data as P.Z_2<*>
                val value = state.value as CollectionUiState
                val courtSkins = value.courtSkins
                composer.W(-1418804859)
                val cosmeticsViewModel = target as CosmeticsViewModel

                // All four callbacks are cached against cosmeticsViewModel only, so changing the
                // list contents alone never rebuilds them.
                val isChanged = composer.i(cosmeticsViewModel)
                val composition2 = composer.M()
                val onSkinSelect =
                    (if (isChanged || composition2 === P.k_2.a) {
                        // The index given to SkinSelectCallback (0 to 3) is the same number given
                        // as the first argument to ItemSection.section for that list. Keep the two
                        // in step when adding or reordering sections.
                        val callback = SkinSelectCallback(cosmeticsViewModel, 0)
                        composer.g0(callback)
                        callback
                    } else {
                        composition2
                    }) as (String) -> Unit

                composer.q(false)
                ItemSection.section(0, "Court Skins", courtSkins, onSkinSelect, composer, 54)
                val value2 = state.value as CollectionUiState
                val cardFrames = value2.cardFrames
                composer.W(-1418801334)
                val isChanged2 = composer.i(cosmeticsViewModel)
                val composition3 = composer.M()
                val onSkinSelect2 =
                    (if (isChanged2 || composition3 === P.k_2.a) {
                        val callback3 = SkinSelectCallback(cosmeticsViewModel, 1)
                        composer.g0(callback3)
                        callback3
                    } else {
                        composition3
                    }) as (String) -> Unit

                composer.q(false)
                ItemSection.section(1, "Card Frames", cardFrames, onSkinSelect2, composer, 54)
                val themes = state.value as CollectionUiState
                val scoreAnimations = themes.scoreAnimations
                composer.W(-1418797329)
                val isChanged3 = composer.i(cosmeticsViewModel)
                val composition4 = composer.M()
                val r121 =
                    (if (isChanged3 || composition4 === P.k_2.a) {
                        val callback5 = SkinSelectCallback(cosmeticsViewModel, 2)
                        composer.g0(callback5)
                        callback5
                    } else {
                        composition4
                    }) as (String) -> Unit

                composer.q(false)
                ItemSection.section(2, "Score Animations", scoreAnimations, r121, composer, 54)
                val collectionUiState = state.value as CollectionUiState
                val themes2 = collectionUiState.themes
                composer.W(-1418793787)
                val isChanged4 = composer.i(cosmeticsViewModel)
                val composition5 = composer.M()
                val callback9 =
                    (if (isChanged4 || composition5 === P.k_2.a) {
                        val callback7 = SkinSelectCallback(cosmeticsViewModel, 3)
                        composer.g0(callback7)
                        callback7
                    } else {
                        composition5
                    }) as (String) -> Unit

                composer.q(false)
                ItemSection.section(3, "Themes", themes2, callback9, composer, 54)
                composer.q(true)
                return
            }
        }
    }

    /**
     * Kind 6 body. target is the AlbumEntity shown, and data is a state whose value must be a Map
     * keyed by player name.
     */
    private fun renderAlbumCard(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as y.w_2
        val composer = p2 as P.o_2
        if (((p3 as Number).toInt() and 0x11) == 0x10) {
            if (composer.D()) {
                composer.Q();
                return
            }
        }
        val modifierCompanion = b0.l_2.a
        val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, 12f)
        val columnMeasurePolicy = y.t_2.a(y.k_2.c, b0.b_2.z, composer, 0)
        val i = composer.P_3
        val composition = composer.n()
        val modifierComposed = b0.a_2.c(composer, modifier)
        val function0 = y0.i_2.b
        composer.a0()
        if (composer.O) {
            composer.m(function0)
        } else {
            composer.j0()
        }
        val setter1 = y0.i_2.e
        P.d_2.V(composer, columnMeasurePolicy, setter1)
        val setter2 = y0.i_2.d
        P.d_2.V(composer, composition, setter2)
        val function02 = y0.i_2.f
        if (composer.O || composer.M() != i) {
            ComposeNodeUpdater.updateKeyHash(i, composer, i, function02)
        }
        val setter3 = y0.i_2.c
        P.d_2.V(composer, modifierComposed, setter3)
        val rowMeasurePolicy = y.T_2.a(y.k_2.g(4f), b0.b_2.x, composer, 54)
        val i2 = composer.P_3
        val position = composer.n()
        val fillModifier = b0.a_2.c(composer, modifierCompanion)
        composer.a0()
        if (composer.O) {
            composer.m(function0)
        } else {
            composer.j0()
        }
        P.d_2.V(composer, rowMeasurePolicy, setter1)
        P.d_2.V(composer, position, setter2)
        if (composer.O || composer.M() != i2) {
            ComposeNodeUpdater.updateKeyHash(i2, composer, i2, function02)
        }
        P.d_2.V(composer, fillModifier, setter3)
        val albumEntity = this.target as AlbumEntity
        val playerName = albumEntity.playerName
        val typography = M.E2_2.a
        val appTypography = composer.l(typography) as M.D2_2
        val titleMedium = appTypography.h
        M.v2_2.b(playerName, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleMedium, composer, 0, 0, 65534)
        val state = this.data as P.Z_2<*>
        val value = state.value
        val valueMap = value as Map<*, *>
        // A missing key or a null value shows no tag line. A non-null value that is not an Int
        // fails the cast.
        val value2 = valueMap[albumEntity.playerName] as Int?
        composer.W(-881561411)
        if (value2 != null) {
            val tag = (value2 as Number).toInt()
            val string = ComposeNodeUpdater.joinNumber(tag, "#")
            val appTypography2 = composer.l(typography) as M.D2_2
            val bodySmall = appTypography2.o
            val colorScheme = M.Y_2.a
            val appColors = composer.l(colorScheme) as M.W_2
            val p5 = appColors.s
            M.v2_2.b(string, null, p5, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 65530)
        }
        composer.q(false)
        composer.q(true)
        val position2 = albumEntity.position
        val numbersSuffix = albumEntity.rating

        // Example: position "GK" and rating 80 give "GK · 80 OVR".
        val overallText = java.lang.StringBuilder().append(position2).append(" · ").append(numbersSuffix).append(" OVR").toString()

        val appTypography3 = composer.l(typography) as M.D2_2
        val labelMedium = appTypography3.k
        val colorScheme2 = M.Y_2.a
        val appColors2 = composer.l(colorScheme2) as M.W_2
        // Shadows the p3 parameter; the skip check at 818 already used it.
        val p3 = appColors2.a
        M.v2_2.b(overallText, null, p3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelMedium, composer, 0, 0, 65530)
        val seasonYear = albumEntity.seasonYear
        // seasonYear is shown as its plain toString(), with no grouping separators.
        val yearStr = seasonYear.toString()
        val appTypography4 = composer.l(typography) as M.D2_2
        val bodySmall2 = appTypography4.o
        val appColors3 = composer.l(colorScheme2) as M.W_2
        // Shadows the p2 parameter; composer was taken from it at 817.
        val p2 = appColors3.s
        M.v2_2.b(yearStr, null, p2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall2, composer, 0, 0, 65530)
        composer.q(true)
    }
}
