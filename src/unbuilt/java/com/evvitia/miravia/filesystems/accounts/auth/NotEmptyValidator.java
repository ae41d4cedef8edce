package com.evvitia.miravia.filesystems.accounts.auth;

import S7.l_2;

/**
 * Mode 0 checks the email field and mode 1 the password field, with one rule for both: any string
 * of length above zero passes, even whitespace only.
 */
public final class NotEmptyValidator implements l_2 {
    public final int mode;
    public final FsAccountBasicAuthView owner;

    public NotEmptyValidator(FsAccountBasicAuthView fsAccountBasicAuthView, int i) {
        this.mode = i;
        this.owner = fsAccountBasicAuthView;
    }

    @Override // S7.l_2
    public final Object k(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                T7.f_2.e("s", str);
                this.owner.getClass();
                return Boolean.valueOf(str.length() > 0);
            default:
                String str2 = (String) obj;
                T7.f_2.e("s", str2);
                this.owner.getClass();
                return Boolean.valueOf(str2.length() > 0);
        }
    }
}
