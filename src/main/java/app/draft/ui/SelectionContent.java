/*
 * Captures the arguments for one PlayerRow call so it can be passed around as a Function2 and
 * invoked later with a composer. The player, highlight flag, selection set, view model and enabled
 * flag are fixed at construction. invoke forwards them, together with the composer it receives,
 * and returns Unit.INSTANCE.
 */
package app.draft.ui;

import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.model.Player;
import app.quiz.ui.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionContent implements Function2<Object, Object, Object> {
    public final boolean highlighted;
    /**
     * The set is held by reference, so PlayerRow sees its contents as they are at invoke time, not
     * at construction time.
     */
    public final Set selection;
    public final Player playerCard;
    public final GameViewModel viewModel;
    public final boolean enabled;

    public SelectionContent(Player playerCard, boolean highlighted, Set selection, GameViewModel viewModel, boolean enabled, int flags) {
        this.playerCard = playerCard;
        this.highlighted = highlighted;
        this.selection = selection;
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        ((Number) changed).intValue();
        // A fixed 1 goes through updateChangedFlags regardless of the caller's changed bits.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        AppHelpers.PlayerRow(
                this.playerCard,
                this.highlighted,
                this.selection,
                this.viewModel,
                this.enabled,
                composer,
                updatedChanged);
        return Unit.INSTANCE;
    }
}
