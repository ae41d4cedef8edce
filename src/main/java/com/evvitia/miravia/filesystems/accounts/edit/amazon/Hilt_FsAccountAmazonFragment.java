/*
 * Supplies the Hilt plumbing for a NavBarFragment subclass. Attaching wraps the host context and
 * then calls inject, which has a FragmentComponentManager build the fragment component. That
 * manager is created lazily and shared by generatedComponent. getContext, the inflater clone and
 * the ViewModel factory all hand this fragment to library helpers that reach its component. The
 * context wrapper is made once and kept, which is why a second attach must be to the same
 * activity.
 */
package com.evvitia.miravia.filesystems.accounts.edit.amazon;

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

public abstract class Hilt_FsAccountAmazonFragment extends NavBarFragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach or non-null getContext, then fixed for the fragment's life.
     */
    private ContextWrapper componentContext;
    /**
     * Copied from the library flag on wrapper creation; false makes getContext return null once
     * the fragment has no host.
     */
    private boolean disableGetContextFix;
    /**
     * Published through volatile so the fast path in componentManager can skip locking.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_FsAccountAmazonFragment() {
        disableGetContextFix = false;
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public Context getContext() {
        if(super.getContext() == null) {
            // No host and the fix is active: return null, as a plain fragment would.
            if (!disableGetContextFix) return null;
        }

        initializeComponentContext();
        return componentContext;
    }


    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = getLayoutInflater(savedInstanceState);
        // Inflation through the clone sees the fragment's component through the wrapper's context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public Hilt_FsAccountAmazonFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the outer check avoids locking once the manager is set, and the
        // inner one prevents a duplicate.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper privateContextWrapper = this.componentContext;
        // A retained fragment reattached to a new activity would keep the old wrapper; this check
        // throws IllegalStateException when the activities differ.
        Preconditions.checkState(privateContextWrapper == null || FragmentComponentManager.findActivity(privateContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public void inject() {
        // Both onAttach overloads may run for one attach, one calling the other through super, so
        // this flag keeps the component build to one.
        if (!this.injected) {
            this.injected = true;
            // The component has no members to inject here; only the types are checked.
            // The fragment has no injected members; building the component ties it to its activity.
            this.generatedComponent();
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
