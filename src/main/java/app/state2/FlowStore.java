/*
 * StateStore that wraps the starting int in a StoredValue and keeps what d_2.N builds from it.
 */
package app.state2;

import P.T_2;
import P.d_2;
import P.g0_2;

public final class FlowStore implements StateStore {

    public final g0_2 store;

    public FlowStore(int value) {
        this.store = d_2.N(new StoredValue(value), T_2.s);
    }
}
