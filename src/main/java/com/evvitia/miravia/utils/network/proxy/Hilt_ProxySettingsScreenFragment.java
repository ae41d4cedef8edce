/*
 * Attaches Hilt's fragment component to the proxy settings screen, on top of GsBaseFragment. The
 * host context is wrapped once when the fragment attaches, and inject then asks the lazily created
 * manager for the component. After that, getContext, the inflater from onGetLayoutInflater and the
 * default view model factory all go through Hilt. A second attach to a different activity is
 * refused.
 */
package com.evvitia.miravia.utils.network.proxy;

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

public abstract class Hilt_ProxySettingsScreenFragment extends com.evvitia.miravia.ui.GsBaseFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Holds the wrapped host context; getContext hands this out instead of the raw host.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped to true before the component is requested, so the guard holds for every later call.
     */
    private boolean injected = false;

    public Hilt_ProxySettingsScreenFragment() {
    }

    public Hilt_ProxySettingsScreenFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Public and not final, so a subclass may swap in another manager; componentManager() calls it
     * at most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null: with the flag false this returns null, and
        // with it true it returns the stored wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is kept as the fallback for view models that Hilt does
        // not inject.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements ProxyMarker and this
            // instance is a ProxySettingsScreenFragment.
            // The fragment has no injected members: the component is only made, as Hilt does.
            generatedComponent();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Must come before the wrapping step, which reads super.getContext().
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
        // A cheap unsynchronized read comes first; the lock is only taken while the manager is
        // still null.
        if (componentManager == null) {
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
        // wrappedContext is null on a first attach, so the check passes; on a re-attach it must
        // resolve to the same activity.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        inject();
    }
}
