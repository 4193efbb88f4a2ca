package app.halloffame.ui

import M.D2_2
import M.E2_2
import M.T0_2
import M.v2_2
import achievement.AchievementItem
import app.game.ui.GameComposables
import app.results.MatchResult2
import app.runs.AchievementCondition
import app.ui.ChallengeRow
import app.ui.screens.renderResultRow
import com.brarebex.data.db.entity.DailyChallengeAttemptEntity
import com.brarebex.data.db.entity.PredictHighScoreEntity
import com.brarebex.data.db.entity.RunEntity

/** Lazy list item content; [view] selects which kind of row is rendered for [content]. */
class RunItemRenderer(
   val view: Int,
   val content: List<*>
) : (z.a_2, Int, P.o_2, Int) -> Unit {
   /**
    * The element at index must be the type this view's branch casts to, or the cast throws
    * ClassCastException. Views other than 0 to 3 fall through to the daily-challenge branch.
    */
   override fun invoke(scope: z.a_2, index: Int, composer: P.o_2, changed: Int) {
      when (view) {
         0 -> {
            // Change flags: bits 0-2 track the scope, bits 3-5 the index
            var dirty: Int
            // Mask 6 covers bits 1 and 2. The scope is checked only when the caller left both
            // clear: 4 if composer.g reports true, 2 otherwise.
            if ((changed and 6) == 0) {
               dirty = changed or (if (composer.g(scope)) 4 else 2)
            } else {
               dirty = changed
            }

            if ((changed and 48) == 0) {
               dirty = dirty or (if (composer.e(index)) 32 else 16)
            }

            // 147 keeps bits 0, 1, 4 and 7, so skipping needs 146. Example: changed 0 with both
            // checks false gives dirty 18, and 18 and 147 is 18, so the row still renders.
            if ((dirty and 147) == 146 && composer.D()) {
               composer.Q()
            } else {
               val entity = content[index] as RunEntity
               // Every W opened in a branch is matched by q(false) before that branch ends, and
               // each branch uses its own number.
               composer.W(-1597261650)
               AchievementCondition.RunRow(entity, composer, 0)
               composer.q(false)
            }
         }
         1 -> {
            var dirty: Int
            if ((changed and 6) == 0) {
               dirty = changed or (if (composer.g(scope)) 4 else 2)
            } else {
               dirty = changed
            }

            if ((changed and 48) == 0) {
               dirty = dirty or (if (composer.e(index)) 32 else 16)
            }

            if ((dirty and 147) == 146 && composer.D()) {
               composer.Q()
            } else {
               val result = content[index] as MatchResult2
               composer.W(30426629)
               // Example: opponent Hawks, 98 to 95, overtime with otPeriods 2 gives "vs Hawks:
               // 98-95 (2OT) — " followed by the outcome's enum name.
               val overtime: String =
                  if (result.wentToOvertime) " (${result.otPeriods}OT)" else ""
               val outcome: String = result.outcome.name
               val text: String =
                  "vs " +
                     result.opponentName +
                     ": " +
                     result.pointsFor +
                     "-" +
                     result.pointsAgainst +
                     overtime +
                     " \u2014 " +
                     outcome
               val style = (composer.l(E2_2.a) as D2_2).k
               // Mask 112 keeps bits 4 to 6, the index flags, and 6 is added. The challenge rows
               // add 390 instead.
               v2_2.b(
                  text,
                  GameComposables.animatedHorizontalPadding(
                     b0.l_2.a, index, 0, composer, (dirty and 112) or 6, 2
                  ),
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  style,
                  composer,
                  0,
                  0,
                  65532
               )
               composer.q(false)
            }
         }
         2 -> {
            var dirty: Int
            if ((changed and 6) == 0) {
               dirty = changed or (if (composer.g(scope)) 4 else 2)
            } else {
               dirty = changed
            }

            if ((changed and 48) == 0) {
               dirty = dirty or (if (composer.e(index)) 32 else 16)
            }

            if ((dirty and 147) == 146 && composer.D()) {
               composer.Q()
            } else {
               val entity = content[index] as PredictHighScoreEntity
               composer.W(-1186288254)
               T0_2.c(
                  GameComposables.animatedHorizontalPadding(
                     b0.l_2.a, index, 25, composer, (dirty and 112) or 390, 0
                  ),
                  null, null, null, null,
                  X.c_2.c(1391031638, ChallengeRow(index, 1, entity), composer), composer, 196608, 30
               )
               composer.q(false)
            }
         }
         3 -> {
            var dirty: Int
            if ((changed and 6) == 0) {
               dirty = changed or (if (composer.g(scope)) 4 else 2)
            } else {
               dirty = changed
            }

            if ((changed and 48) == 0) {
               dirty = dirty or (if (composer.e(index)) 32 else 16)
            }

            if ((dirty and 147) == 146 && composer.D()) {
               composer.Q()
            } else {
               val item = content[index] as AchievementItem
               composer.W(732689719)
               renderResultRow(item, composer, 0)
               composer.q(false)
            }
         }
         else -> {
            var dirty: Int
            if ((changed and 6) == 0) {
               dirty = changed or (if (composer.g(scope)) 4 else 2)
            } else {
               dirty = changed
            }

            if ((changed and 48) == 0) {
               dirty = dirty or (if (composer.e(index)) 32 else 16)
            }

            if ((dirty and 147) == 146 && composer.D()) {
               composer.Q()
            } else {
               // Any view value that is not 0 to 3 renders here.
               val entity = content[index] as DailyChallengeAttemptEntity
               composer.W(-15941639)
               T0_2.c(
                  GameComposables.animatedHorizontalPadding(
                     b0.l_2.a, index, 25, composer, (dirty and 112) or 390, 0
                  ),
                  null, null, null, null,
                  X.c_2.c(-571671692, ChallengeRow(index, entity), composer), composer, 196608, 30
               )
               composer.q(false)
            }
         }
      }
   }
}
