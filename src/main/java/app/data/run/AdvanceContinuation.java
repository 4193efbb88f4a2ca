/*
 * Keeps the locals of a suspended TeamRepository.generatePicks call (a repository, two
 * collections, an iterator, a long and an int) so the call can resume.
 */
package app.data.run;

import java.util.Collection;
import java.util.Iterator;

// Suspend state for TeamRepository.generatePicks.
public final class AdvanceContinuation extends d5.c_2 {
    public TeamRepository L$0;
    public Collection L$1;
    public Iterator L$2;
    public Collection L$3;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final TeamRepository this$0;

    public AdvanceContinuation(TeamRepository outer, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.generatePicks(0L, 0, this);
    }
}
