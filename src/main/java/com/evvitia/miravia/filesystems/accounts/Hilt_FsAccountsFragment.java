/*
 * Gives the accounts fragment access to Hilt's fragment component. The constructor that takes a
 * layout passes it on to NavBarFragment. On attach, the host context is wrapped once and inject
 * requests the component, which builds it through a lazily created FragmentComponentManager.
 * getContext and onGetLayoutInflater return wrappers tied to this fragment. View model creation
 * goes through Hilt's factory layered over the superclass one.
 */
package com.evvitia.miravia.filesystems.accounts;

import app.main.NavBarFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of FsAccountsFragment; inject builds the fragment's component (the view model comes from
 * its Hilt factory).
 */
public abstract class Hilt_FsAccountsFragment extends NavBarFragment implements GeneratedComponentManagerHolder {
   /**
    * Stays null until attach; the first wrapper is kept for the life of the instance.
    */
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   /**
    * Taken from the host context when the wrapper is made; it decides whether getContext returns
    * null after detach.
    */
   private boolean disableGetContextFix = false;
   private final Object componentManagerLock = new Object();
   /**
    * Ensures the component request runs once, although both attach callbacks call inject.
    */
   private boolean injected = false;

   /**
    * The layout id goes straight to NavBarFragment.
    */
   public Hilt_FsAccountsFragment(int layoutId) {
      super(layoutId);
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Example: once detached, super.getContext() is null, so with the flag false the method
      // returns null instead of the stale wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so Hilt-managed view models and plain ones are both served.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         this.generatedComponent();
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = this.getLayoutInflater(bundle);
      // The inflater is cloned with a context wrapper for this fragment, letting inflated views
      // reach the fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // First check without the lock for speed; the second, inside the lock, stops two threads
      // from each building a manager.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper parentContext = this.componentContext;
      // Passes on first attach or when re-attached to the same activity; a different activity
      // makes checkState throw IllegalStateException.
      boolean hasSameParentContext = parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity;
      Preconditions.checkState(hasSameParentContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public Hilt_FsAccountsFragment() {
   }
}
