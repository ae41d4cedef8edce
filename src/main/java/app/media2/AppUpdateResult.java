/*
 * Immutable pair of a request code and a result code; equals, hashCode and toString all use both
 * ints, so two instances with the same pair are interchangeable, for example as map keys.
 */
package app.media2;

public final class AppUpdateResult {
    public final int requestCode;
    public final int resultCode;

    public AppUpdateResult(int requestCode, int resultCode) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUpdateResult)) {
            return false;
        }
        AppUpdateResult appUpdateResult = (AppUpdateResult) obj;
        // Both codes must match, and because the class is final, the instanceof check admits no
        // subclass that could break symmetry.
        if (this.requestCode != appUpdateResult.requestCode) {
            return false;
        }
        if (this.resultCode == appUpdateResult.resultCode) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: requestCode 2 and resultCode 5 hash to 2 * 31 + 5 = 67; large values simply
        // wrap around in int arithmetic, which is harmless for hashing.
        return (this.requestCode * 31) + this.resultCode;
    }

    @Override
    public final String toString() {
        int requestCode = this.requestCode;
        int resultCode = this.resultCode;
        StringBuilder sb = new StringBuilder("AppUpdateResult(requestCode=");
        sb.append(requestCode);
        sb.append(", resultCode=");
        sb.append(resultCode);
        sb.append(")");
        return sb.toString();
    }
}
