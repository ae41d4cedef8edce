/*
 * Hilt-generated base of the application class. It owns the ApplicationComponentManager that
 * generatedComponent() delegates to. onCreate runs hiltInternalInject before AppContext's
 * onCreate, so the component is built before the app's own setup runs. The injected flag keeps
 * that step to a single run.
 */
package com.evvitia.miravia.app;

import app.di.AppComponent;
import app.di.AppContext;

import util.Logger;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_GsProductionApp extends AppContext implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new Logger(8, this));

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    public void hiltInternalInject() {
        // A second call finds the flag set and does nothing.
        if (!this.injected) {
            this.injected = true;
            // No members are injected into the application; only the casts remain.
            AppComponent component = (AppComponent) generatedComponent();
            GsProductionApp app = (GsProductionApp) this;
        }
    }
}
