/*
 * A FlowCollector that also exposes its current value through getValue.
 */
package app.flow;

public interface StateValue extends FlowCollector {
    Object getValue();
}
