/*
 * Abstract Executor base with no members of its own; subclasses provide execute.
 */
package scheduler;

import java.util.concurrent.Executor;

public abstract class TaskExecutor implements Executor {
}
