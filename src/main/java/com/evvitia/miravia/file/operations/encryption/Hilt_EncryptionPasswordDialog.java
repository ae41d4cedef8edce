/*
 * Hilt injection base for the encryption password dialog over ButtonDialogFragment. On attach it
 * builds a context wrapper carrying the dialog's component and then triggers component creation
 * once through inject. The component manager is created lazily under a lock. getContext, the
 * layout inflater and the view-model factory expose Hilt-aware versions. Attaching to a second,
 * different activity is rejected by a precondition.
 */
package com.evvitia.miravia.file.operations.encryption;

import app.callbacks.ButtonDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of EncryptionPasswordDialog (written as Hilt generates it; the first commit lacks it); the cast in inject throws ClassCastException for any other
 * subclass.
 */
public abstract class Hilt_EncryptionPasswordDialog extends ButtonDialogFragment implements GeneratedComponentManagerHolder {
   /**
    * Host context wrapped with the dialog's component. It is assigned once by
    * initializeComponentContext.
    */
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   /**
    * Taken when the wrapper is made. When it is true, getContext keeps returning the wrapper even
    * with no host context.
    */
   private boolean disableGetContextFix = false;
   private final Object componentManagerLock = new Object();
   /**
    * True after the first inject, so that the second onAttach overload skips it.
    */
   private boolean injected = false;

   /**
    * The null guard means the first host context's wrapper is kept. onAttach(Activity) therefore
    * verifies the activity before this runs.
    */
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
      // Returns null while detached unless disableGetContextFix is set. Otherwise it lazily builds
      // the wrapper and returns it.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt view models are created from the component. For any other view model class the
      // default factory passed in is used.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         // The dialog has no injected members: the component is only made, as Hilt does.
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
      // The inflater from super is cloned into a component wrapper, so views inflated for the
      // dialog can find its component.
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking on a volatile field. There is no lock cost after creation, and two
      // threads cannot create separate managers.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Throws IllegalStateException when an existing wrapper belongs to another activity, because
    * the wrapper is never rebuilt and would otherwise be stale.
    */
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper parentContext = this.componentContext;
      boolean hasSameParentContext = parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity;
      Preconditions.checkState(hasSameParentContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }
}
