/*
 * Links the basic-auth account fragment to Hilt's fragment component. The layout passed to the
 * constructor is forwarded to NavBarFragment. Each onAttach wraps the host context on its first
 * run, then calls inject. Inject obtains the component once through a FragmentComponentManager
 * created lazily under a lock. The context and layout inflater handed out later are wrappers bound
 * to this fragment, and view models come from Hilt's factory.
 */
package com.evvitia.miravia.filesystems.accounts.auth;

import app.main.NavBarFragment;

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

/**
 * Base of FsAccountBasicAuthFragment; inject builds the fragment's component (the view model comes
 * from its Hilt factory).
 */
public abstract class Hilt_FsAccountBasicAuthFragment extends NavBarFragment implements GeneratedComponentManagerHolder {
   /**
    * Assigned only by initializeComponentContext while still null, so the first host context wins.
    */
   private ContextWrapper componentContext;
   /**
    * Volatile to make the double-checked creation in componentManager see a complete object.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Read from the host context at wrapping time; false means getContext mirrors the framework's
    * null after detach.
    */
   private boolean disableGetContextFix = false;
   private final Object componentManagerLock = new Object();
   /**
    * Flipped before the component is requested, so a repeat call from the other onAttach overload
    * is skipped.
    */
   private boolean injected = false;

   /**
    * Forwards the layout id to NavBarFragment.
    */
   public Hilt_FsAccountBasicAuthFragment(int layoutId) {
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
      // Example: a detached fragment with the flag false gets null; with the flag true it gets the
      // wrapper saved at the earlier attach.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory handles view models it provides and delegates others to the superclass
      // factory.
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
      // Cloning with a fragment-bound wrapper lets views inflated here look up this fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // The unlocked check covers the common case; the locked recheck keeps creation to one
      // manager when threads race.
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
      // The first attach has no wrapper and passes; a re-attach must find the same activity behind
      // the wrapper, or an IllegalStateException is thrown.
      boolean hasSameParentContext = parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity;
      Preconditions.checkState(hasSameParentContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public Hilt_FsAccountBasicAuthFragment() {
   }
}
