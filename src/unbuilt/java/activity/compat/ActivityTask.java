/*
 * Runnable for a ComponentActivity whose action is picked by kind: 0 invalidates the options menu,
 * and any other value runs the activity's back-press handling through
 * ComponentActivity.access$onBackPressed$s1027565324.
 */
package activity.compat;

import T7.f_2;

import androidx.activity.ComponentActivity;

public final class ActivityTask implements Runnable {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityTask(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.invalidateMenu();
                return;
            default:
                ComponentActivity componentActivity = this.activity;
                // Known failures of a late back press are swallowed; anything else is rethrown.
                try {
                    ComponentActivity.access$onBackPressed$s1027565324(componentActivity);
                    return;
                } catch (IllegalStateException e) {
                    // The exception is swallowed only when f_2.a holds for its message and this
                    // exact text, so an IllegalStateException with any other message, or a null
                    // one, reaches the caller of run.
                    if (!f_2.a(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e2) {
                    // The same rule applies to NullPointerException, matched against its own exact
                    // message text.
                    if (!f_2.a(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                    return;
                }
        }
    }
}
