/*
 * Supplies AppLocker instances to Dagger. The four stored providers are resolved only inside
 * get(), which passes their results to newInstance, and newInstance is the one place that calls
 * the AppLocker constructor. Each get() call builds a fresh AppLocker, and whether its four
 * dependencies are shared between calls depends on the providers handed in. create and the public
 * constructor do the same job, and neither calls a provider.
 */
package com.evvitia.miravia.api.locker;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.miravia.api.GoodSyncApi;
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
public final class AppLocker_Factory implements Factory<AppLocker> {
    // Provider fields are final and set once. None is invoked before get(), so wiring the factory
    // does not touch a dependency that is expensive or not yet ready.
    private final Provider<UserAccountStorage> storageProvider;

    private final Provider<BiometricAuthenticator> authenticatorProvider;

    private final Provider<GsAppPreferences> preferencesProvider;

    private final Provider<GoodSyncApi> apiProvider;

    public AppLocker_Factory(Provider<UserAccountStorage> storageProvider,
                             Provider<BiometricAuthenticator> authenticatorProvider, Provider<GsAppPreferences> preferencesProvider,
                             Provider<GoodSyncApi> apiProvider) {
        this.storageProvider = storageProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.preferencesProvider = preferencesProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public AppLocker get() {
        // Providers are called left to right in constructor-argument order. If one throws, the
        // later ones are not called and no AppLocker is made.
        return newInstance(storageProvider.get(), authenticatorProvider.get(), preferencesProvider.get(), apiProvider.get());
    }

    public static AppLocker_Factory create(Provider<UserAccountStorage> storageProvider,
                                           Provider<BiometricAuthenticator> authenticatorProvider, Provider<GsAppPreferences> preferencesProvider,
                                           Provider<GoodSyncApi> apiProvider) {
        return new AppLocker_Factory(storageProvider, authenticatorProvider, preferencesProvider, apiProvider);
    }

    /**
     * Proxies {@link AppLocker#AppLocker(UserAccountStorage, BiometricAuthenticator,
     * GsAppPreferences, GoodSyncApi)} constructor.
     */
    public static AppLocker newInstance(UserAccountStorage storage,
                                        BiometricAuthenticator authenticator, GsAppPreferences preferences, GoodSyncApi api) {
        return new AppLocker(storage, authenticator, preferences, api);
    }
}
