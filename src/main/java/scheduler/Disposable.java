/*
 * Contract for releasing a resource, implemented by future handles and delayed tasks.
 */
package scheduler;

public interface Disposable {
    void dispose();
}
