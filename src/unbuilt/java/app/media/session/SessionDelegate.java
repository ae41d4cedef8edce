/*
 * Wraps one M0 and forwards each overridden call to it with the same arguments, returning whatever
 * it returns. No state is kept besides the wrapped reference and no argument is checked, so null
 * arguments reach the session unchanged, and a null session fails with NullPointerException on the
 * first call.
 */
package app.media.session;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import v2.M0;

public final class SessionDelegate extends SessionBase {
    /**
     * Final, so the target cannot change after construction.
     */
    public final M0 session;

    public SessionDelegate(M0 mediaSessionApi) {
        this.session = mediaSessionApi;
    }

    @Override
    public final void c(String string, String string2, Bundle bundle) {
        this.session.c(string, string2, bundle);
    }

    @Override
    public final long d() {
        return this.session.d();
    }

    @Override
    public final void e(String string, String string2, Bundle bundle) {
        this.session.e(string, string2, bundle);
    }

    @Override
    public final String f() {
        return this.session.f();
    }

    @Override
    public final String g() {
        return this.session.g();
    }

    @Override
    public final List h(String string, String string2) {
        return this.session.h(string, string2);
    }

    @Override
    public final void i(Bundle bundle) {
        this.session.i(bundle);
    }

    @Override
    public final int j(String string) {
        return this.session.j(string);
    }

    @Override
    public final String k() {
        return this.session.k();
    }

    @Override
    public final void l(String string) {
        this.session.l(string);
    }

    @Override
    public final String m() {
        return this.session.m();
    }

    @Override
    public final Map n(String string, String string2, boolean z) {
        // The flag passes through as given and the map is returned as received, with no copy made
        // here.
        return this.session.n(string, string2, z);
    }

    @Override
    public final void o(String string) {
        this.session.o(string);
    }
}
