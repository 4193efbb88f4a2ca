/*
 * Captures a team name, League, padding and colour, and on each invoke forwards them with the
 * supplied Composer to TeamLogosKt.LeagueTeamBadge.
 */
package app.court.ui;

import app.model.League;

/** Lambda content for [LeagueTeamBadge]. */
public final class FlagLabelContent implements kotlin.jvm.functions.Function2 {
   public final String $name;
   public final League $style;
   public final float $padding;
   public final androidx.compose.ui.graphics.Color $nameColor;

   /**
    * flags is accepted but never stored, so it has no effect on the badge.
    */
   public FlagLabelContent(String name, League style, float padding, androidx.compose.ui.graphics.Color nameColor, int flags) {
      this.$name = name;
      this.$style = style;
      this.$padding = padding;
      this.$nameColor = nameColor;
   }

   /**
    * changedArg is only null-checked through getClass(), which throws NullPointerException on
    * null. $dirty always comes from androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), whatever was passed in.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).getClass();
      int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      float padding = this.$padding;
      androidx.compose.ui.graphics.Color nameColor = this.$nameColor;
      String name = this.$name;
      // Arguments go in the order name, style, padding, colour, then the Composer and the
      // recomputed flags.
      TeamLogosKt.LeagueTeamBadge(name, this.$style, padding, nameColor, $composer, $dirty);
      return kotlin.Unit.INSTANCE;
   }
}
