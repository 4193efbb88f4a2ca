/*
 * Keeps the locals of a suspended MatchRepository.searchMatchPages call: a TeamRepository, a
 * DraftState, three Integer slots, a list and two ints.
 */
package app.data.run;

import java.util.List;

import app.model.DraftState;

// Suspend state for MatchRepository.searchMatchPages.
public final class RatingContinuation extends d5.c_2 {
    public TeamRepository L$0;
    public DraftState L$1;
    /**
     * These slots are boxed Integers, so each can also hold null.
     */
    public Integer L$2;
    public Integer L$3;
    public Integer L$4;
    public List L$5;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final MatchRepository this$0;

    public RatingContinuation(MatchRepository outer, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Marks resumption in the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchMatchPages(null, null, null, null, null, null, this);
    }
}
