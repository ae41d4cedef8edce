package com.evvitia.miravia.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.evvitia.miravia.ui.ToolbarActivity;

import app.pdfviewer.ActivityInjector;
import mainscreen.MainActivityComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for MainActivity that owns its Hilt component manager and saved-state holder; inject()
 * casts this to MainActivity, so only that subclass may extend it.
 */
public abstract class Hilt_MainActivity extends ToolbarActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MainActivity() {
        _initHiltInternal();
    }

    public Hilt_MainActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    /**
     * Called from both constructors so the listener is registered before the activity's context
     * becomes available.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new ActivityInjector(this, 4));
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        if (holder.a == null) {
            holder.a(getDefaultViewModelCreationExtras());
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
        return c_2.k(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Calls after the first return at once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Nothing is injected into the activity; only the component and activity types are checked.
        MainActivityComponent component = (MainActivityComponent) generatedComponent();
        MainActivity activity = (MainActivity) this;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate and keeps the holder so onDestroy can clear it.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null if onDestroy arrives without initSavedStateHandleHolder having run.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field: concurrent first calls still create one
        // manager, and later reads skip the lock.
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
