package app.court.ui;

import app.results.PlayerPropBet;
import app.results.PlayerPropLine;
import app.ui.screens.ComposeScreensKt;

/** Composable lambda whose {@code kind} selects which composable it renders with the captured arguments. */
public final class DelegatingLambda implements k5.e {
   public final Object $tmp0_rcvr;
   public final Object label;
   public final Object $key;
   public final Object $callback;
   public final int $dirty;
   /**
    * kind alone decides how the untyped fields are cast. Pairing a kind with arguments of other
    * types throws ClassCastException in invoke.
    */
   public final int kind; // 0=renderCourtScore, 1=ShotZoneBar, 2=TeamScoreHeader, 3=ScoreDisplay, 4=renderOddsRow

   public DelegatingLambda(SimTickState tmp0_rcvr, String label, String $key, b0.o_2 $callback, int $dirty, int kind) {
      this.kind = kind;
      this.$tmp0_rcvr = tmp0_rcvr;
      this.label = label;
      this.$key = $key;
      this.$callback = $callback;
      this.$dirty = $dirty;
   }

   /**
    * This constructor always sets kind 4. Here $key holds the content lambda and $callback holds
    * the k5.a_2 callback. The changed argument is not stored.
    */
   public DelegatingLambda(PlayerPropLine line, PlayerPropBet label, int $dirty, k5.e $key, k5.a_2 $callback, int changed) {
      this.kind = 4;
      this.$tmp0_rcvr = line;
      this.label = label;
      this.$dirty = $dirty;
      this.$key = $key;
      this.$callback = $callback;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      P.o_2 $composer;
      switch (this.kind) {
         case 0: {
            $composer = (P.o_2)composerArg;
            ((Integer)changedArg).getClass();
            // Kinds 0 to 3 OR 1 into the stored $dirty before passing it on.
            int changed = P.d_2.Y(this.$dirty | 1);
            String key = (String)this.$key;
            b0.o_2 modifier = (b0.o_2)this.$callback;
            CourtScoreView.renderCourtScore((SimTickState)this.$tmp0_rcvr, (String)this.label, key, modifier, $composer, changed);
            return X4.F_2.a;
         }
         case 1: {
            $composer = (P.o_2)composerArg;
            ((Integer)changedArg).getClass();
            int changed = P.d_2.Y(this.$dirty | 1);
            String label = (String)this.label;
            String key = (String)this.$key;
            b0.o_2 modifier = (b0.o_2)this.$callback;
            ScoreboardUi.ShotZoneBar((SimTickState)this.$tmp0_rcvr, label, key, modifier, $composer, changed);
            return X4.F_2.a;
         }
         case 2: {
            $composer = (P.o_2)composerArg;
            ((Integer)changedArg).getClass();
            int changed = P.d_2.Y(this.$dirty | 1);
            String key = (String)this.$key;
            b0.o_2 modifier = (b0.o_2)this.$callback;
            ScoreboardUi.TeamScoreHeader((SimTickState)this.$tmp0_rcvr, (String)this.label, key, modifier, $composer, changed);
            return X4.F_2.a;
         }
         case 3: {
            $composer = (P.o_2)composerArg;
            ((Integer)changedArg).getClass();
            int changed = P.d_2.Y(this.$dirty | 1);
            String key = (String)this.$key;
            b0.o_2 modifier = (b0.o_2)this.$callback;
            ScoreboardUi.ScoreDisplay((SimTickState)this.$tmp0_rcvr, (String)this.label, key, modifier, $composer, changed);
            return X4.F_2.a;
         }
         // Kind 4, and any value outside 0 to 3, lands here. It builds changed from 1 alone and
         // passes $dirty through as a separate argument to renderOddsRow.
         default: {
            P.o_2 composer = (P.o_2)composerArg;
            ((Integer)changedArg).getClass();
            int changed = P.d_2.Y(1);
            k5.e content = (k5.e)this.$key;
            k5.a_2 callback = (k5.a_2)this.$callback;
            ComposeScreensKt.renderOddsRow((PlayerPropLine)this.$tmp0_rcvr, (PlayerPropBet)this.label, this.$dirty, content, callback, composer, changed);
            return X4.F_2.a;
         }
      }
   }
}
