/*
 * Supplies BiometricAuthenticator objects, which need no dependencies. The factory itself is a
 * single shared instance, but each get() still builds a new BiometricAuthenticator.
 */
package com.evvitia.miravia.api.locker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class BiometricAuthenticator_Factory implements Factory<BiometricAuthenticator> {
    @Override
    public BiometricAuthenticator get() {
        return newInstance();
    }

    public static BiometricAuthenticator_Factory create() {
        // The nested holder class is loaded only on first access, so JVM class initialization
        // creates the single factory lazily and thread-safely.
        return InstanceHolder.INSTANCE;
    }

    public static BiometricAuthenticator newInstance() {
        return new BiometricAuthenticator();
    }

    private static final class InstanceHolder {
        private static final BiometricAuthenticator_Factory INSTANCE = new BiometricAuthenticator_Factory();
    }
}
