/*
 * Keeps the locals of a suspended RunRepository.unlockAchievement call (a repository, an
 * Achievement and a long) across suspension.
 */
package app.data.run;

import app.model.Achievement;

// Suspend state for RunRepository.unlockAchievement.
public final class PlaystyleContinuation extends d5.c_2 {
    public RunRepository L$0;
    public Achievement L$1;
    public long J$0;
    public Object result;
    public int label;
    public final RunRepository this$0;

    public PlaystyleContinuation(RunRepository outer, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Sets the sign bit of label and leaves its lower step bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.unlockAchievement(null, this);
    }
}
