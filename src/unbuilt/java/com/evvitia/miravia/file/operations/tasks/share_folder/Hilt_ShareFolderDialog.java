package com.evvitia.miravia.file.operations.tasks.share_folder;

import app.callbacks.ComposedDialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import sharefolder.ShareFolderComponent;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.y1_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of ShareFolderDialog; any other subclass makes the cast in inject throw ClassCastException.
 */
public abstract class Hilt_ShareFolderDialog extends ComposedDialog implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   private boolean disableGetContextFix = false;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   private void initializeComponentContext() {
      // Only the first call builds the wrapper and reads the flag; both stay fixed for this
      // instance afterwards.
      if (this.componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = y1_2.m(super.getContext());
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
      // Null while detached, except when the flag read at first initialization is true, in which
      // case the old wrapper is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return c_2.l(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // Marked before the cast so a repeated onAttach, from either overload, never injects
         // twice.
         this.injected = true;
         ShareFolderComponent component = (ShareFolderComponent)this.generatedComponent();
         ShareFolderDialog dialog = (ShareFolderDialog)this;
         component.getClass();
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
      // Views inflated for this dialog get a context wrapped for this fragment instead of the
      // plain inflater context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         // Double-checked locking with the volatile field: createComponentManager runs at most
         // once per instance.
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
      boolean hasSameParentContext = parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity;
      a_2.b(hasSameParentContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }
}
