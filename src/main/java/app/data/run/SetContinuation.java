/*
 * Keeps the locals of a suspended StatsRepository.loadRunStats call (six ints, an Object and four
 * sets) between suspension and resumption.
 */
package app.data.run;

import java.util.Set;

// Suspend state for StatsRepository.loadRunStats.
public final class SetContinuation extends d5.c_2 {
    public int label;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int I$5;
    public Object L$0;
    public Set L$1;
    public Set L$2;
    public Set L$3;
    public Set L$4;
    public Object result;
    public final StatsRepository this$0;

    public SetContinuation(StatsRepository outer, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the step index below it survives.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadRunStats(0, this);
    }
}
