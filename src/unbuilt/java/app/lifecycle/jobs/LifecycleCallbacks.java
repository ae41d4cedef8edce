/*
 * Lifecycle observer that acts only on destroy, choosing its step by kind; its other callbacks
 * read kind and do nothing else.
 */
package app.lifecycle.jobs;

import app.observers.ChangeObserver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evvitia.filesystems.util.async.MutableObservable;

public final class LifecycleCallbacks implements DefaultLifecycleObserver {
    public final int kind;
    public final Object owner;
    public final Observer observer;

    public LifecycleCallbacks(Object owner, Observer observer, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void a(LifecycleOwner lifecycleOwner) {
        int kind = this.kind;
    }

    @Override
    public final void c(LifecycleOwner lifecycleOwner) {
        int kind = this.kind;
    }

    @Override
    public final void j(LifecycleOwner lifecycleOwner) {
        int kind = this.kind;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Kind 0 expects a MutableObservable owner and removes the observer from it; any other
        // kind expects a Fragment owner and a ChangeObserver, which is passed to i on the
        // fragment's view lifecycle owner LiveData. A mismatched owner or observer type throws
        // ClassCastException here at destroy.
        switch (this.kind) {
            case 0:
                ((MutableObservable) this.owner).removeObserver(this.observer);
                return;
            default:
                ((Fragment) this.owner).getViewLifecycleOwnerLiveData().i((ChangeObserver) this.observer);
                return;
        }
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        int kind = this.kind;
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        int kind = this.kind;
    }
}
