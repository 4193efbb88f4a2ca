/*
 * Forwards one slot's captured arguments to CourtSlot each time Compose invokes it with a Composer
 * and an Integer.
 */
package app.ui;

import app.model.Slot;
import app.ui.support.ComposeSupport;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WrapperLambda implements Function2 {
    public final int $$contentInset8;
    public final int $$default;
    public final Function1 $onTap;
    public final Slot $slot;
    public final boolean $tag;
    public final boolean $teamDraft;

    public WrapperLambda(Slot slot, boolean z, int i, Function1 clickCallback, boolean z2, int i2) {
        this.$slot = slot;
        this.$teamDraft = z;
        this.$$default = i;
        this.$onTap = clickCallback;
        this.$tag = z2;
        this.$$contentInset8 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored flags before passing them through updateChangedFlags;
        // for example, 4 becomes 5, while 5 stays 5.
        ComposeSupport.CourtSlot(this.$slot, this.$teamDraft, this.$$default, this.$onTap, this.$tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$contentInset8 | 1));
        return Unit.INSTANCE;
    }
}
