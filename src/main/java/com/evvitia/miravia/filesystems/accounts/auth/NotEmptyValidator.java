/*
 * Acts as the non-empty check for the auth form. Both modes return true exactly when the string
 * has at least one character, and the owner is touched only through getClass, which throws
 * NullPointerException if it is null.
 */
package com.evvitia.miravia.filesystems.accounts.auth;

import kotlin.jvm.functions.Function1;

public final class NotEmptyValidator implements Function1<String, Boolean> {
    public final int mode;
    public final FsAccountBasicAuthView owner;

    public NotEmptyValidator(FsAccountBasicAuthView fsAccountBasicAuthView, int mode) {
        this.mode = mode;
        this.owner = fsAccountBasicAuthView;
    }

    @Override
    public final Boolean invoke(String obj) {
        switch (this.mode) {
            case 0:
                String str = obj;
                this.owner.getClass();
                return Boolean.valueOf(str.length() > 0);
            default:
                String str2 = obj;
                this.owner.getClass();
                return Boolean.valueOf(str2.length() > 0);
        }
    }
}
