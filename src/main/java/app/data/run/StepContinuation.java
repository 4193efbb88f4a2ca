/*
 * Keeps the state of a suspended TeamRepository.findTeamEntity call: a single repository slot
 * besides the resumed value and step label.
 */
package app.data.run;

// Suspend state for TeamRepository.findTeamEntity.
public final class StepContinuation extends d5.c_2 {
    public TeamRepository L$0;
    public Object result;
    public int label;
    public final TeamRepository this$0;

    public StepContinuation(TeamRepository outer, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Sets the sign bit; the lower bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findTeamEntity(null, null, null, null, null, null, null, this);
    }
}
