/*
 * Handles a submit tap. It plays the tap sound, then reads the current values of five Compose
 * states and passes them, with fixed min and max counts, to a seven-argument callback. The values
 * are read at tap time, not at construction.
 */
package app.coop;

import androidx.compose.runtime.MutableState;
import app.court.ui.BingoScreens;
import app.court.ui.SoundPlayer;
import app.model.Formation;
import app.model.League;
import app.model.PlayerTier;
import app.model.Strategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function7;

public final class TapSubmitAction implements Function0 {

    public final Function7 callback;

    public final MutableState countState;

    public final MutableState filterState;

    public final Integer maxCount;

    public final Integer minCount;

    public final MutableState modeState;

    public final MutableState playerState;

    public final MutableState statsState;

    /**
     * The constructor takes min and max before the states, but invoke passes them last, in the
     * order count, formation, strategy, league, tier, min, max.
     */
    public TapSubmitAction(Function7 callback, Integer minCount, Integer maxCount, MutableState countState, MutableState statsState, MutableState playerState, MutableState modeState, MutableState filterState) {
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
        Object result_1 = this.countState.getValue();
        // countState must hold a Number. A null value throws NullPointerException here, after the
        // sound has played but before the callback runs.
        int v3 = ((Number) result_1).intValue();
        Object result_2 = this.statsState.getValue();
        Object result_3 = this.playerState.getValue();
        Object result_4 = this.modeState.getValue();
        // The four casts throw ClassCastException if a state holds another type. Null values pass
        // through, as do null bounds.
        Object result_5 = this.filterState.getValue();
        ((Function7) result).invoke(
                Integer.valueOf(v3),
                (Formation) result_2,
                (Strategy) result_3,
                (League) result_4,
                (PlayerTier) result_5,
                this.minCount,
                this.maxCount);
        return Unit.INSTANCE;
    }
}
