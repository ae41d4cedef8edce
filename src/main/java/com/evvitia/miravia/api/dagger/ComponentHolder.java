package com.evvitia.miravia.api.dagger;

import android.app.Application;

import app.di.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

public class ComponentHolder {
    /**
     * volatile so a thread that skips the lock sees the component set last.
     */
    private static volatile AppComponent components;

    public static AppComponent getComponents(Application application) {
        // The running application's component (Hilt keeps one per application): a call with the
        // application takes it from there, a call without one gets the last taken.
        if (application != null) {
            synchronized (ComponentHolder.class) {
                components = (AppComponent) ((GeneratedComponentManager<?>) application).generatedComponent();
            }
        }
        return components;
    }

    private ComponentHolder() {

    }
}
