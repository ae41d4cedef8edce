/*
 * Wraps an e_2 state flow as a StateValue. getValue reads through to the wrapped flow, and collect
 * hands the collector to its p and always reports COROUTINE_SUSPENDED. n decides whether a
 * requested fusion can reuse this object or needs a BufferedChannelFlow.
 */
package app.flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutine.flow.BufferedChannelFlow;
import app.coroutines.ContinuationHolder;

import kotlinx.coroutines.channels.BufferOverflow;

public final class StateFlowImpl implements StateValue, FlowCollector, h8.f_2 {
    public final kotlinx.coroutines.flow.e_2 flow;

    public StateFlowImpl(kotlinx.coroutines.flow.e_2 flow) {
        this.flow = flow;
    }


    @Override
    public final Object getValue() {
        return flow.getValue();
    }

    @Override
    public final FlowCollector n(I7.h_2 coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        // Returns this for capacity 0, 1 or -2 with DROP_OLDEST, or for capacity 0 or -3 with
        // SUSPEND. For example, capacity 1 with DROP_OLDEST returns this, while 64 with SUSPEND
        // gets a new BufferedChannelFlow.
        if ((capacity < 0 || capacity >= 2) && capacity != -2
                || bufferOverflow != BufferOverflow.DROP_OLDEST) {
            if (capacity != 0 && capacity != -3
                    || bufferOverflow != BufferOverflow.SUSPEND) {
                return new BufferedChannelFlow(this, coroutineContext, capacity, bufferOverflow);
            }
        }
        return this;
    }

    @Override
    public final Object collect(SuspendFunction function1, ContinuationHolder continuation) {
        flow.p(function1, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
