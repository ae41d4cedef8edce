/*
 * Fills three fields of an existing PasswordUnlockerViewModel instead of constructing one.
 * injectMembers resolves the AppLocker, BiometricAuthenticator and UserAccountStorage providers in
 * that order and writes each result into the matching field through a static helper. The static
 * helpers can also be called alone to set a single field, and each one overwrites whatever the
 * field held. The helpers assign the fields directly, so those fields must stay reachable from
 * this package.
 */
package com.evvitia.miravia.api.locker.password;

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
public final class PasswordUnlockerViewModel_MembersInjector implements MembersInjector<PasswordUnlockerViewModel> {
    private final Provider<AppLocker> lockerProvider;

    private final Provider<BiometricAuthenticator> biometricAuthenticatorProvider;

    private final Provider<UserAccountStorage> userAccountStorageProvider;

    public PasswordUnlockerViewModel_MembersInjector(Provider<AppLocker> lockerProvider,
                                                     Provider<BiometricAuthenticator> biometricAuthenticatorProvider,
                                                     Provider<UserAccountStorage> userAccountStorageProvider) {
        this.lockerProvider = lockerProvider;
        this.biometricAuthenticatorProvider = biometricAuthenticatorProvider;
        this.userAccountStorageProvider = userAccountStorageProvider;
    }

    // Fields are set in the order locker, biometricAuthenticator, userAccountStorage. If a
    // provider throws, the earlier fields are already written and the later ones keep their
    // previous values.
    @Override
    public void injectMembers(PasswordUnlockerViewModel instance) {
        injectLocker(instance, lockerProvider.get());
        injectBiometricAuthenticator(instance, biometricAuthenticatorProvider.get());
        injectUserAccountStorage(instance, userAccountStorageProvider.get());
    }

    // The annotation records the fully qualified field this helper writes, which ties the helper
    // to that field name.
    @InjectedFieldSignature("com.evvitia.miravia.api.locker.password.PasswordUnlockerViewModel.locker")
    public static void injectLocker(PasswordUnlockerViewModel instance, AppLocker locker) {
        instance.locker = locker;
    }

    @InjectedFieldSignature("com.evvitia.miravia.api.locker.password.PasswordUnlockerViewModel.biometricAuthenticator")
    public static void injectBiometricAuthenticator(PasswordUnlockerViewModel instance,
                                                    BiometricAuthenticator biometricAuthenticator) {
        instance.biometricAuthenticator = biometricAuthenticator;
    }

    @InjectedFieldSignature("com.evvitia.miravia.api.locker.password.PasswordUnlockerViewModel.userAccountStorage")
    public static void injectUserAccountStorage(PasswordUnlockerViewModel instance,
                                                UserAccountStorage userAccountStorage) {
        instance.userAccountStorage = userAccountStorage;
    }
}
