/*
 * Supplies GsUserAccountApi instances whose only dependency is GsAppPreferences. get() asks the
 * stored provider for preferences and hands them to newInstance, which calls the constructor. Each
 * get() creates a new GsUserAccountApi.
 */
package com.evvitia.miravia.api.usercredential;

import com.evvitia.miravia.app.preferences.GsAppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class GsUserAccountApi_Factory implements Factory<GsUserAccountApi> {
    private final Provider<GsAppPreferences> preferencesProvider;

    public GsUserAccountApi_Factory(Provider<GsAppPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public GsUserAccountApi get() {
        // The preferences provider is queried on every get(), not at construction, so each call
        // receives whatever GsAppPreferences the provider returns at that time.
        return newInstance(preferencesProvider.get());
    }

    public static GsUserAccountApi_Factory create(Provider<GsAppPreferences> preferencesProvider) {
        return new GsUserAccountApi_Factory(preferencesProvider);
    }

    /**
     * Proxies {@link GsUserAccountApi#GsUserAccountApi(GsAppPreferences)} constructor.
     */
    public static GsUserAccountApi newInstance(GsAppPreferences preferences) {
        return new GsUserAccountApi(preferences);
    }
}
