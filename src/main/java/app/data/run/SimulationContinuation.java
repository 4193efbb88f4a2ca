/*
 * Keeps the many locals of a suspended RunRepository.finishRun call, among them a DraftState, a
 * CampaignResult, a Rating, a PlayerTier, a League, a collection, longs, doubles, a boolean and
 * ints.
 */
package app.data.run;

import java.util.Collection;

import app.model.DraftState;
import app.model.League;
import app.model.PlayerTier;
import app.results.CampaignResult;
import app.results.Rating;

// Suspend state for RunRepository.finishRun.
public final class SimulationContinuation extends d5.c_2 {
    public long J$0;
    public long J$1;
    public double D$0;
    public double D$1;
    public Object result;
    public int label;
    /**
     * L$0, L$7 and L$8 are untyped Object slots, so code that reads them back must cast.
     */
    public Object L$0;
    public DraftState L$1;
    public CampaignResult L$2;
    public Rating L$3;
    public PlayerTier L$4;
    public League L$5;
    public Collection L$6;
    public Object L$7;
    public Object L$8;
    public boolean Z$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public final RunRepository this$0;

    public SimulationContinuation(RunRepository outer, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Sets the sign bit without touching the step bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.finishRun(null, null, null, null, null, 0L, false, null, 0, this);
    }
}
