/*
 * Connects the share-folder dialog to Hilt. Each attach path wraps the host context once, then
 * calls inject. Inject requests the component from a manager created on first use under a private
 * lock. Later, the context and layout inflater given out by the dialog are wrappers that resolve
 * against this fragment's component.
 */
package com.evvitia.miravia.file.operations.tasks.share_folder;

import app.callbacks.ComposedDialog;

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
 * Base of ShareFolderDialog; inject builds the dialog's component (the view model comes from its Hilt
 * factory).
 */
public abstract class Hilt_ShareFolderDialog extends ComposedDialog implements GeneratedComponentManagerHolder {
   /**
    * Created on the first attach from super.getContext() and never replaced, even if the dialog
    * attaches again.
    */
   private ContextWrapper componentContext;
   /**
    * Volatile so the unlocked null check in componentManager sees the manager only once it is
    * fully constructed.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * When false, getContext follows the framework and yields null once the dialog is detached.
    */
   private boolean disableGetContextFix = false;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   /**
    * Not final, so a subclass can change what componentManager builds; it runs at most once per
    * instance.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Example: a detached dialog with the flag false returns null here; with the flag true it
      // returns the wrapper kept from the earlier attach.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory serves view models it knows and hands the rest to the factory from the
      // superclass.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // The framework can run both onAttach overloads on one attach; this flag makes the second
      // call a no-op.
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
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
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
      // A null wrapper means this is the first attach; otherwise the activity behind the old
      // wrapper must match, or an IllegalStateException is thrown.
      boolean hasSameParentContext = parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity;
      Preconditions.checkState(hasSameParentContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }
}
