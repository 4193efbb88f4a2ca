/*
 * Picks the page to show after the slot list changes. It compares the new list with the one kept
 * in $selectedIndices$delegate and moves $pageIndex$delegate to the first slot that now has a
 * player. It then saves the new list for the next comparison. Both states are shared with the
 * caller, and the body never suspends, so one run finishes inside invoke.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import app.model.Slot;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PageSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $indices;
    public final MutableState $pageIndex$delegate;
    public final MutableState $selectedIndices$delegate;

    public PageSelectionCoroutine(List list, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$indices = list;
        this.$selectedIndices$delegate = mutableState;
        this.$pageIndex$delegate = mutableState2;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance with the same captured list and states, bound to the given
        // continuation.
        return new PageSelectionCoroutine(this.$indices, this.$selectedIndices$delegate, this.$pageIndex$delegate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance, so repeated launches share no coroutine state.
        return ((PageSelectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List updatedIndices = (List) this.$selectedIndices$delegate.getValue();
        List list = this.$indices;
        Iterator it = CollectionsKt.getIndices((Collection) list).iterator();
        Object next = null;
        // Finds the first slot that gained a player since the previous list.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next2 = it.next();
            int intValue = ((Number) next2).intValue();
            // An index past the end of the old list counts as newly filled. For example, with old
            // [filled] and new [filled, empty, filled], index 0 is skipped because it was filled
            // before, index 1 is skipped because it is empty, and index 2 is picked.
            if (((Slot) list.get(intValue)).getHasPlayer() && (intValue >= updatedIndices.size() || !((Slot) updatedIndices.get(intValue)).getHasPlayer())) {
                next = next2;
                break;
            }
        }
        Integer num = (Integer) next;
        // When no slot gained a player, as when one is removed, the page index keeps its value.
        if (num != null) {
            this.$pageIndex$delegate.setValue(num);
        }
        // Saved only after the scan, because the scan must read the previous list.
        this.$selectedIndices$delegate.setValue(list);
        return Unit.INSTANCE;
    }
}
