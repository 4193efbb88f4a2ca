/*
 * Resume state for StatsRepository.countLeadingMatches, which keeps no locals across suspension,
 * only the resumed value and the step label.
 */
package app.data.run;

// Suspend state for StatsRepository.countLeadingMatches.
public final class ResultContinuation extends d5.c_2 {
    public Object result;
    public int label;
    public final StatsRepository this$0;

    public ResultContinuation(StatsRepository outer, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Sets the sign bit and keeps the step bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.countLeadingMatches(this);
    }
}
