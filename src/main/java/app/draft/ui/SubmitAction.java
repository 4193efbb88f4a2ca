package app.draft.ui;

import P.Z_2;

import app.court.ui.SoundEffect;
import app.court.ui.SoundPlayer;
import app.model.Formation;
import app.model.League;
import app.model.PlayerTier;
import app.model.Strategy;

/**
 * Click handler that passes the current selections, plus the fixed min and max, to onSubmit.
 * Variants 0 and 1 do the same work: play a tap sound, then read a count, a PlayerTier and a
 * League. Any other variant plays no sound and reads a Formation, a Strategy and a League instead.
 */
public final class SubmitAction implements k5.a_2 {
    public final Integer $maxInt;
    public final Integer $minInt;
    public final k5.h_2 onSubmit;
    public final Z_2 $selectedCount$delegate;
    public final Z_2 $selectedMode$delegate;
    public final Z_2 $selectedStrategy$delegate;
    public final int variant;

    /**
     * How the three state holders are cast depends on variant. A holder whose value type does not
     * match its variant throws ClassCastException on the click, not at construction.
     */
    public SubmitAction(k5.h_2 onSubmit, Integer minInt, Integer maxInt, Z_2 selectedCount, Z_2 selectedStrategy, Z_2 selectedMode, int variant) {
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
                SoundPlayer.play(SoundEffect.TAP);
                count = ((Number) this.$selectedCount$delegate.getValue()).intValue();
                PlayerTier tier = (PlayerTier) this.$selectedStrategy$delegate.getValue();
                League league = (League) this.$selectedMode$delegate.getValue();
                // minInt and maxInt are boxed and may be null; they are passed on unchanged.
                this.onSubmit.j(Integer.valueOf(count), tier, league, this.$minInt, this.$maxInt);
                return X4.F_2.a;
            case 1:
                SoundPlayer.play(SoundEffect.TAP);
                count = ((Number) this.$selectedCount$delegate.getValue()).intValue();
                PlayerTier tier2 = (PlayerTier) this.$selectedStrategy$delegate.getValue();
                League league2 = (League) this.$selectedMode$delegate.getValue();
                this.onSubmit.j(Integer.valueOf(count), tier2, league2, this.$minInt, this.$maxInt);
                return X4.F_2.a;
            default:
                Formation formation = (Formation) this.$selectedCount$delegate.getValue();
                Strategy strategy = (Strategy) this.$selectedStrategy$delegate.getValue();
                League league3 = (League) this.$selectedMode$delegate.getValue();
                this.onSubmit.j(formation, strategy, league3, this.$minInt, this.$maxInt);
                return X4.F_2.a;
        }
    }
}
