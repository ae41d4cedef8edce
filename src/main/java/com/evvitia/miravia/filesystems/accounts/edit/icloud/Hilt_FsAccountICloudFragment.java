/*
 * Attaches Hilt dependency injection to the iCloud account fragment. It lazily wraps the host
 * context in a component context, builds one FragmentComponentManager under a lock, and injects
 * once on whichever onAttach runs first. getContext, the layout inflater and the default view
 * model factory all go through that component, so views and view models the fragment creates can
 * resolve dependencies from it.
 */
package com.evvitia.miravia.filesystems.accounts.edit.icloud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import app.main.NavBarFragment;

public abstract class Hilt_FsAccountICloudFragment extends NavBarFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach or getContext call and reused afterwards; getContext returns it.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read when componentContext is built; while false, getContext returns null whenever the base
     * context is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock;
    /**
     * Guards inject so the component is requested at most once per instance.
     */
    private boolean injected;

    public Hilt_FsAccountICloudFragment(int layoutId) {
        super(layoutId);
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Runs at most once, because componentContext stays non-null once set.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        Context context = super.getContext();
        // While detached the base context is null, so null is returned instead of building a
        // wrapper over nothing.
        if (context == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the base factory so view models with injected constructors can be created through
        // the default providers.
        return DefaultViewModelFactories.getFragmentFactory(this, baseFactory);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The fragment has no injected members; building the component ties it to its activity.
            generatedComponent();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads may run for one attach; the injected flag turns the second
        // inject into a no-op.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The clone carries a context wrapped by the component manager, so inflated views can
        // reach its bindings.
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        FragmentComponentManager fragmentComponentManager;
        // Double-checked locking: the unlocked read is the fast path, and the second check under
        // the lock lets only one manager be created when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
                fragmentComponentManager = this.componentManager;
            }
            return fragmentComponentManager;
        } else {
            return this.componentManager;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper tied to another activity means the fragment outlived its first activity, which
        // checkState rejects with IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Constructor without a layout id; sets the same defaults as the other one.
     */
    public Hilt_FsAccountICloudFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }
}
