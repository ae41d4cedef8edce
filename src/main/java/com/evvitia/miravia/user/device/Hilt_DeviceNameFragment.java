/*
 * Supplies the device name fragment with Hilt's fragment-level wiring on top of NavBarFragment.
 * The attach callbacks wrap the host context and then build the component through a manager that
 * is itself made on first request; later calls reuse both. getContext, the layout inflater and the
 * view model factory all route through this wiring, so code in the subclass sees the wrapped
 * context rather than the raw host.
 */
package com.evvitia.miravia.user.device;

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

public abstract class Hilt_DeviceNameFragment extends app.main.NavBarFragment
        implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Copied from Hilt's flag on the first wrap; when true, getContext keeps returning the old
     * wrapper after detach.
     */
    private boolean disableGetContextFix = false;
    /**
     * A private monitor for the lazy manager build, so outside code that locks on the fragment
     * cannot block it.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_DeviceNameFragment() {
    }

    /**
     * The layout resource id is passed straight to NavBarFragment.
     */
    public Hilt_DeviceNameFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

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
        // Never attached: super.getContext() is null and the flag is false, so null is returned.
        // Attached: the super context is set, so the wrapper is made if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements DeviceNameMarker and this
            // instance is a DeviceNameFragment.
            // The fragment has no injected members: the component is only made, as Hilt does.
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
        // Views inflated with this clone find the fragment component through their context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Two threads can pass the outer check together; the inner check lets only the first
            // one create the manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        // Reached only when the activity check passes; the injected flag keeps inject from running
        // twice when onAttach(Context) also ran.
        initializeComponentContext();
        inject();
    }
}
