/*
 * Keeps a repository and a TeamEntity across suspension of TeamRepository.loadRoster, plus the
 * resumed value and step label.
 */
package app.data.run;

import com.brarebex.data.db.entity.TeamEntity;

// Suspend state for TeamRepository.loadRoster.
public final class TeamContinuation extends d5.c_2 {
    public TeamRepository L$0;
    public TeamEntity L$1;
    public Object result;
    public int label;
    public final TeamRepository this$0;

    public TeamContinuation(TeamRepository outer, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Flags resumption by setting the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadRoster(null, this);
    }
}
