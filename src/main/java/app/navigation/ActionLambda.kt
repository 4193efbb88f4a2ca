/*
 * Runs one of four zero-argument actions, picked by variant: 0 starts a drafted run, 1 copies a
 * room code, 2 saves a language tag, and any other value plays a tap sound and passes three state
 * values to a callback. The four untyped slots mean something different in each branch and are
 * cast when used. A caller must fill them in the order its variant expects, or the cast throws
 * ClassCastException. Every branch returns Unit.
 */
package app.navigation

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.result.Success
import androidx.navigation.NavHostController
import androidx.lifecycle.viewModelScope
import app.prefs.LocaleManager
import app.model.DraftState
import app.model.League
import app.model.PlayerTier
import app.season.PerkLoadJob
import app.season.SeasonViewModel
import finishrun.FinishRunViewModel
import app.court.ui.BingoScreens
import app.court.ui.SoundPlayer
import app.ui.SquadViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
public class ActionLambda(
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val third: Any?,
    @JvmField public val fourth: Any?,
    @JvmField public val variant: Int
) : () -> Any {
  public override fun invoke(): Any {
    when (variant) {
      0 -> {
        val squad = first as SquadViewModel
        val draft = squad.draftState.value
        // With no draft in draftState, this branch does nothing and still returns Unit.
        if (draft != null) {
          val seasonMode = squad.seasonMode
          val navController = third as NavHostController
          if (seasonMode) {
            val season = second as SeasonViewModel
            val tournament = draft.tournament
            val difficulty = draft.difficulty
            val challengeMode = draft.challengeMode
            val start = PerkLoadJob(tournament, difficulty, challengeMode, draft, season)
            // The perk load is launched in the season view model's scope, so the next line
            // navigates as soon as launch returns, without waiting for the job.
            season.viewModelScope.launch { start.run() }
            navController.navigate("season")
          } else {
            (fourth as FinishRunViewModel).start(draft)
            navController.navigate("simulating")
          }
        }
        return Unit
      }
      // Copies the room code of a created room (the lobby status app.result.Success, whose code the share
      // text carries too) to the clipboard and raises the lobby's "copied" flag.
      1 -> {
        val view = first as View
        view.performHapticFeedback(4)
        val text = AnnotatedString((third as Success).code)
        (second as ClipboardManager).setText(text)
        (fourth as MutableState<Any?>).value = true
        return Unit
      }
      2 -> {
        val view = first as View
        view.performHapticFeedback(4)
        // Saves and applies the chosen language tag.
        val localeManager = third as LocaleManager
        val tag = fourth as String
        (second as CoroutineScope).launch { localeManager.saveLocale(tag) }
        return Unit
      }
      else -> {
        SoundPlayer.playSound(BingoScreens.TAP)
        // The second slot must hold a Number, which toInt truncates (for example 3.0 gives 3). The
        // tier must be non-null, but the league may be null.
        val amount: Int = ((second as MutableState<*>).value as Number).toInt()
        val tier = (third as MutableState<*>).value as PlayerTier
        val league = (fourth as MutableState<*>).value as League?
        (first as (Int, PlayerTier, League?) -> Any?).invoke(amount, tier, league)
        return Unit
      }
    }
  }
}
