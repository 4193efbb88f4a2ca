package app.draft.ui;

import java.util.Set;

import app.model.PlayerCard;
import app.quiz.ui.AppHelpers;

/**
 * Forwards the stored row arguments to AppHelpers.PlayerRow each time it is invoked. The
 * constructor's flags and the incoming changed value are both ignored.
 */
public final class SelectionContent implements k5.e {
    public final boolean highlighted;
    public final Set selection;
    public final PlayerCard playerCard;
    public final GameViewModel viewModel;
    public final boolean enabled;

    public SelectionContent(PlayerCard playerCard, boolean highlighted, Set selection, GameViewModel viewModel, boolean enabled, int flags) {
        this.playerCard = playerCard;
        this.highlighted = highlighted;
        this.selection = selection;
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        P.o_2 composer = (P.o_2) rawComposer;
        ((Number) changed).intValue();
        // A fixed 1 goes through P.d_2.Y regardless of the caller's changed bits.
        int updatedChanged = P.d_2.Y(1);
        AppHelpers.PlayerRow(
                this.playerCard,
                this.highlighted,
                this.selection,
                this.viewModel,
                this.enabled,
                composer,
                updatedChanged);
        return X4.F_2.a;
    }
}
