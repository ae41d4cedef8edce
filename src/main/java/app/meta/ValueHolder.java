/*
 * Contract for an object exposing a value and an enabled flag.
 */
package app.meta;

public interface ValueHolder {
    Object getValue();
    boolean isEnabled();
}
