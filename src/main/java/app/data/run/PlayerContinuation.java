/*
 * Keeps the locals of a suspended StatsRepository.saveRun call (a repository, a DraftState and a
 * long) so the call can pick up where it stopped.
 */
package app.data.run;

import app.model.DraftState;

// Suspend state for StatsRepository.saveRun.
public final class PlayerContinuation extends d5.c_2 {
    public StatsRepository L$0;
    public DraftState L$1;
    public long J$0;
    public Object result;
    public int label;
    public final StatsRepository this$0;

    public PlayerContinuation(StatsRepository outer, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Flags resumption in the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveRun(null, null, 0, 0L, null, this);
    }
}
