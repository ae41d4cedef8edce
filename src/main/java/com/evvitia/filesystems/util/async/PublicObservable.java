/*
 * Base for observable sources built on AndroidX Observer. Subclasses supply attach, attach-forever
 * and detach. The final methods pair each attach with a lifecycle hook that detaches the same
 * observer when its owner is destroyed. observeAsLiveData sends received values into a fresh
 * MutableLiveData.
 */
package com.evvitia.filesystems.util.async;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public abstract class PublicObservable<T> {
    public abstract void attachForeverObserver(Observer<? super T> observer);

    public abstract void attachObserver(Observer<? super T> observer);

    public abstract void detachObserver(Observer<? super T> observer);

    /**
     * postValue, not setValue, lets values arrive from any thread. LiveData delivers them on the
     * main thread, and posts made before delivery collapse into the last value.
     */
    private static final <T> void postObserverValue(MutableLiveData<T> liveData, T value) {
        liveData.postValue(value);
    }

    public final void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        // Attaches before binding, so the observer is in place when the destroy hook can first
        // remove it. Without the bind, the subclass would keep it after the owner is gone.
        attachObserver(observer);
        bindToLifecycle(lifecycleOwner, observer);
    }

    public final void observeForever(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        // Differs from observe only in the subclass hook used; both are detached on destroy.
        attachForeverObserver(observer);
        bindToLifecycle(lifecycleOwner, observer);
    }

    public final MutableLiveData<T> observeAsLiveData(LifecycleOwner lifecycleOwner) {
        final MutableLiveData<T> liveData = new MutableLiveData<>();
        // The adapter observer is bound to the owner's lifecycle, so the returned LiveData gets no
        // values after the owner is destroyed.
        observeForever(lifecycleOwner, new Observer<T>() {
            @Override
            public final void onChanged(T value) {
                PublicObservable.postObserverValue(liveData, value);
            }
        });
        return liveData;
    }

    // Detaches the observer once the lifecycle owner is destroyed.
    public final void bindToLifecycle(LifecycleOwner lifecycleOwner, final Observer<? super T> observer) {
        // The hooks other than onDestroy only call the interface defaults.
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                // Passes the same observer instance given to bindToLifecycle, so detachObserver
                // must recognise that reference.
                PublicObservable.this.detachObserver(observer);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }
        });
    }
}
