package app.navigation

import H1.D_2
import P.Z_2
import X4.F_2
import android.view.View
import androidx.lifecycle.viewModelScope
import app.prefs.LocaleManager
import app.model.DraftState
import app.model.League
import app.model.PlayerTier
import season.SeasonStart
import app.season.SeasonViewModel
import settings.LocaleUpdate
import share.InviteCode
import finishrun.FinishRunViewModel
import sound.SoundEffect
import app.court.ui.SoundPlayer
import app.ui.SquadViewModel
import u5.y_2

public class ActionLambda(
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val third: Any?,
    @JvmField public val fourth: Any?,
    @JvmField public val variant: Int
) : k5.a_2 {
  public override fun invoke(): Any {
    when (variant) {
      0 -> {
        val squad = first as SquadViewModel
        // A null draft makes this a no-op: nothing starts and there is no navigation.
        val draft = squad.draftState.value
        if (draft != null) {
          val seasonMode = squad.seasonMode
          val navController = third as D_2
          if (seasonMode) {
            val season = second as SeasonViewModel
            val tournament = draft.tournament
            val difficulty = draft.difficulty
            val challengeMode = draft.challengeMode
            // The season start is launched in the season's viewModelScope before navigating. The
            // season screen is therefore opened after that start has been launched.
            y_2.q(season.viewModelScope, null, SeasonStart(season, tournament, difficulty, challengeMode, draft, null), 3)
            D_2.l(navController, "season", null, 6)
          } else {
            // The non-season path hands the same draft to the simulation and opens "simulating".
            (fourth as FinishRunViewModel).start(draft)
            D_2.l(navController, "simulating", null, 6)
          }
        }
        return F_2.a
      }
      1 -> {
        val view = first as View
        view.performHapticFeedback(4)
        val text = H0.f_2(6, (third as InviteCode).code, null)
        (second as z0.h_2).a(text)
        (fourth as Z_2).value = true
        return F_2.a
      }
      2 -> {
        val view = first as View
        view.performHapticFeedback(4)
        val update = LocaleUpdate(third as LocaleManager, fourth as String, null)
        y_2.q(second as z5.e, null, update, 3)
        return F_2.a
      }
      else -> {
        // The tap sound plays before any value is read, so it still plays if a cast below throws.
        SoundPlayer.play(SoundEffect.TAP)
        // Any Number is accepted. Fractions are truncated, so 3.9 becomes 3.
        val amount: Int = ((second as Z_2).value as Number).toInt()
        val tier = (third as Z_2).value as PlayerTier
        val league = (fourth as Z_2).value as League
        (first as k5.f_2).invoke(amount, tier, league)
        return F_2.a
      }
    }
  }
}
