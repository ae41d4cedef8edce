/*
 * Base activity that connects its GsPdfViewerActivity subclass to a Hilt ActivityComponent. Both
 * constructors register a context-available listener that runs inject() once. The component
 * manager is created lazily under double-checked locking, and every other path reaches it through
 * componentManager(). onCreate takes the SavedStateHandleHolder from that manager and onDestroy
 * clears it, while the ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.evvitia.miravia.viewers.document.pdf;

import dagger.hilt.android.components.ActivityComponent;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.evvitia.miravia.ui.FullscreenBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_GsPdfViewerActivity extends FullscreenBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager assigned inside the synchronized block is seen fully by threads that
     * read it without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject() idempotent: a second context-available callback or a direct call does
     * nothing.
     */
    private boolean injected = false;
    /**
     * Set in onCreate; stays null if onCreate never ran, which is why onDestroy checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_GsPdfViewerActivity() {
        _initHiltInternal();
    }

    public Hilt_GsPdfViewerActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for a context instead of running in the constructor, where the activity
        // has none yet.
        addOnContextAvailableListener(context -> inject());
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = savedStateHandleHolder;
        // An invalid holder is given this activity's default ViewModel creation extras; a valid
        // one keeps what it has.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Called by componentManager() only while the field is null; a subclass may override it to
     * supply another manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in as the delegate that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast fails with ClassCastException if the component is not an ActivityComponent,
            // and getClass() throws NullPointerException if it is null.
            ActivityComponent component = (ActivityComponent) generatedComponent();
            GsPdfViewerActivity activity = (GsPdfViewerActivity) this;
            component.getClass();
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops two threads from each creating one.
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
