package com.evvitia.miravia.app.preferences.security;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.evvitia.miravia.api.locker.BiometricAuthenticator$BiometricsException;
import com.evvitia.lib_util.model.Status;

import results.CacheResult;

import runtime.Checks;

import scheduler.SchedulerDefaults;
import scheduler.Coroutines;

/**
 * Applies a biometric prompt result. Success turns biometrics on, and a biometrics error is shown
 * unless the user cancelled.
 */
public final class BiometricResultObserver implements Observer {
    public final SecurityPreferencesViewModel viewModel;

    public BiometricResultObserver(SecurityPreferencesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CacheResult cacheResult = (CacheResult) obj;
        Throwable th = cacheResult.error;
        // Errors of any other type become null here. A failed result whose error is not a
        // biometrics error is dropped with nothing shown.
        BiometricAuthenticator$BiometricsException exception = th instanceof BiometricAuthenticator$BiometricsException ? (BiometricAuthenticator$BiometricsException) th : null;
        Status status = Status.SUCCESS;
        SecurityPreferencesViewModel securityPreferencesViewModel = this.viewModel;
        Status status2 = cacheResult.status;
        if (status2 == status) {
            Coroutines.launch(ViewModelKt.getViewModelScope(securityPreferencesViewModel), SchedulerDefaults.dispatcher, new SecurityPreferencesViewModel$updateBiometrics$1(securityPreferencesViewModel, true, null), 2);
        } else if (exception != null) {
            // A null authenticator throws an uninitialized-property error before the error code is
            // checked.
            if (securityPreferencesViewModel.biometricAuthenticator != null) {
                int i2 = exception.code;
                // Codes 10 and 13 are cancellations by the user and are not reported.
                if (i2 == 10 || i2 == 13) {
                    return;
                }
                securityPreferencesViewModel.pendingState.setError(exception.getMessage());
                return;
            }
            Checks.throwUninitialized("biometricAuthenticator");
            throw null;
        }
    }
}
