package com.evvitia.filesystems.util.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * Holds a value that lives only as long as the fragment's view. It is dropped whenever the view
 * lifecycle owner becomes null, so nothing tied to a destroyed view is kept.
 */
public abstract class AutoClearable<T> {
    private T value;

    public AutoClearable(final Fragment fragment) {
        final Observer<LifecycleOwner> viewOwnerObserver = (owner) -> {
            resetOnOwnerNull(this, owner);
        };
        fragment.getViewLifecycleOwnerLiveData().observeForever(viewOwnerObserver);
        // Stops watching the view lifecycle owner once the fragment itself is destroyed.
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                fragment.getViewLifecycleOwnerLiveData().removeObserver(viewOwnerObserver);
            }
        });
    }

    // Drops the held value when the fragment's view lifecycle owner goes away.
    private static void resetOnOwnerNull(AutoClearable<?> autoClearable, LifecycleOwner owner) {
        // Only a null owner clears the value. A new non-null owner leaves it as it was.
        if (owner == null) {
            autoClearable.value = null;
        }
    }

    protected final T current() {
        return this.value;
    }

    protected final void store(T value) {
        this.value = value;
    }
}
