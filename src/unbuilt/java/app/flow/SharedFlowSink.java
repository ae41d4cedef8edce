/*
 * Joins FlowCollector and SuspendFunction and declares no members of its own.
 */
package app.flow;

public interface SharedFlowSink extends FlowCollector, SuspendFunction {
}
