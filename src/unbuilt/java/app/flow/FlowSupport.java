/*
 * Shared helpers for the flow classes: three named Sentinel markers, factories for an e_2 state
 * flow and a d_2 buffer, and masked writes into slot arrays.
 */
package app.flow;

import app.coroutine.flow.CollectUtils;
import app.diagnostics.Sentinel;

import kotlinx.coroutines.channels.BufferOverflow;

public abstract class FlowSupport {
    public static final Sentinel noValue = new Sentinel("NO_VALUE");
    public static final Sentinel none = new Sentinel("NONE");
    public static final Sentinel pending = new Sentinel("PENDING");

    /**
     * A null initial value is replaced by CollectUtils.NULL_TOKEN before the state flow is built.
     */
    public static final kotlinx.coroutines.flow.e_2 createStateFlow(Object obj) {
        if (obj == null) {
            obj = CollectUtils.NULL_TOKEN;
        }
        return new kotlinx.coroutines.flow.e_2(obj);
    }

    /**
     * Indexes by masking with length - 1, so the array length must be a power of two; with length
     * 8, index 13 lands in slot 13 & 7 = 5.
     */
    public static final void setSlot(Object[] slots, long index, Object obj) {
        slots[slots.length - 1 & ((int) index)] = obj;
    }

    public static kotlinx.coroutines.flow.d_2 createBuffer() {
        BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
        return new kotlinx.coroutines.flow.d_2(1, 1, bufferOverflow);
    }
}
