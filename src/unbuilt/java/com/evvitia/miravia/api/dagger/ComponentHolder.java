package com.evvitia.miravia.api.dagger;

import android.app.Application;

import com.evvitia.miravia.MiraViaApp;

public class ComponentHolder {
    /**
     * volatile so a thread that skips the lock sees a fully built component.
     */
    private static volatile ApplicationComponents components;

    public static ApplicationComponents getComponents(Application application) {
        if (components == null) {
            synchronized (ComponentHolder.class) {
                if (components == null) {
                    // Throws ClassCastException unless the application is a MiraViaApp. Only the
                    // first caller's application is used.
                    components = DaggerApplicationComponents.builder().androidApplicationModule(new AndroidApplicationModule((MiraViaApp)application)).build();
                }
            }
        }
        return components;
    }

    private ComponentHolder() {

    }
}
