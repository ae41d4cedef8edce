/*
 * Declares collect, which takes a SuspendFunction and a continuation holder and returns an Object.
 */
package app.flow;

import app.coroutines.ContinuationHolder;

public interface FlowCollector {
    Object collect(SuspendFunction suspendFunction, ContinuationHolder continuationHolder);
}
