/*
 * A TaskListener that also hands out a D_2 through getLifecycle.
 */
package app.task.file;

import filetasks.TaskListener;

import androidx.lifecycle.D_2;

public interface LifecycleTaskOwner extends TaskListener {
    D_2 getLifecycle();
}
