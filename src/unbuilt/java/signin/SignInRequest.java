/*
 * Immutable sign-in request with value semantics over its three strings: equals compares each
 * through Intrinsics.a, hashCode mixes all three, and toString lists them.
 */
package signin;

import app.network.metrics.MessageBuilder;
import app.util.CommonUtils;

import kotlinjvm.Intrinsics;

public final class SignInRequest {
    public final String deviceName;
    public final String password;
    public final String userIdOrEmail;

    public SignInRequest(String userIdOrEmail, String password, String deviceName) {
        // Only deviceName is passed to Intrinsics.e; the other two arguments are stored as given.
        Intrinsics.e("deviceName", deviceName);
        this.userIdOrEmail = userIdOrEmail;
        this.password = password;
        this.deviceName = deviceName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignInRequest)) {
            return false;
        }
        SignInRequest other = (SignInRequest) obj;
        if (!Intrinsics.a(this.userIdOrEmail, other.userIdOrEmail)) {
            return false;
        }
        if (!Intrinsics.a(this.password, other.password)) {
            return false;
        }
        if (!Intrinsics.a(this.deviceName, other.deviceName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash of userIdOrEmail times 31 and the password go into MessageBuilder.combineHash,
        // and the hash of deviceName is added. userIdOrEmail and deviceName are dereferenced here,
        // so a null in either throws NullPointerException.
        return this.deviceName.hashCode() + MessageBuilder.combineHash(this.userIdOrEmail.hashCode() * 31, 31, this.password);
    }

    @Override
    public final String toString() {
        StringBuilder builder = MessageBuilder.startBuilder("SignInRequest(userIdOrEmail=", this.userIdOrEmail, ", password=", this.password, ", deviceName=");
        return CommonUtils.finishString(builder, this.deviceName, ")");
    }
}
