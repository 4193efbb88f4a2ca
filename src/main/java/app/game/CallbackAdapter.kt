/*
 * CallbackAdapter is a single-argument function whose behaviour is fixed by caseId at
 * construction; invoke casts arg, target and context to the types the chosen case expects, and
 * each branch returns Unit. The cases update a search query and its suggestions, pick a tier with
 * a haptic tick, register five navigation destinations, toggle combo betting, draw confetti, draw
 * a round flag, write a string state while clearing a boolean state, and clamp a float range.
 * Pairing a caseId with captured values of other types fails with ClassCastException only when
 * invoke runs.
 */
package app.game

import app.betting.BettingViewModel
import app.betting.Betting
import app.court.ui.ConfettiParticle
import app.court.ui.CrossFlagStyle
import app.court.ui.DiscOnField
import app.court.ui.HorizontalColors
import app.court.ui.NordicCross
import app.court.ui.PlusCross
import app.court.ui.Saltire
import app.court.ui.VerticalColors
import app.court.ui.ViewModelFactory
import app.court.ui.drawFlagStripes
import app.model.PlayerTier
import app.navigation.NavRoute
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlinx.coroutines.launch

/**
 * One-argument function shared by several call sites; [caseId] selects which behaviour runs
 * and [target] / [context] hold the values it captured.
 */
class CallbackAdapter : (Any?) -> Any {

    /**
     * Selects the when branch in invoke; any value outside 0 to 6 falls through to the
     * range-clamping branch.
     */
    val caseId: Int
    val target: Any?
    val context: Any?

    constructor(target: MutableState<*>, context: MutableState<*>) {
        // The two-state constructor always selects case 6, so target must be the string state and
        // context the boolean state that branch writes.
        caseId = 6
        this.target = target
        this.context = context
    }

    /**
     * Parameters come in the order context, caseId, target, unlike the field order, so callers
     * must pass them in this sequence.
     */
    constructor(context: Any?, caseId: Int, target: Any?) : super() {
        this.caseId = caseId
        this.context = context
        this.target = target
    }

    override fun invoke(arg: Any?): Any {
        when (caseId) {
            // The query is stored before the length check so the state holds every keystroke;
            // suggestions change only while uiState is Playing.
            0 -> {
                val query = arg as String
                val state = target as MutableState<String>
                state.value = query
                val vm = context as GameViewModel
                val currentState = vm.uiState.value as? Playing
                if (currentState != null) {
                    // For example, "a" clears the suggestions at once, while "ab" launches
                    // FetchPlayersJob; each qualifying call starts its own coroutine in the view
                    // model scope.
                    if (query.length < 2) {
                        vm.uiState.value = currentState.copy(suggestions = emptyList())
                    } else {
                        vm.viewModelScope.launch { FetchPlayersJob(vm, query).run() }
                    }
                }
                return Unit
            }
            1 -> {
                val tier = arg as PlayerTier
                val view = context as View
                // The tick fires before the tier state is written.
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                val tierState = target as MutableState<PlayerTier>
                tierState.value = tier
                return Unit
            }
            2 -> {
                // All five destinations share one factory and navigator; each NavRoute is built
                // once here and captured by its composable lambda.
                val graph = arg as NavGraphBuilder
                val factory = context as ViewModelFactory
                val navigator = target as NavHostController
                val x1 = NavRoute(factory, navigator, 16)
                graph.composable("setup") { x1.Content(it) }
                val x2 = NavRoute(factory, navigator, 17)
                graph.composable("draft") { x2.Content(it) }
                val x3 = NavRoute(factory, navigator, 18)
                graph.composable("simulating") { x3.Content(it) }
                val x4 = NavRoute(factory, navigator, 19)
                graph.composable("result") { x4.Content(it) }
                val x5 = NavRoute(factory, navigator, 20)
                graph.composable("season") { x5.Content(it) }
                return Unit
            }
            3 -> {
                arg as Boolean
                val view = context as View
                // The tick fires even when the state is not Betting, in which case nothing else
                // changes.
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                val bettingState = (target as BettingViewModel).mutableBetting
                val currentState = bettingState.value as? Betting
                if (currentState != null) {
                    // The new flag is the negation of the stored one, and switching either way
                    // resets comboStake to 0 and empties pendingBets.
                    bettingState.value = currentState.copy(isCombo = !currentState.isCombo, comboStake = 0, pendingBets = emptyList())
                }
                return Unit
            }
            4 -> {
                val scope = arg as DrawScope
                val list = context as List<ConfettiParticle>
                for (particle in list) {
                    // Progress comes from the animated State, so every particle is positioned for
                    // the same moment of the animation.
                    val progress = (target as State<Float>).value
                    val cx = scope.center.x
                    val cos = kotlin.math.cos(particle.angle)
                    val maxDist = particle.dist
                    val baseY = scope.center.y
                    val linear = kotlin.math.sin(particle.angle) * maxDist * progress + baseY
                    // Position is the centre plus the angle direction scaled by dist times
                    // progress, plus gravity times progress squared on y; with progress 0.5, dist
                    // 100, angle 0 and gravity 40, the circle sits at (cx + 50, cy + 10).
                    val gravityY = particle.gravity * progress * progress + linear
                    val color = Color(particle.color.toULong())
                    // Fades linearly, for example alpha 0.5 at progress 0.5.
                    val alpha = (1f - progress).coerceIn(0f, 1f)
                    val adjustedColor = color.copy(alpha = alpha)
                    // Radius shrinks from the full dp size at progress 0 to 70 percent of it at
                    // progress 1.
                    val radius = (1f - progress * 0.3f) * with(scope) { particle.size.dp.toPx() }
                    val centerX = cos * maxDist * progress + cx
                    val center = Offset(centerX, gravityY)
                    scope.drawCircle(adjustedColor, radius, center)
                }
                return Unit
            }
            5 -> {
                // Round flag: the style is drawn clipped to a circle, then a ring is drawn around it.
                val style = target as CrossFlagStyle?
                val scope = arg as DrawScope
                // The flag is the circle inscribed in the shorter side and centred; on a 200 by
                // 100 canvas, half is 50, the centre is (100, 50) and the square spans left 50,
                // top 0, size 100.
                val half = scope.size.minDimension / 2f
                val center = Offset(scope.size.width / 2f, scope.size.height / 2f)
                val diameter = half * 2f
                val left = center.x - half
                val top = center.y - half
                val path = Path()
                val right = left + diameter
                val bottom = top + diameter
                path.addOval(Rect(left, top, right, bottom))
                // Every shape inside this block is clipped to the oval, so full-square rectangles
                // and corner-to-corner lines end up round.
                scope.clipPath(path) {
                    when (style) {
                        is HorizontalColors -> drawFlagStripes(diameter, scope, left, top, style.colors, true)
                        is VerticalColors -> drawFlagStripes(diameter, scope, left, top, style.colors, false)
                        is NordicCross -> {
                            scope.drawRect(Color(style.field.toULong()), Offset(left, top), Size(diameter, diameter))
                            val barWidth = diameter * 0.28f
                            // The vertical bar is not centred: with diameter 100 it covers x from
                            // left + 38 to left + 66, while the horizontal bar spans center.y plus
                            // or minus 14.
                            scope.drawRect(Color(style.cross.toULong()), Offset(0.38f * diameter + left, top), Size(barWidth, diameter))
                            scope.drawRect(Color(style.cross.toULong()), Offset(left, center.y - barWidth / 2f), Size(diameter, barWidth))
                        }
                        is PlusCross -> {
                            scope.drawRect(Color(style.field.toULong()), Offset(left, top), Size(diameter, diameter))
                            // Both bars of this cross are centred, each 30 percent of the diameter
                            // wide.
                            val barWidth = diameter * 0.3f
                            val halfBar = barWidth / 2f
                            scope.drawRect(Color(style.cross.toULong()), Offset(center.x - halfBar, top), Size(barWidth, diameter))
                            scope.drawRect(Color(style.cross.toULong()), Offset(left, center.y - halfBar), Size(diameter, barWidth))
                        }
                        is Saltire -> {
                            scope.drawRect(Color(style.field.toULong()), Offset(left, top), Size(diameter, diameter))
                            val lineWidth = diameter * 0.22f
                            // The diagonals run corner to corner of the square with square caps,
                            // and the clip trims them to the circle.
                            scope.drawLine(Color(style.cross.toULong()), Offset(left, top), Offset(right, bottom), lineWidth, StrokeCap.Square)
                            scope.drawLine(Color(style.cross.toULong()), Offset(right, top), Offset(left, bottom), lineWidth, StrokeCap.Square)
                        }
                        is DiscOnField -> {
                            scope.drawRect(Color(style.field.toULong()), Offset(left, top), Size(diameter, diameter))
                            // The disc radius is 42 percent of half, so 21 when half is 50.
                            scope.drawCircle(Color(style.disc.toULong()), half * 0.42f, center)
                        }
                        null -> {
                            // With no style, the circle is filled a uniform grey.
                            val fallback = Color(0xFF757575)
                            scope.drawRect(fallback, Offset(left, top), Size(diameter, diameter))
                        }
                    }
                }
                // The ring is drawn after the clip block, so it is not clipped; a colour in
                // context draws a thicker ring in that colour, for example width 8 instead of 3
                // when half is 50.
                val editorStyle = context as Color?
                val strokeColor = if (editorStyle != null) {
                    editorStyle
                } else {
                    Color.Black.copy(alpha = 0.18f)
                }
                val strokeWidth = half * (if (editorStyle != null) 0.16f else 0.06f)
                scope.drawCircle(strokeColor, half, center, style = Stroke(strokeWidth))
                return Unit
            }
            6 -> {
                // Writes the chosen string, then sets the boolean state to false.
                val value = arg as String
                val whoState = target as MutableState<String>
                whoState.value = value
                val showState = context as MutableState<Boolean>
                showState.value = false
                return Unit
            }
            else -> {
                val newRange = arg as ClosedFloatingPointRange<Float>
                val otherState = context as ClosedFloatingPointRange<Float>
                // Both ends are clamped into the context range; with bounds 0..10, an input of
                // 3.6..12.2 becomes 3.6..10 and then rounds to 4..10.
                val minLimit = newRange.start.coerceIn(otherState.start, otherState.endInclusive)
                val maxLimit = newRange.endInclusive.coerceIn(otherState.start, otherState.endInclusive)
                // kotlin.math.round sends ties to the even integer, so 2.5 becomes 2.0.
                val startValue = kotlin.math.round(minLimit)
                val endValue = kotlin.math.round(maxLimit)
                // A reversed input such as 7..3 has its ends swapped, so the callback always
                // receives start at most end.
                val finalRange = if (startValue > endValue) {
                    endValue..startValue
                } else {
                    startValue..endValue
                }
                val callback = target as (ClosedFloatingPointRange<Float>) -> Any?
                callback.invoke(finalRange)
                return Unit
            }
        }
    }
}
