package com.evvitia.lib_util;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Error detail of an engine call. The caller hands an instance to the native method, the engine
 * fills the type and message on failure, and the caller throws it.
 */
public class SibErrorInfo extends Exception {
    public static final SibErrorInfoFactory Companion = new SibErrorInfoFactory();

    /**
     * The engine's error codes; the ordinal is the code stored in sibErrorType.
     */
    public enum SibErrorType {
        NO_ERROR,
        STOPPED_BY_USER,
        AUTH_REJECT,
        AUTH_NEED_OTP,
        ACCESS_DENIED,
        CONNECTIVITY,
        TIME_OUT,
        EXIST,
        LOCAL_ERR,
        BAD_PAGE_TOKEN,
        DISK_FULL;

        public static final List<SibErrorType> entries = Collections.unmodifiableList(Arrays.asList(values()));
    }

    /** Code of the error, an ordinal of SibErrorType; set by the engine. */
    public int sibErrorType;
    private String errorMessage = "";
    private Integer additionalParameter;

    public SibErrorInfo() {
    }

    public SibErrorInfo(String message) {
        this.errorMessage = message;
    }

    public SibErrorInfo(int sibErrorType, String message) {
        this.sibErrorType = sibErrorType;
        this.errorMessage = message;
    }

    public SibErrorInfo(String message, SibErrorType type) {
        this(type.ordinal(), message);
    }

    public static SibErrorInfo createErrorInfo(String message, SibErrorType type) {
        return SibErrorInfoFactory.createErrorInfo(message, type);
    }

    public SibErrorType getErrorType() {
        return sibErrorType >= 0 && sibErrorType < SibErrorType.entries.size()
                ? SibErrorType.entries.get(sibErrorType) : SibErrorType.LOCAL_ERR;
    }

    public boolean hasError() {
        return sibErrorType != SibErrorType.NO_ERROR.ordinal();
    }

    public boolean isStoppedByUser() {
        return sibErrorType == SibErrorType.STOPPED_BY_USER.ordinal();
    }

    public boolean isCancelled() {
        return isStoppedByUser();
    }

    @NonNull
    @Override
    public String getMessage() {
        return errorMessage == null ? "" : errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Integer getAdditionalParameter() {
        return additionalParameter;
    }

    public void setAdditionalParameter(Integer additionalParameter) {
        this.additionalParameter = additionalParameter;
    }
}
