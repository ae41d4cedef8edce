/*
 * Hilt injection base for the file-browser fragment on top of NavBarFragment. onAttach builds the
 * component context wrapper and then, through inject, requests the fragment's component from a
 * component manager that is made once under a lock. getContext, the view-model factory and the
 * layout inflater all route through Hilt, so view models and views can reach the component.
 * Attaching the same instance to a different activity throws from the onAttach(Activity)
 * precondition.
 */
package com.evvitia.miravia.file.browser;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** The Hilt base of GsFileBrowserFragment (the shape Hilt generates; the first commit has none). */
public abstract class Hilt_GsFileBrowserFragment extends app.main.NavBarFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Wrapper of the host context that carries the component. initializeComponentContext sets it
     * once.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Captured from the host context together with the wrapper. If it is true, getContext still
     * returns the wrapper once detached.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Set by the first inject so that the second onAttach overload does not request the component
     * again.
     */
    private boolean injected = false;

    public Hilt_GsFileBrowserFragment() {
    }

    /**
     * Passes the layout id to NavBarFragment; the no-argument constructor leaves it unset.
     */
    public Hilt_GsFileBrowserFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Idempotent: the null check means the first host context wins for the fragment's lifetime.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // When the host context is null and the flag is unset, the result is null, as for a plain
        // detached fragment, instead of a wrapper of the old host.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models marked for Hilt get their dependencies from the component. Other keys fall
        // through to the default factory passed in here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Once only: both onAttach overloads end here, and the flag makes the later one do nothing.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            // The fragment has no injected fields: its view model injects itself.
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
        LayoutInflater localInflater = getLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation. The volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops a duplicate manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Compares the wrapper's activity with the new one, and throws IllegalStateException if they
     * differ. The wrapper is never rebuilt, so a retained fragment would otherwise keep the first
     * activity's component.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        inject();
    }
}
