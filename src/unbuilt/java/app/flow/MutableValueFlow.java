/*
 * Combines StateValue and SharedFlowSink and adds a setter for the current value.
 */
package app.flow;

public interface MutableValueFlow extends StateValue, SharedFlowSink {
    @Override
    Object getValue();

    void setValue(Object obj);
}
