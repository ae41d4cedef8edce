/*
 * Flow operator over an upstream flow that carries a coroutine context, a buffer capacity and an
 * overflow policy. The buffering and channel work come from ChannelFlowOperator. This class only
 * supplies copying with new settings and direct collection of the upstream flow.
 */
package app.coroutine.flow;

import app.coroutines.CoroutineContext;
import app.flow.FlowCollector;
import app.flow.SuspendFunction;

import app.coroutines.ContinuationHolder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

import kotlin.Unit;

public final class BufferedChannelFlow extends ChannelFlowOperator {
    public BufferedChannelFlow(FlowCollector flowCollector, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        super(flowCollector, coroutineContext, capacity, bufferOverflow);
    }

    @Override // kotlinx.coroutines.flow.internal.ChannelFlowOperator
    public final ChannelFlowOperator create(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        return new BufferedChannelFlow(this.flow, coroutineContext, capacity, bufferOverflow);
    }

    @Override // kotlinx.coroutines.flow.internal.ChannelFlowOperator
    public final Object flowCollect(SuspendFunction suspendFunction, ContinuationHolder continuationHolder) {
        Object collect = this.flow.collect(suspendFunction, continuationHolder);
        // A suspension marker must be returned as is so the caller suspends too; any other result
        // counts as completion and becomes Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.instance;
    }
}
