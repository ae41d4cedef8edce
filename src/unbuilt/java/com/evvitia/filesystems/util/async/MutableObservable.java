/*
 * Holds one value that can act as a Kotlin property delegate, because getValue and setValue take
 * the delegate's thisRef and KProperty and ignore both after their null checks. Observers go in a
 * copy-on-write list, which allows concurrent iteration while observers are added or removed. The
 * observe methods can also tie an observer to a lifecycle through ObservableLifecycleObserver.
 * setValue stores the new value at once and schedules notification as an IO job, with writeCount
 * limiting how many jobs can be scheduled at the same time.
 */
package com.evvitia.filesystems.util.async;

import A5.ChangeObserver;

import T7.Intrinsics;

import Z7.KProperty;

import androidx.lifecycle.H_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import l8.c_2;

import app.lifecycle.jobs.ObservableLifecycleObserver;

import o5.OpenFileAction;

public final class MutableObservable {
    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();
    public final AtomicReference value;
    public final kotlinx.coroutines.sync.a_2 mutex = c_2.a();
    /**
     * Counts scheduled notification jobs that have not finished; setValue keeps it at 2 or below.
     */
    public final AtomicInteger writeCount;

    public MutableObservable(Object obj) {
        this.value = new AtomicReference(obj);
        this.writeCount = new AtomicInteger(0);
    }

    public final Object getValue(Object obj, KProperty property) {
        Intrinsics.e("thisRef", obj);
        Intrinsics.e("property", property);
        return this.value.get();
    }

    public final void addObserver(Observer observer) {
        Intrinsics.e("observer", observer);
        // addIfAbsent keeps one entry per observer, so registering the same observer twice does
        // not give double notifications.
        this.observers.addIfAbsent(observer);
    }

    /**
     * Unlike observe, this does not send the current value first; the observer hears only about
     * later changes.
     */
    public final void observeWithOwner(OpenFileAction openFileAction, Observer observer) {
        addObserver(observer);
        openFileAction.getLifecycle().a(new ObservableLifecycleObserver(this, observer, 0));
    }

    public final void observe(LifecycleOwner lifecycleOwner, Observer observer) {
        Intrinsics.e("lifecycleOwner", lifecycleOwner);
        Intrinsics.e("observer", observer);
        // The current value is delivered on the caller's thread before the lifecycle observer is
        // attached.
        observeCurrent(observer);
        lifecycleOwner.getLifecycle().a(new ObservableLifecycleObserver(this, observer, 0));
    }

    public final void observeCurrent(Observer observer) {
        Intrinsics.e("observer", observer);
        // The current value is sent before the observer is added, so the first callback is this
        // synchronous one.
        observer.onChanged(this.value.get());
        addObserver(observer);
    }

    public final void setValue(Object obj, KProperty property, Object obj2) {
        Intrinsics.e("thisRef", obj);
        Intrinsics.e("property", property);
        // The value is stored before the job is scheduled, so even a skipped schedule leaves the
        // newest value readable through getValue.
        this.value.set(obj2);
        // Skip scheduling when two notifications are already pending
        if (this.writeCount.incrementAndGet() > 2) {
            this.writeCount.decrementAndGet();
        } else {
            LifecycleUtilsKt.launchIoJob(new MutableObservable$setValue$1(this, null));
        }
    }

    public final H_2 asLiveData(LifecycleOwner lifecycleOwner) {
        Intrinsics.e("lifecycleOwner", lifecycleOwner);
        H_2 liveData = new H_2();
        // Going through observe means the new H_2 gets the current value at once and its link is
        // tied to the owner's lifecycle.
        observe(lifecycleOwner, new ChangeObserver(6, liveData));
        return liveData;
    }

    public final void removeObserver(Observer observer) {
        Intrinsics.e("observer", observer);
        // Removing an observer that was never added does nothing.
        this.observers.remove(observer);
    }
}
