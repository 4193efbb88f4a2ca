package app.ui

import M.q1_2
import com.brarebex.data.db.entity.RunEntity
import kotlinx.serialization.json.JsonBuilder
import app.model.Position
import app.model.PlayerBadge
import app.model.PlayerTier
import app.draft.ui.LeagueTierSwitchMap
import app.results.Choice
import app.betting.GameEvent
import s.n0

/**
 * Screen lambdas (semantics, transitions, navigation options, mappers); [caseIndex] selects which one runs.
 */
class ScreenLambdas(@JvmField val caseIndex: Int) : k5.c_2 {
    /**
     * Each branch casts p1 to the type it needs, so a mismatched argument throws
     * ClassCastException. Any caseIndex not listed, including negatives and values above 28, falls
     * through to the PlayerTier branch.
     */
    override fun invoke(p1: Any): Any {
        when (caseIndex) {
            0 -> {
                p1 as F0.j
                F0.s_2.e(p1, "Court diagram")
                return Unit
            }
            1 -> {
                val enter = r.A_2.b(s.d_2.q(220, 0, null, 6), 2)
                val spec: n0 = s.d_2.q(220, 0, null, 6)
                // The nested ScreenLambdas(2) divides its Int input by 8.
                return a3.b_2.I(enter.a(r.A_2.h(ScreenLambdas(2), spec)), r.A_2.c(s.d_2.q(120, 0, null, 6), 2))
            }
            // Integer division truncates toward zero: 100 gives 12 and -100 gives -12.
            2 -> return (p1 as Int) / 8
            3 -> {
                p1 as PlayerBadge
                return p1.name
            }
            4 -> {
                p1 as Y4.z_2
                return p1.a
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
            7 -> return r.A_2.b(s.d_2.q(350, 0, null, 6), 2).a(r.A_2.d(s.d_2.q(350, 0, null, 6), 0.92f, 4))
            8 -> return r.A_2.c(s.d_2.q(250, 0, null, 6), 2).a(r.A_2.e(s.d_2.q(250, 0, null, 6), 1.05f))
            9 -> return r.A_2.b(s.d_2.q(300, 0, null, 6), 2).a(r.A_2.d(s.d_2.q(300, 0, null, 6), 1.05f, 4))
            10 -> return r.A_2.c(s.d_2.q(250, 0, null, 6), 2).a(r.A_2.e(s.d_2.q(250, 0, null, 6), 0.92f))
            11 -> {
                p1 as H1.H_2
                p1.a("onboarding", ScreenLambdas(12))
                return Unit
            }
            12 -> {
                p1 as H1.O_2
                p1.a = true
                return Unit
            }
            13 -> {
                p1 as H1.H_2
                p1.a("simulating", ScreenLambdas(14))
                return Unit
            }
            14 -> {
                p1 as H1.O_2
                p1.a = true
                return Unit
            }
            15 -> {
                p1 as H1.H_2
                p1.a("home", ScreenLambdas(17))
                return Unit
            }
            16 -> {
                p1 as H1.H_2
                p1.a("draft", H1.b_2.v)
                return Unit
            }
            17 -> {
                p1 as H1.O_2
                p1.a = true
                return Unit
            }
            18 -> {
                p1 as H1.H_2
                p1.a("home", ScreenLambdas(19))
                return Unit
            }
            19 -> {
                p1 as H1.O_2
                p1.a = true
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
                val enter = r.A_2.b(s.d_2.q(300, 0, null, 6), 2)
                val spec: n0 = s.d_2.q(300, 0, null, 6)
                val offsetLambda = ScreenLambdas(28)
                // ScreenLambdas(28) divides by 6, so an input of 600 gives 100.
                val slideOffset = q1_2(offsetLambda, 2)
                return a3.b_2.I(
                    enter.a(r.F_2(r.S_2(null, r.P_2(slideOffset, spec), null, null, null, 61))),
                    r.A_2.c(s.d_2.q(200, 0, null, 6), 2)
                )
            }
            27 -> {
                p1 as GameEvent
                // This returns the runtime class, so each GameEvent subtype gives its own value
                // and instances of one subtype compare equal.
                return p1::class
            }
            28 -> return (p1 as Int) / 6
            else -> {
                p1 as PlayerTier
                // The text follows the value mapped through playerTierSwitchMap by ordinal, not
                // the ordinal itself. For example, a mapped value of 1 yields the
                // letter-and-rating hint text plus the star-studded squads text.
                val leagueTier: String = when (LeagueTierSwitchMap.playerTierSwitchMap[p1.ordinal]) {
                    1, 2 -> "Starts each round with letter + rating hints already revealed."
                    3 -> "Starts each round with a first-letter hint already revealed."
                    else -> "No free hints \u2014 reveal them yourself."
                }
                val leagueText: String = when (LeagueTierSwitchMap.playerTierSwitchMap[p1.ordinal]) {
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
