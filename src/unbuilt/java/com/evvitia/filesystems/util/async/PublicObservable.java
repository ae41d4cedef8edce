package com.evvitia.filesystems.util.async;

import androidx.lifecycle.f_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.w_2;

public abstract class PublicObservable {
    public abstract void attachForeverObserver(w_2 observer);

    public abstract void attachObserver(w_2 observer);

    public abstract void detachObserver(w_2 observer);

    private static final void postObserverValue(v_2 liveData, Object value) {
        liveData.n(value);
    }

    /**
     * Attaches first, then binds, so the observer stays attached until the owner is destroyed.
     */
    public final void observe(o_2 lifecycleOwner, w_2 observer) {
        attachObserver(observer);
        bindToLifecycle(lifecycleOwner, observer);
    }

    /**
     * The observer is forever-attached but is still detached when the owner is destroyed.
     */
    public final void observeForever(o_2 lifecycleOwner, w_2 observer) {
        attachForeverObserver(observer);
        bindToLifecycle(lifecycleOwner, observer);
    }

    /**
     * Returns a fresh LiveData fed by a forever observer. Every emitted value is forwarded to it
     * until the owner is destroyed.
     */
    public final v_2 observeAsLiveData(o_2 lifecycleOwner) {
        final v_2 liveData = new v_2();
        observeForever(lifecycleOwner, new w_2() {
            @Override
            public final void a(Object value) {
                PublicObservable.postObserverValue(liveData, value);
            }
        });
        return liveData;
    }

    // Detaches the observer once the lifecycle owner is destroyed.
    public final void bindToLifecycle(o_2 lifecycleOwner, final w_2 observer) {
        // Each call registers a new lifecycle observer. Binding the same observer twice registers
        // two, and both detach it on destroy.
        lifecycleOwner.getLifecycle().a(new g_2() {
            @Override
            public void a(o_2 owner) {
                f_2.d(this, owner);
            }

            @Override
            public void b(o_2 owner) {
                f_2.a(this, owner);
            }

            @Override
            public void d(o_2 owner) {
                f_2.c(this, owner);
            }

            // This is the only callback that does more than the default. It detaches the wrapped
            // observer.
            @Override
            public void onDestroy(o_2 owner) {
                PublicObservable.this.detachObserver(observer);
            }

            @Override
            public void onStart(o_2 owner) {
                f_2.e(this, owner);
            }

            @Override
            public void onStop(o_2 owner) {
                f_2.f(this, owner);
            }
        });
    }
}
