/*
 * Builds a SibErrorInfo from a non-null message and type, storing the type as its enum ordinal and
 * setting the message again through setErrorMessage.
 */
package com.evvitia.lib_util;

import kotlin.jvm.internal.Intrinsics;

public final class SibErrorInfoFactory {

    public static SibErrorInfo createErrorInfo(String message, SibErrorInfo.SibErrorType type) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(type, "type");
        SibErrorInfo sibErrorInfo = new SibErrorInfo(message);
        sibErrorInfo.sibErrorType = type.ordinal();
        sibErrorInfo.setErrorMessage(message);
        return sibErrorInfo;
    }
}
