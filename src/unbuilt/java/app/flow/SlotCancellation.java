/*
 * Disposable handle for one entry written into a d_2 buffer. Under the buffer's lock, dispose
 * replaces that entry with FlowSupport.noValue and calls the buffer's f. It does this only when
 * the index is not below the buffer's l() and the slot still holds this same handle object.
 */
package app.flow;

import T7.f_2;

import scheduler.Disposable;
import scheduler.PendingContinuation;

public final class SlotCancellation implements Disposable {

    public final kotlinx.coroutines.flow.d_2 buffer;
    public final long index;
    public final Object value;
    public final PendingContinuation continuation;

    public SlotCancellation(kotlinx.coroutines.flow.d_2 buffer, long index, Object obj, PendingContinuation continuation) {
        this.buffer = buffer;
        this.index = index;
        this.value = obj;
        this.continuation = continuation;
    }

    @Override
    public final void dispose() {
        kotlinx.coroutines.flow.d_2 flow = this.buffer;
        synchronized (flow) {
            if (this.index >= flow.l()) {
                Object[] slots = flow.x;
                f_2.b(slots);
                long index = this.index;
                // Compares by identity against the masked slot; for example, length 4 and index 6
                // give slot 2. A slot already reused by another entry is left alone.
                if (slots[((int) index) & (slots.length - 1)] == this) {
                    FlowSupport.setSlot(slots, index, FlowSupport.noValue);
                    flow.f();
                }
            }
        }
    }
}
