/*
 * Base fragment that connects this fragment to Dagger Hilt. On the first attach it wraps the host
 * context in a component context wrapper, then runs inject once. The component manager is created
 * lazily under a lock and shared by generatedComponent. getDefaultViewModelProviderFactory routes
 * view-model creation through Hilt's factory, so view models with injected constructor arguments
 * can be built. onGetLayoutInflater clones the inflater with a wrapped context, so inflated views
 * see the same component.
 */
package com.evvitia.miravia.filesystems.accounts.edit.iphotos;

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

public abstract class Hilt_FsAccountIPhotosFragment extends NavBarFragment implements GeneratedComponentManagerHolder {

    /**
     * Stays null until the first initializeComponentContext call; once set, it is never replaced
     * for this instance.
     */
    private ContextWrapper componentContext;
    /**
     * Declared volatile so that a manager built by one thread is seen fully built by the unlocked
     * first check in componentManager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read once, when the wrapper is created; when true, getContext keeps returning the wrapper
     * even after the fragment has no context.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_FsAccountIPhotosFragment(int i) {
        super(i);
    }

    /**
     * Only the first call creates the wrapper; later calls keep it even if the host changes, and
     * onAttach(Activity) checks for that case.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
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
        // When the fragment is detached and the fix is active, this returns null instead of a
        // wrapper around an old context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag makes repeat calls no-ops, because onAttach can be entered through both
     * overloads during one attach.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The casts check the component and fragment types; there are no members to inject.
        generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = getLayoutInflater(bundle);
        // Wrapping the inflater's context lets views inflated for this fragment resolve the
        // fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check avoids the lock once the manager exists, and
        // the second check inside the lock keeps two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public Hilt_FsAccountIPhotosFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
