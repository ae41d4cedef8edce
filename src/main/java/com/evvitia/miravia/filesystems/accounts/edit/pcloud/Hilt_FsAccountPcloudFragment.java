/*
 * Abstract fragment base that gives the pCloud account screen a dependency component and a context
 * that carries it. The component manager is created lazily under a lock and handed out through
 * componentManager and generatedComponent. On attach, the host context is wrapped once, the
 * get-context flag is read, and the component is resolved once. After that, getContext and
 * inflated layouts use the wrapped context. View models get their factory from Hilt's fragment
 * factory, which wraps the default one.
 */
package com.evvitia.miravia.filesystems.accounts.edit.pcloud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.main.NavBarFragment;

public abstract class Hilt_FsAccountPcloudFragment extends NavBarFragment implements GeneratedComponentManagerHolder {

    /**
     * Created on the first attach or getContext call while attached, from the host context, and
     * never reset here.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile, so the unlocked first read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * When false, getContext returns null while the fragment is detached rather than the old
     * wrapper.
     */
    private boolean disableGetContextFix;

    /**
     * Guards the second null check in componentManager, so only one manager is ever created.
     */
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_FsAccountPcloudFragment() {
        disableGetContextFix = false;
    }

    public Hilt_FsAccountPcloudFragment(int contentLayoutId) {
        super(contentLayoutId);
        disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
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
        // Detached, with the fix enabled: return null instead of a wrapper around a context the
        // fragment no longer has.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag makes repeated calls, such as from both onAttach overloads, resolve the
     * component only once.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            // The component is resolved, but this fragment has no members to inject.
            generatedComponent();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see the component-aware wrapper as their
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // On the first attach the wrapper is null and the check passes. On a later attach the
        // wrapper's activity must be the same one, or an IllegalStateException is thrown.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
