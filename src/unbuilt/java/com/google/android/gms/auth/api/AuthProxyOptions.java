/*
 * Wraps a Bundle of options as an Api option value, with the shared instance p built over a new
 * empty Bundle. b() hands out a new Bundle made from the stored one, and equals and hashCode both
 * go through the stored Bundle o.
 */
package com.google.android.gms.auth.api;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
@ShowFirstParty
public final class AuthProxyOptions implements Api.ApiOptions.Optional {
    @NonNull
    public static final AuthProxyOptions p;
    private final Bundle o;

    static {
        Bundle bundle = new Bundle();
        p = new AuthProxyOptions(bundle, null);
    }

    @NonNull
    public final Bundle b() {
        // A new Bundle is constructed from o on each call, so changing the returned Bundle does
        // not change o.
        return new Bundle(this.o);
    }

    AuthProxyOptions(Bundle bundle, zzb marker) {
        this.o = bundle;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.o);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthProxyOptions)) {
            return false;
        }
        return Objects.equal(this.o, ((AuthProxyOptions) obj).o);
    }
}
