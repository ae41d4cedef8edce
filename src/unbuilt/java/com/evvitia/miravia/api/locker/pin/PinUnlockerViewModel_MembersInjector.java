/*
 * Writes three dependencies into the fields of an already created PinUnlockerViewModel rather than
 * building one. injectMembers asks the AppLocker, BiometricAuthenticator and UserAccountStorage
 * providers for values one after another. It stores each value through its static helper, a plain
 * field assignment that replaces any earlier value. Because the helpers assign the fields
 * directly, those fields have to stay accessible from this package, and the helpers can also be
 * used on their own to set a single field.
 */
package com.evvitia.miravia.api.locker.pin;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.miravia.api.locker.AppLocker;
import com.evvitia.miravia.api.locker.BiometricAuthenticator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PinUnlockerViewModel_MembersInjector implements MembersInjector<PinUnlockerViewModel> {
    private final Provider<AppLocker> lockerProvider;

    private final Provider<BiometricAuthenticator> biometricAuthenticatorProvider;

    private final Provider<UserAccountStorage> userAccountStorageProvider;

    public PinUnlockerViewModel_MembersInjector(Provider<AppLocker> lockerProvider,
                                                Provider<BiometricAuthenticator> biometricAuthenticatorProvider,
                                                Provider<UserAccountStorage> userAccountStorageProvider) {
        this.lockerProvider = lockerProvider;
        this.biometricAuthenticatorProvider = biometricAuthenticatorProvider;
        this.userAccountStorageProvider = userAccountStorageProvider;
    }

    // Nothing is checked before assignment, so a null returned by a provider is stored as is. A
    // provider that throws leaves the fields before it set and the rest untouched.
    @Override
    public void injectMembers(PinUnlockerViewModel instance) {
        injectLocker(instance, lockerProvider.get());
        injectBiometricAuthenticator(instance, biometricAuthenticatorProvider.get());
        injectUserAccountStorage(instance, userAccountStorageProvider.get());
    }

    @InjectedFieldSignature("com.evvitia.miravia.api.locker.pin.PinUnlockerViewModel.locker")
    public static void injectLocker(PinUnlockerViewModel instance, AppLocker locker) {
        instance.locker = locker;
    }

    @InjectedFieldSignature("com.evvitia.miravia.api.locker.pin.PinUnlockerViewModel.biometricAuthenticator")
    public static void injectBiometricAuthenticator(PinUnlockerViewModel instance,
                                                    BiometricAuthenticator biometricAuthenticator) {
        instance.biometricAuthenticator = biometricAuthenticator;
    }

    // The annotation string names the exact field written below and has to match that field's
    // declared name in PinUnlockerViewModel.
    @InjectedFieldSignature("com.evvitia.miravia.api.locker.pin.PinUnlockerViewModel.userAccountStorage")
    public static void injectUserAccountStorage(PinUnlockerViewModel instance,
                                                UserAccountStorage userAccountStorage) {
        instance.userAccountStorage = userAccountStorage;
    }
}
