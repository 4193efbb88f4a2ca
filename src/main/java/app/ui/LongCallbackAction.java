package app.ui;

import app.model.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongCallbackAction implements Function0 {
    public final Function1 callback;
    public final int kind;
    public final Player state;

    public LongCallbackAction(int i, Function1 clickCallback, Player playerCard) {
        this.kind = i;
        this.callback = clickCallback;
        this.state = playerCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches pass the card's player id to the callback, so kind does not change what
        // happens.
        switch (this.kind) {
            case 0:
                // state is read only when invoked, so it must be non-null by then.
                this.callback.invoke(this.state.getId());
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.state.getId());
                return Unit.INSTANCE;
        }
    }
}
