/*
 * A RecyclerView holder that is also a LifecycleOwner, with a lifecycle of its own for the bound
 * item. Each bind runs destroy then resume on that lifecycle before any item code, and recycled
 * runs destroy. The holder also observes an outer owner, which is an activity, a fragment or the
 * fragment's view. When that owner is destroyed, releaseResources ends the item lifecycle and
 * cancels the holder's TaskScope.
 */
package com.evvitia.filesystems.util.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.ManualLifecycleOwner;

public abstract class AppViewHolder<T> extends RecyclerView.ViewHolder implements LifecycleOwner {
    public static final Companion Companion = new Companion(null);
    private final LifecycleEventObserver autoDeactivator;
    private final ManualLifecycleOwner lifecycleRegistry;
    private final LifecycleOwner owner;
    private final TaskScope taskScope;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself; the
         * parent is used only for layout params and context.
         */
        public static final View createItemView(Companion companion, ViewGroup parent, int layoutId) {
            return companion.inflateLayout(parent, layoutId);
        }

        private final View inflateLayout(ViewGroup parent, int layoutId) {
            View viewInflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return viewInflate;
        }

        public Companion(Object marker) {
            this();
        }
    }

    private AppViewHolder(LifecycleOwner owner, ViewGroup parent, int layoutId) {
        super(Companion.createItemView(Companion, parent, layoutId));
        this.owner = owner;
        this.taskScope = new TaskScope();
        this.lifecycleRegistry = new ManualLifecycleOwner();
        // Releases the holder once its owner is destroyed.
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AppViewHolder.this.releaseResources();
                    owner.getLifecycle().removeObserver(this);
                }
            }
        };
        this.autoDeactivator = observer;
        owner.getLifecycle().addObserver(observer);
    }

    public AppViewHolder(Fragment fragment, ViewGroup parent, int layoutId, boolean useFragmentLifecycle, int mask, Object marker) {
        // When bit 8 of the mask is set, useFragmentLifecycle is forced to false, so the holder
        // follows the fragment's view lifecycle.
        this(fragment, parent, layoutId, (mask & 8) != 0 ? false : useFragmentLifecycle);
    }

    /**
     * On the view branch, getViewLifecycleOwner throws if the fragment has no view yet, so holders
     * built this way must be created while the view exists.
     */
    private static LifecycleOwner lifecycleOwnerOf(Fragment fragment, boolean useFragmentLifecycle) {
        LifecycleOwner viewLifecycleOwner = fragment;
        if (!useFragmentLifecycle) {
            viewLifecycleOwner = fragment.getViewLifecycleOwner();
        }
        return viewLifecycleOwner;
    }

    /**
     * A holder overrides bind or bindItem (both name the full bind of one item).
     */
    public void bindItem(T item) {
    }

    public void bind(T item) {
        bindItem(item);
    }

    /**
     * By default a payload is ignored and the item is fully rebound.
     */
    public void bindWithPayload(T item, Object payload) {
        bind(item);
    }

    protected final TaskScope scope() {
        return this.taskScope;
    }

    // Restarts the item lifecycle before binding.
    public final void bind(T item, Object payload) {
        this.lifecycleRegistry.destroy();
        this.lifecycleRegistry.resume();
        if (payload != null) {
            bindWithPayload(item, payload);
        } else {
            bind(item);
        }
    }

    /**
     * The adapter calls this when the view is recycled: the item's lifecycle ends until the next
     * bind.
     */
    public void recycled() {
        this.lifecycleRegistry.destroy();
    }

    public void releaseResources() {
        this.lifecycleRegistry.destroy();
        // taskScope is created only in the constructor, so a later bind reactivates the lifecycle
        // but keeps this same scope that cancel was called on.
        this.taskScope.cancel();
    }

    @Override
    public Lifecycle getLifecycle() {
        // Exposes the per-item lifecycle, not the outer owner's, so work tied to this holder stops
        // at every rebind or recycle.
        return this.lifecycleRegistry.getLifecycle();
    }

    public AppViewHolder(Fragment fragment, ViewGroup parent, int layoutId, boolean useFragmentLifecycle) {
        this(lifecycleOwnerOf(fragment, useFragmentLifecycle), parent, layoutId);
    }

    public AppViewHolder(AppCompatActivity activity, ViewGroup parent, int layoutId) {
        this((LifecycleOwner) activity, parent, layoutId);
    }
}
