/*
 * Connects MainActivity to its Hilt activity component. The constructor registers a listener so
 * that inject runs once the activity's context is ready, and that happens before
 * initSavedStateHandleHolder runs in onCreate. The component manager is created lazily, once,
 * under a lock. It supplies both the generated component and the SavedStateHandleHolder, which is
 * prepared in onCreate and cleared in onDestroy. View models are created through a Hilt factory
 * that wraps the superclass's default factory.
 */
package com.evvitia.miravia.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.evvitia.miravia.ui.ToolbarActivity;

import app.di.AppComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity extends ToolbarActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in componentManager sees a fully constructed
     * manager once another thread has published it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject idempotent, so a second context-available callback does nothing.
     */
    private boolean injected = false;
    /**
     * Stays null until onCreate, which is why onDestroy checks it before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MainActivity() {
        _initHiltInternal();
    }

    public Hilt_MainActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Both constructors call this, so every instance registers the injection hook before any
        // lifecycle callback runs.
        addOnContextAvailableListener(context -> inject());
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // An invalid holder has no creation extras yet, so the activity's default extras are
        // supplied for SavedStateHandle-backed view models.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback for view models that the Hilt factory does
        // not handle itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Nothing is injected into the activity; only the component and activity types are checked.
        AppComponent.ActivityC component = (AppComponent.ActivityC) generatedComponent();
        // Throws ClassCastException if a subclass other than MainActivity extends this base.
        MainActivity activity = (MainActivity) this;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which time inject has already run.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read avoids taking the lock after creation, and the
        // second check stops two threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
