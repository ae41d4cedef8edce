/*
 * Slot selector for a d_2 buffer. accepts claims the slot by recording the buffer's y position as
 * its index, and slotsFor releases it, clearing the fields and returning what the buffer's u gives
 * for the released index.
 */
package app.flow;

import app.coroutine.flow.SlotOwner;
import app.coroutine.flow.SlotSelector;
import app.coroutines.ContinuationHolder;

import scheduler.PendingContinuation;

public final class SlotAllocator extends SlotSelector {
    public long index;
    public PendingContinuation continuation;

    @Override
    public final boolean accepts(SlotOwner owner) {
        kotlinx.coroutines.flow.d_2 flow = (kotlinx.coroutines.flow.d_2) owner;
        // A non-negative index means the slot is already held, so a second claim is refused;
        // slotsFor puts -1 back to mark it free.
        if (index >= 0) {
            return false;
        }
        long next = flow.y;
        // Pulls z down to the claimed position when z is higher, so z is not left above the index
        // just taken.
        if (next < flow.z) {
            flow.z = next;
        }
        index = next;
        return true;
    }

    @Override
    public final ContinuationHolder[] slotsFor(SlotOwner owner) {
        kotlinx.coroutines.flow.d_2 flow = (kotlinx.coroutines.flow.d_2) owner;
        long current = index;
        index = -1L;
        continuation = null;
        return flow.u(current);
    }
}
