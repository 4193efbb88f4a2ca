/*
 * Renders one row of a lazy list, and the variant decides which entity type the row expects and
 * how it is drawn. Every branch follows the same steps: it merges change flags for the scope and
 * index, skips when the composer reports nothing to redo, and otherwise casts content[index] and
 * draws it inside a replace group with its own key. The rows are a run row, a one-line match
 * result text, a high score card, an achievement result row and a daily challenge attempt card. If
 * an element is not of the expected type, the cast throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.halloffame.ui

import achievement.AchievementItem
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.results.MatchResult
import app.ui.animation.staggeredEntrance
import app.util.compose.invokeComposable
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
) : (LazyItemScope, Int, Composer, Int) -> Unit {
   /**
    * The index is read fresh on each call, so the row always shows the element currently at that
    * position in content.
    */
   override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
      when (view) {
         0 -> {
            // Change flags: bits 0-2 track the scope, bits 3-5 the index
            var dirty: Int
            // When the caller gave no scope bits, the composer is asked directly: 4 records a
            // changed scope and 2 an unchanged one.
            if ((changed and 6) == 0) {
               dirty = changed or (if (composer.changed(scope)) 4 else 2)
            } else {
               dirty = changed
            }

            // The same is done for the index, with 32 meaning changed and 16 meaning unchanged.
            if ((changed and 48) == 0) {
               dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }

            // Mask 147 keeps bits 0, 1, 4 and 7, and 146 needs bits 1, 4 and 7 set with bit 0
            // clear. For example, with changed 0 and an unchanged scope and index, dirty becomes 2
            // or 16, which is 18. Then 18 and 147 is 18, not 146, so skipping also needs bit 7 to
            // arrive in the caller's flags.
            if ((dirty and 147) == 146 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val entity = content[index] as RunEntity
               composer.startReplaceGroup(-1597261650)
               invokeComposable(composer) { AchievementCondition.RunRow(entity) }
               composer.endReplaceGroup()
            }
         }
         1 -> {
            var dirty: Int
            if ((changed and 6) == 0) {
               dirty = changed or (if (composer.changed(scope)) 4 else 2)
            } else {
               dirty = changed
            }

            if ((changed and 48) == 0) {
               dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }

            if ((dirty and 147) == 146 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // The match result row builds one line of text from the result fields.
               val result = content[index] as MatchResult
               composer.startReplaceGroup(30426629)
               // For example, wentToOvertime true with otPeriods 2 gives " (2OT)", and a game with
               // no overtime adds nothing.
               val overtime: String =
                  if (result.wentToOvertime) " (${result.otPeriods}OT)" else ""
               val outcome: String = result.outcome.name
               // For example, opponent Lions, 3 points for and 2 against in double overtime give
               // "vs Lions: 3-2 (2OT) — " followed by the outcome's enum name.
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
               // The style comes from the typography of the current theme, so the row follows any
               // change to the theme.
               val style = (composer.consume(LocalTypography) as Typography).bodyMedium
               invokeComposable(composer) {
                  // Every argument except text, modifier and style is passed at its Text default,
                  // so only those three shape the output.
                  Text(
                     text,
                     // GameComposables.animatedHorizontalPadding(modifier, index, 0, ...) in the
                     // minified build: the staggered entrance of this row
                     modifier = Modifier.staggeredEntrance(index, 0),
                     color = Color.Unspecified,
                     fontSize = TextUnit.Unspecified,
                     fontWeight = null,
                     fontFamily = null,
                     letterSpacing = TextUnit.Unspecified,
                     textAlign = null,
                     lineHeight = TextUnit.Unspecified,
                     overflow = TextOverflow.Clip,
                     softWrap = true,
                     maxLines = Int.MAX_VALUE,
                     minLines = 1,
                     style = style,
                  )
               }
               composer.endReplaceGroup()
            }
         }
         2 -> {
            var dirty: Int
            if ((changed and 6) == 0) {
               dirty = changed or (if (composer.changed(scope)) 4 else 2)
            } else {
               dirty = changed
            }

            if ((changed and 48) == 0) {
               dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }

            if ((dirty and 147) == 146 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val entity = content[index] as PredictHighScoreEntity
               composer.startReplaceGroup(-1186288254)
               // The card's modifier uses an offset of 25 where the match result text uses 0, with
               // the same index-driven entrance.
               invokeComposable(composer) { Card(
                  modifier = Modifier.staggeredEntrance(
                      index, 25, // animatedHorizontalPadding(modifier, index, 25, ...) in the minified build
                  ),
                  content = { (ChallengeRow(index, 1, entity) as (ColumnScope, Composer, Int) -> Unit)(this, currentComposer, 0) },
               ) }
               composer.endReplaceGroup()
            }
         }
         3 -> {
            var dirty: Int
            if ((changed and 6) == 0) {
               dirty = changed or (if (composer.changed(scope)) 4 else 2)
            } else {
               dirty = changed
            }

            if ((changed and 48) == 0) {
               dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }

            if ((dirty and 147) == 146 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // Achievement items are handed to renderResultRow unchanged, with no card or
               // entrance modifier around them.
               val item = content[index] as AchievementItem
               composer.startReplaceGroup(732689719)
               invokeComposable(composer) { renderResultRow(item) }
               composer.endReplaceGroup()
            }
         }
         else -> {
            var dirty: Int
            if ((changed and 6) == 0) {
               dirty = changed or (if (composer.changed(scope)) 4 else 2)
            } else {
               dirty = changed
            }

            if ((changed and 48) == 0) {
               dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }

            if ((dirty and 147) == 146 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val entity = content[index] as DailyChallengeAttemptEntity
               composer.startReplaceGroup(-15941639)
               invokeComposable(composer) { Card(
                  modifier = Modifier.staggeredEntrance(
                      index, 25, // animatedHorizontalPadding(modifier, index, 25, ...) in the minified build
                  ),
                  content = { (ChallengeRow(index, entity) as (ColumnScope, Composer, Int) -> Unit)(this, currentComposer, 0) },
               ) }
               composer.endReplaceGroup()
            }
         }
      }
   }
}
