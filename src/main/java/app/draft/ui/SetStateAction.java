package app.draft.ui;

import P.Z_2;

/**
 * On invoke, writes the fixed value, boxed as Integer, into the state holder. Every variant
 * performs the same write, so variant does not change the effect.
 */
public final class SetStateAction implements k5.a_2 {
    public final Z_2 $state$delegate;
    public final int value;
    public final int variant;

    public SetStateAction(int value, Z_2 state, int variant) {
        this.variant = variant;
        this.value = value;
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$state$delegate.setValue(Integer.valueOf(this.value));
                return X4.F_2.a;
            case 1:
                this.$state$delegate.setValue(Integer.valueOf(this.value));
                return X4.F_2.a;
            default:
                this.$state$delegate.setValue(Integer.valueOf(this.value));
                return X4.F_2.a;
        }
    }
}
