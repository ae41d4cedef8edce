/*
 * Validation errors for account forms, with one nested subclass per checked field: confirm
 * password, device name, email, password and user name. Each passes its text to Exception and also
 * keeps it in the public message field. A handler can tell which field failed from the subclass
 * and read the text from the field.
 */
package com.evvitia.filesystems.user.account;

import kotlin.jvm.internal.Intrinsics;

public abstract class ValidationException extends Exception {
    /**
     * Holds the same text given to the Exception constructor.
     */
    public final String message;

    public static final class ConfirmPasswordException extends ValidationException {
        public ConfirmPasswordException(String str) {
            super(str);
        }
    }

    public static final class DeviceNameException extends ValidationException {
        public DeviceNameException(String str) {
            super(str);
        }
    }

    public static final class EmailException extends ValidationException {
        public EmailException(String str) {
            super(str);
        }
    }

    public static final class PasswordException extends ValidationException {
        public PasswordException(String str) {
            super(str);
            Intrinsics.checkNotNullParameter("hint", str);
        }
    }

    public static final class UserNameException extends ValidationException {
        public UserNameException(String str) {
            super(str);
        }
    }

    public ValidationException(String str) {
        super(str);
        this.message = str;
    }
}
