/*
 * Supplies new AppInfoHolder objects, which need no dependencies, through a single shared factory
 * instance.
 */
package com.evvitia.miravia.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class AppInfoHolder_Factory implements Factory<AppInfoHolder> {
    @Override
    public AppInfoHolder get() {
        return newInstance();
    }

    public static AppInfoHolder_Factory create() {
        // Returns the same factory every time. The holder class defers creating it until first
        // use, while get() still makes a new AppInfoHolder on each call.
        return InstanceHolder.INSTANCE;
    }

    public static AppInfoHolder newInstance() {
        return new AppInfoHolder();
    }

    private static final class InstanceHolder {
        private static final AppInfoHolder_Factory INSTANCE = new AppInfoHolder_Factory();
    }
}
