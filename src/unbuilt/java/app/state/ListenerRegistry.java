/*
 * Keeps a set of listeners and offers a check that passes only when it is called on the main
 * thread and the set is empty.
 */
package app.state;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import app.lifecycle.ClearableLifecycle;

import app.ui.menu.CompatHelpers;

import app.util.CommonUtils;

public final class ListenerRegistry implements ClearableLifecycle {
    public final HashSet listeners;

    public ListenerRegistry() {
        this.listeners = new HashSet();
    }

    public final void assertEmptyOnMainThread() {
        // The main looper's thread is cached in a shared static on first use and reused on later
        // calls.
        if (CompatHelpers.cachedThread == null) {
            CompatHelpers.cachedThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != CompatHelpers.cachedThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = this.listeners.iterator();
        if (!iterator.hasNext()) {
            return;
        }
        // A remaining listener makes the check fail with the throwable built by
        // CommonUtils.unexpectedNext; an empty set returns normally.
        throw CommonUtils.unexpectedNext(iterator);
    }
}
