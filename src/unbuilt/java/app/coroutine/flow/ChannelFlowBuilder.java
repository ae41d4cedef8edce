/*
 * Flow collector that can also build a flow for a given context, capacity and overflow policy.
 */
package app.coroutine.flow;

import app.coroutines.CoroutineContext;
import app.flow.FlowCollector;

import kotlinx.coroutines.channels.BufferOverflow;

public interface ChannelFlowBuilder extends FlowCollector {
    FlowCollector buildFlow(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow);
}
