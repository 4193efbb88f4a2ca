package app.court.ui;

import app.model.League;

/** Lambda content for [LeagueTeamBadge]. */
public final class FlagLabelContent implements k5.e {
   public final String $name;
   public final League $style;
   public final float $padding;
   public final i0.u_2 $nameColor;

   /**
    * The flags argument is accepted but never stored, so it has no effect on rendering.
    */
   public FlagLabelContent(String name, League style, float padding, i0.u_2 nameColor, int flags) {
      this.$name = name;
      this.$style = style;
      this.$padding = padding;
      this.$nameColor = nameColor;
   }

   /**
    * changedArg is only null-checked through getClass(), which throws NullPointerException on
    * null. $dirty always comes from P.d_2.Y(1), whatever was passed in.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      P.o_2 $composer = (P.o_2)composerArg;
      ((Integer)changedArg).getClass();
      int $dirty = P.d_2.Y(1);
      float padding = this.$padding;
      i0.u_2 nameColor = this.$nameColor;
      String name = this.$name;
      TeamLogos.LeagueTeamBadge(name, this.$style, padding, nameColor, $composer, $dirty);
      return X4.F_2.a;
   }
}
