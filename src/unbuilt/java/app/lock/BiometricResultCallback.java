/*
 * Turns the two authentication outcomes into CacheResult values handed to the H_2 given at
 * construction. An error code and message become an ERROR result that carries a
 * BiometricsException. A success becomes a SUCCESS result with Unit as its data and no exception.
 */
package app.lock;

import app.biometric.AuthResult;

import app.cache.CacheResult;

import kotlin.Unit;

import app.runtime.ArgumentChecks;

import androidx.lifecycle.H_2;

import com.google.android.gms.internal.measurement.y1_2;
import com.evvitia.miravia.api.locker.BiometricAuthenticator$BiometricsException;
import com.evvitia.lib_util.model.Status;

public final class BiometricResultCallback extends y1_2 {
    public final H_2 resultChannel;

    public BiometricResultCallback(H_2 resultChannel) {
        this.resultChannel = resultChannel;
    }

    // Authentication ended with an error; publishes it as an error result.
    @Override // com.google.android.gms.internal.measurement.y1_2
    public final void o(int errorCode, CharSequence errString) {
        ArgumentChecks.checkParameterNotNull("errString", errString);
        String message = errString.toString();
        com.bumptech.glide.c_2.g("Browser:", message);
        // Both the numeric code and the string form of errString travel inside the exception, so a
        // receiver can tell error kinds apart by code.
        this.resultChannel.k(new CacheResult(Status.ERROR, null, new BiometricAuthenticator$BiometricsException(errorCode, message)));
    }

    // Authentication succeeded; publishes a success result.
    @Override // com.google.android.gms.internal.measurement.y1_2
    public final void p(AuthResult result) {
        ArgumentChecks.checkParameterNotNull("result", result);
        // The AuthResult is only null-checked; none of its contents reach the published result.
        this.resultChannel.k(new CacheResult(Status.SUCCESS, Unit.instance, null));
    }
}
