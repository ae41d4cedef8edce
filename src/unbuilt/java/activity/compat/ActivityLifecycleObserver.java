/*
 * Lifecycle observer whose behaviour is fixed by the integer kind given at construction. Kind 0
 * reacts only to ON_STOP. Every other value forwards each event, with its owner, to
 * ComponentActivity.b.
 */
package activity.compat;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle$Event lifecycle$Event) {
        View peekDecorView;
        switch (this.kind) {
            case 0:
                // For kind 0, every event other than ON_STOP is ignored.
                if (lifecycle$Event != Lifecycle$Event.ON_STOP) {
                    return;
                }
                Window window = this.activity.getWindow();
                // peekDecorView does not build the decor view, so a window whose decor was never
                // created is left alone instead of being inflated here.
                if (window == null || (peekDecorView = window.peekDecorView()) == null) {
                    return;
                }
                peekDecorView.cancelPendingInputEvents();
                return;
            default:
                ComponentActivity componentActivity = this.activity;
                ComponentActivity.b(componentActivity, lifecycleOwner, lifecycle$Event);
                return;
        }
    }
}
