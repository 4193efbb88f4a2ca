/*
 * Click handler that reads three selections from state holders at click time and forwards them,
 * with fixed minimum and maximum bounds, to an onSubmit callback that takes five arguments.
 * Variants 0 and 1 play a tap sound and treat the first holder as a numeric count. Any other
 * variant reads a Formation, a Strategy and a League and plays no sound. The state holders must
 * hold the types that the chosen variant casts to, or invoke throws ClassCastException.
 */
package app.draft.ui;

import androidx.compose.runtime.MutableState;

import app.court.ui.BingoScreens;
import app.court.ui.SoundPlayer;
import app.model.Formation;
import app.model.League;
import app.model.PlayerTier;
import app.model.Strategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class SubmitAction implements Function0<Object> {
    /**
     * Both bounds are boxed Integers passed to onSubmit unchanged on every path, including when
     * they are null.
     */
    public final Integer $maxInt;
    public final Integer $minInt;
    public final Function5 onSubmit;
    public final MutableState $selectedCount$delegate;
    public final MutableState $selectedMode$delegate;
    public final MutableState $selectedStrategy$delegate;
    public final int variant;

    public SubmitAction(Function5 onSubmit, Integer minInt, Integer maxInt, MutableState selectedCount, MutableState selectedStrategy, MutableState selectedMode, int variant) {
        this.variant = variant;
        this.onSubmit = onSubmit;
        this.$minInt = minInt;
        this.$maxInt = maxInt;
        this.$selectedCount$delegate = selectedCount;
        this.$selectedStrategy$delegate = selectedStrategy;
        this.$selectedMode$delegate = selectedMode;
    }

    @Override
    public final Object invoke() {
        int count;
        switch (this.variant) {
            case 0:
                // The sound is played before the state is read and before onSubmit runs, so it
                // still plays if a cast or the callback throws.
                SoundPlayer.playSound(BingoScreens.TAP);
                // The count is unboxed from any Number and then boxed again as an Integer for
                // onSubmit. For example, a holder containing 11 is passed on as Integer 11.
                count = ((Number) this.$selectedCount$delegate.getValue()).intValue();
                PlayerTier tier = (PlayerTier) this.$selectedStrategy$delegate.getValue();
                League league = (League) this.$selectedMode$delegate.getValue();
                this.onSubmit.invoke(Integer.valueOf(count), tier, league, this.$minInt, this.$maxInt);
                return Unit.INSTANCE;
            case 1:
                SoundPlayer.playSound(BingoScreens.TAP);
                count = ((Number) this.$selectedCount$delegate.getValue()).intValue();
                PlayerTier tier2 = (PlayerTier) this.$selectedStrategy$delegate.getValue();
                League league2 = (League) this.$selectedMode$delegate.getValue();
                this.onSubmit.invoke(Integer.valueOf(count), tier2, league2, this.$minInt, this.$maxInt);
                return Unit.INSTANCE;
            // Handles variant 2 and any other value. Here the holder named for the count is read
            // as a Formation and the strategy holder as a Strategy, so this variant needs
            // differently typed state than variants 0 and 1.
            default:
                Formation formation = (Formation) this.$selectedCount$delegate.getValue();
                Strategy strategy = (Strategy) this.$selectedStrategy$delegate.getValue();
                League league3 = (League) this.$selectedMode$delegate.getValue();
                this.onSubmit.invoke(formation, strategy, league3, this.$minInt, this.$maxInt);
                return Unit.INSTANCE;
        }
    }
}
