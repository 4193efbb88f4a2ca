package app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.brarebex.data.db.entity.RunEntity
import kotlinx.serialization.json.JsonBuilder
import app.model.Position
import app.model.PlayerBadge
import app.model.PlayerTier
import app.results.Choice

/**
 * Screen lambdas (semantics, transitions, navigation options, mappers); [caseIndex] selects which one runs.
 */
class ScreenLambdas(@JvmField val caseIndex: Int) : (Any) -> Any {
    /**
     * Each branch casts p1 to the type it needs, so a mismatched argument throws
     * ClassCastException. Any caseIndex not listed, including negatives and values above 28, falls
     * through to the PlayerTier branch.
     */
    override fun invoke(p1: Any): Any {
        when (caseIndex) {
            0 -> {
                p1 as SemanticsPropertyReceiver
                p1.contentDescription = "Court diagram"
                return Unit
            }
            1 -> {
                val enter = fadeIn(tween(220))
                val spec: FiniteAnimationSpec<IntOffset> = tween(220)
                // The nested ScreenLambdas(2) divides its Int input by 8.
                val offset = ScreenLambdas(2)
                return (enter + slideInVertically(spec) { offset(it) as Int }) togetherWith fadeOut(tween(120))
            }
            // Integer division truncates toward zero: 100 gives 12 and -100 gives -12.
            2 -> return (p1 as Int) / 8
            3 -> {
                p1 as PlayerBadge
                return p1.name
            }
            // Left out: the input type Y4.z_2 (field a) can't be identified; nothing builds case 4.
            4 -> {
            //     p1 as Y4.z_2
            //     return p1.a
                return Unit
            }
            5 -> {
                p1 as RunEntity
                return p1.id
            }
            6 -> {
                p1 as JsonBuilder
                // Unknown JSON keys are then skipped during decoding instead of raising
                // SerializationException, so payloads with extra fields still decode.
                p1.ignoreUnknownKeys = true
                return Unit
            }
            // 7-10: the navigation root's enter, exit, pop-enter and pop-exit transitions (p1 is the
            // AnimatedContentTransitionScope they are called on).
            7 -> return fadeIn(tween(350)) + scaleIn(tween(350), initialScale = 0.92f)
            8 -> return fadeOut(tween(250)) + scaleOut(tween(250), targetScale = 1.05f)
            9 -> return fadeIn(tween(300)) + scaleIn(tween(300), initialScale = 1.05f)
            10 -> return fadeOut(tween(250)) + scaleOut(tween(250), targetScale = 0.92f)
            11 -> {
                p1 as NavOptionsBuilder
                p1.popUpTo("onboarding", ScreenLambdas(12) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            12 -> {
                p1 as PopUpToBuilder
                p1.inclusive = true
                return Unit
            }
            13 -> {
                p1 as NavOptionsBuilder
                p1.popUpTo("simulating", ScreenLambdas(14) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            14 -> {
                p1 as PopUpToBuilder
                p1.inclusive = true
                return Unit
            }
            15 -> {
                p1 as NavOptionsBuilder
                p1.popUpTo("home", ScreenLambdas(17) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            16 -> {
                p1 as NavOptionsBuilder
                p1.popUpTo("draft") {}
                return Unit
            }
            17 -> {
                p1 as PopUpToBuilder
                p1.inclusive = true
                return Unit
            }
            18 -> {
                p1 as NavOptionsBuilder
                p1.popUpTo("home", ScreenLambdas(19) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            19 -> {
                p1 as PopUpToBuilder
                p1.inclusive = true
                return Unit
            }
            20 -> return (p1 as Int) / 6
            21 -> {
                p1 as Position
                return p1.name
            }
            22 -> return (p1 as Int) / 2
            23 -> return (p1 as Int) / 2
            24 -> {
                p1 as Choice
                return p1.name
            }
            25 -> {
                p1 as Choice
                return p1.name
            }
            26 -> {
                val enter = fadeIn(tween(300))
                val spec: FiniteAnimationSpec<IntOffset> = tween(300)
                val offsetLambda = ScreenLambdas(28)
                // ScreenLambdas(28) divides by 6, so an input of 600 gives 100.
                return (enter + slideInVertically(spec) { offsetLambda(it) as Int }) togetherWith
                    fadeOut(tween(200))
            }
            27 -> {
                // p1 is a betting GameEvent (app.betting). This returns the runtime class, so each GameEvent subtype gives its own value
                // and instances of one subtype compare equal.
                return p1::class
            }
            28 -> return (p1 as Int) / 6
            else -> {
                p1 as PlayerTier
                // The text follows the value mapped through playerTierSwitchMap by ordinal, not
                // the ordinal itself. For example, a mapped value of 1 yields the
                // letter-and-rating hint text plus the star-studded squads text.
                // The compiled switch map numbered the tiers as their cases first appear: the
                // order below (Rookie, College, GLeague, then Legend) is read from the texts.
                val mapped = when (p1) {
                    PlayerTier.Rookie -> 1
                    PlayerTier.College -> 2
                    PlayerTier.GLeague -> 3
                    PlayerTier.Legend -> 4
                    else -> 0
                }
                val leagueTier: String = when (mapped) {
                    1, 2 -> "Starts each round with letter + rating hints already revealed."
                    3 -> "Starts each round with a first-letter hint already revealed."
                    else -> "No free hints \u2014 reveal them yourself."
                }
                val leagueText: String = when (mapped) {
                    1 -> "Only star-studded, recognizable squads."
                    4 -> "Any squad, including obscure rosters."
                    else -> "A wider mix of squads."
                }
                // The two sentences are joined with a single space.
                return "$leagueTier $leagueText"
            }
        }
    }
}
