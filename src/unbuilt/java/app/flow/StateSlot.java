/*
 * Slot selector for an e_2 state flow whose only state is an AtomicReference: null marks the slot
 * free and FlowSupport.none marks it claimed.
 */
package app.flow;

import app.coroutine.flow.CollectUtils;
import app.coroutine.flow.SlotOwner;
import app.coroutine.flow.SlotSelector;
import app.coroutines.ContinuationHolder;

import java.util.concurrent.atomic.AtomicReference;

public final class StateSlot extends SlotSelector {
    public final AtomicReference state;

    public StateSlot() {
        state = new AtomicReference(null);
    }

    @Override
    public final boolean accepts(SlotOwner owner) {
        kotlinx.coroutines.flow.e_2 flow = (kotlinx.coroutines.flow.e_2) owner;
        AtomicReference ref = state;
        // A non-null reference means the slot is already taken, so the claim is refused and the
        // reference is left unchanged.
        Object obj = ref.get();
        if (obj != null) {
            return false;
        }
        Object obj2 = FlowSupport.none;
        ref.set(obj2);
        return true;
    }

    @Override
    public final ContinuationHolder[] slotsFor(SlotOwner owner) {
        kotlinx.coroutines.flow.e_2 flow = (kotlinx.coroutines.flow.e_2) owner;
        // Releasing resets the reference to null and returns the shared CollectUtils.EMPTY_SLOTS
        // array without asking the flow for anything.
        state.set(null);
        return CollectUtils.EMPTY_SLOTS;
    }
}
