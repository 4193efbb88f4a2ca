/*
 * Keeps the locals of a suspended TeamRepository.draftRounds call (a repository, a league, two
 * lists and two ints) between suspension and resumption.
 */
package app.data.run;

import java.util.List;

import app.model.League;

// Suspend state for TeamRepository.draftRounds.
public final class ListContinuation extends d5.c_2 {
    public TeamRepository L$0;
    public League L$1;
    public List L$2;
    public List L$3;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final TeamRepository this$0;

    public ListContinuation(TeamRepository outer, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // ORs in the sign bit without disturbing the step index held in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.draftRounds(null, 0, this);
    }
}
