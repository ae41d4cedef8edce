/*
 * One-method interface: invoke takes a value and a continuation holder and returns an Object.
 */
package app.flow;

import app.coroutines.ContinuationHolder;

public interface SuspendFunction {
    Object invoke(Object obj, ContinuationHolder continuationHolder);
}
