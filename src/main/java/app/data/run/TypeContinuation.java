/*
 * Keeps the locals of a suspended MatchRepository.findMatch call (two untyped Object slots and a
 * DraftState), plus the resumed value and label.
 */
package app.data.run;

import app.model.DraftState;

// Suspend state for MatchRepository.findMatch.
public final class TypeContinuation extends d5.c_2 {
    public Object L$0;
    public Object L$1;
    public DraftState L$2;
    public Object result;
    public int label;
    public final MatchRepository this$0;

    public TypeContinuation(MatchRepository outer, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Sets the sign bit and keeps the step bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findMatch(null, null, null, this);
    }
}
