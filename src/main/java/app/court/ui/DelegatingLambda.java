/*
 * Holds the arguments of one composable call and, on invoke, replays them into the function chosen
 * by kind. The first constructor serves kinds 0 to 3, which read $tmp0_rcvr as SimTickState, label
 * and $key as String and $callback as Modifier. The second fixes kind 4, where the same fields
 * carry a PlayerPropLine, a PlayerPropBet, a content Function2 and a Function0. Because the fields
 * are typed Object, a kind that does not match the constructor used fails with ClassCastException
 * only when invoke runs.
 */
package app.court.ui;

import app.results.PlayerPropBet;
import app.results.PlayerPropLine;
import app.ui.screens.ComposeScreensKt;

/** Composable lambda whose {@code kind} selects which composable it renders with the captured arguments. */
public final class DelegatingLambda implements kotlin.jvm.functions.Function2 {
   public final Object $tmp0_rcvr;
   public final Object label;
   public final Object $key;
   public final Object $callback;
   /**
    * For kinds 0 to 3 this is ORed with 1 and passed through updateChangedFlags; for kind 4 it is
    * handed to renderOddsRow as a plain argument.
    */
   public final int $dirty;
   /**
    * Any value outside 0 to 3 reaches the default branch and is handled as kind 4.
    */
   public final int kind; // 0=renderCourtScore, 1=ShotZoneBar, 2=TeamScoreHeader, 3=ScoreDisplay, 4=renderOddsRow

   /**
    * kind is stored as given; only 0 to 3 suit the argument types this constructor takes.
    */
   public DelegatingLambda(SimTickState tmp0_rcvr, String label, String $key, androidx.compose.ui.Modifier $callback, int $dirty, int kind) {
      this.kind = kind;
      this.$tmp0_rcvr = tmp0_rcvr;
      this.label = label;
      this.$key = $key;
      this.$callback = $callback;
      this.$dirty = $dirty;
   }

   /**
    * This constructor always sets kind 4. Here $key holds the content lambda and $callback holds
    * the kotlin.jvm.functions.Function0 callback. The changed argument is not stored.
    */
   public DelegatingLambda(PlayerPropLine line, PlayerPropBet label, int $dirty, kotlin.jvm.functions.Function2 $key, kotlin.jvm.functions.Function0 $callback, int changed) {
      this.kind = 4;
      this.$tmp0_rcvr = line;
      this.label = label;
      this.$dirty = $dirty;
      this.$key = $key;
      this.$callback = $callback;
   }

   /**
    * changedArg is only cast and null-checked through getClass(); the changed flags come from the
    * stored fields instead. Every branch returns kotlin.Unit.INSTANCE.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer $composer;
      switch (this.kind) {
         case 0: {
            $composer = (androidx.compose.runtime.Composer)composerArg;
            ((Integer)changedArg).getClass();
            // Bit 0 is forced on before updateChangedFlags: a $dirty of 6 goes in as 7, and 7
            // stays 7.
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$dirty | 1);
            String key = (String)this.$key;
            androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)this.$callback;
            CourtScoreViewKt.renderCourtScore((SimTickState)this.$tmp0_rcvr, (String)this.label, key, modifier, $composer, changed);
            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            $composer = (androidx.compose.runtime.Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$dirty | 1);
            String label = (String)this.label;
            String key = (String)this.$key;
            androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)this.$callback;
            // Kinds 1 to 3 pass a trailing 0, which renderCourtScore in kind 0 does not take.
            ScoreboardUiKt.ShotZoneBar((SimTickState)this.$tmp0_rcvr, label, key, modifier, $composer, changed, 0);
            return kotlin.Unit.INSTANCE;
         }
         case 2: {
            $composer = (androidx.compose.runtime.Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$dirty | 1);
            String key = (String)this.$key;
            androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)this.$callback;
            ScoreboardUiKt.TeamScoreHeader((SimTickState)this.$tmp0_rcvr, (String)this.label, key, modifier, $composer, changed, 0);
            return kotlin.Unit.INSTANCE;
         }
         case 3: {
            $composer = (androidx.compose.runtime.Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$dirty | 1);
            String key = (String)this.$key;
            androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)this.$callback;
            ScoreboardUiKt.ScoreDisplay((SimTickState)this.$tmp0_rcvr, (String)this.label, key, modifier, $composer, changed, 0);
            return kotlin.Unit.INSTANCE;
         }
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
            ((Integer)changedArg).getClass();
            // Uses the constant 1 because in this kind $dirty is a data argument of renderOddsRow.
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2)this.$key;
            kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0)this.$callback;
            ComposeScreensKt.renderOddsRow((PlayerPropLine)this.$tmp0_rcvr, (PlayerPropBet)this.label, this.$dirty, content, callback, composer, changed);
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
