/*
 * Holds the permission names and grant codes of one request side by side, and answers whether a
 * given permission was granted.
 */
package app.permissions;

import androidx.fragment.app.Fragment;

import app.checks.Intrinsics;

public final class PermissionResult {
    public final int[] grantResults;

    public final String[] permissions;

    public final Fragment fragment;

    public PermissionResult(String[] permissions, int[] grantResults, Fragment fragment) {
        this.permissions = permissions;
        this.grantResults = grantResults;
        this.fragment = fragment;
    }

    /**
     * Matches by equals and reads the grant code at the same index, where 0 is PERMISSION_GRANTED;
     * a permission that is not listed gives false.
     */
    public final boolean isGranted(String permission) {
        String[] permissions = this.permissions;
        for (int i = 0; i < permissions.length; i++) {
            if (Intrinsics.areEqual(permissions[i], permission)) {
                // Only the first matching entry is considered.
                return grantResults[i] == 0;
            }
        }
        return false;
    }
}
