package app.coop;

import P.Z_2;
import app.court.ui.BingoScreens;
import app.court.ui.SoundPlayer;
import app.model.Formation;
import app.model.League;
import app.model.PlayerTier;
import app.model.Strategy;

/**
 * Plays the tap sound, then passes the current form values to callback in a fixed order: count,
 * formation, strategy, league, tier, min, max.
 */
public final class TapSubmitAction implements k5.a_2 {

    public final k5.j callback;

    public final Z_2 countState;

    public final Z_2 filterState;

    public final Integer maxCount;

    public final Integer minCount;

    public final Z_2 modeState;

    public final Z_2 playerState;

    public final Z_2 statsState;

    public TapSubmitAction(k5.j callback, Integer minCount, Integer maxCount, Z_2 countState, Z_2 statsState, Z_2 playerState, Z_2 modeState, Z_2 filterState) {
        this.callback = callback;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.countState = countState;
        this.statsState = statsState;
        this.playerState = playerState;
        this.modeState = modeState;
        this.filterState = filterState;
    }

    @Override
    public Object invoke() {
        SoundPlayer.playSound(BingoScreens.TAP);
        Object result = this.callback;
        // Values are read at tap time, so the callback sees the latest state. playerState is read
        // as the Strategy and modeState as the League. minCount and maxCount pass through even
        // when null.
        Object result_1 = this.countState.getValue();
        int v3 = ((Number) result_1).intValue();
        Object result_2 = this.statsState.getValue();
        Object result_3 = this.playerState.getValue();
        Object result_4 = this.modeState.getValue();
        Object result_5 = this.filterState.getValue();
        ((k5.j) result).h(
                Integer.valueOf(v3),
                (Formation) result_2,
                (Strategy) result_3,
                (League) result_4,
                (PlayerTier) result_5,
                this.minCount,
                this.maxCount);
        return X4.F_2.a;
    }
}
