/*
 * Reacts to each outcome of the biometric prompt on the security settings screen. A Success turns
 * biometric locking on. A LoadError whose cause is a BiometricsException puts its message into the
 * pending state, unless its code is one of the two ignored ones. Any other value, or a LoadError
 * with a different cause, changes nothing.
 */
package com.evvitia.miravia.app.preferences.security;

import androidx.lifecycle.Observer;

import com.evvitia.filesystems.util.lifecycle.LoadError;
import com.evvitia.filesystems.util.lifecycle.Success;
import com.evvitia.miravia.api.locker.BiometricAuthenticator;

public final class BiometricResultObserver implements Observer {
    public final SecurityPreferencesViewModel viewModel;

    public BiometricResultObserver(SecurityPreferencesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object result) {
        // Only a LoadError carries a cause; every other value leaves exception null.
        Throwable th = result instanceof LoadError ? ((LoadError) result).getError() : null;
        BiometricAuthenticator.BiometricsException exception = th instanceof BiometricAuthenticator.BiometricsException ? (BiometricAuthenticator.BiometricsException) th : null;
        SecurityPreferencesViewModel securityPreferencesViewModel = this.viewModel;
        if (result instanceof Success) {
            securityPreferencesViewModel.updateBiometrics(true);
        } else if (exception != null) {
            int i2 = exception.getErrorCode();
            // Codes 10 and 13 are cancellations by the user and are not reported.
            if (i2 == 10 || i2 == 13) {
                return;
            }
            securityPreferencesViewModel.getPendingState().setValue(exception.getMessage());
        }
    }
}
