/*
 * Hilt injection base for the bookmark-rename dialog. It gives the fragment a context wrapper that
 * carries its component, a lazily built component manager and Hilt's view-model factory. Attaching
 * runs initializeComponentContext and then inject, which asks the manager for the component once.
 * getContext and onGetLayoutInflater hand out wrappers, so callers and inflated views reach the
 * fragment's component. If a retained instance is attached to a second activity, the onAttach
 * check throws.
 */
package com.evvitia.miravia.file.bookmarks;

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
 * Base of ChangeFolderBookmarkNameDialog (the shape Hilt generates; written, the first commit has none); inject builds the dialog's component (the view model comes from
 * its Hilt factory).
 */
public abstract class Hilt_ChangeFolderBookmarkNameDialog extends ComposedDialog implements GeneratedComponentManagerHolder {
   /**
    * Host context wrapped with this fragment's component. It is made on first use and never
    * replaced.
    */
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   /**
    * Read from the host context when the wrapper is made. When it is true, getContext keeps
    * returning the wrapper after the host context is gone.
    */
   private boolean disableGetContextFix = false;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   /**
    * Only the first call does anything, so a later host context never replaces the wrapper. This
    * is why onAttach(Activity) checks the activity before calling this.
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
      // A detached fragment (host context null) gets null rather than the old wrapper, unless
      // disableGetContextFix was set.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   /**
    * Hilt's factory wraps the default one. View models that Hilt knows are built from the
    * component, and all others go to the default factory.
    */
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Both onAttach overloads call this, and the flag turns the second call into a no-op. Asking
    * for the component is what builds it.
    */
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
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    * and the lock keeps two threads from each building one.
    */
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

   /**
    * If a wrapper already exists for another activity, the check throws IllegalStateException,
    * because initializeComponentContext would keep the stale wrapper.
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
