/*
 * API client that works out a sign-in mode from Google Play services availability and caches it in
 * a static field. After the first call, resolveSignInMode returns the cached mode without checking
 * again.
 */
package app.signin2;

import android.content.Context;

import availability.AvailabilityChecker;
import availability.AvailabilityHolder;

import client.ClientApi;

import com.evvitia.miravia.main.MainActivity;

import packages.PackageUtils;

import playapi.ApiClient;
import playapi.ClientOptions;
import playapi.ClientSettings;

public final class PlayServicesChecker extends ApiClient {
    // 1 means not determined yet; the first call caches 2, 3 or 4
    public static int cachedMode = 1;

    public final synchronized int resolveSignInMode() {
        int mode = PlayServicesChecker.cachedMode;
        if (mode == 1) {
            Context appContext = context;
            AvailabilityChecker checker = AvailabilityHolder.instance;
            int errorCode = checker.getErrorCode(appContext, 12451000);
            // Error code 0 gives mode 4. If there is no resolution intent for the error and the
            // fallback auth package's enabled state is nonzero, the mode is 3. Every other case
            // gives mode 2.
            if (errorCode == 0) {
                mode = 4;
                PlayServicesChecker.cachedMode = 4;
            } else if (checker.getErrorResolutionIntent(errorCode, appContext, null) == null
                    && PackageUtils.getPackageEnabledState(appContext, "com.google.android.gms.auth.api.fallback") != 0) {
                mode = 3;
                PlayServicesChecker.cachedMode = 3;
            } else {
                mode = 2;
                PlayServicesChecker.cachedMode = 2;
            }
        }

        return mode;
    }

    public PlayServicesChecker(Context appContext, MainActivity activity, ClientApi api, ClientOptions options, ClientSettings settings) {
        super(appContext, activity, api, options, settings);
    }
}
