package com.evvitia.lib_util.util;

/** Receives a result: PopupAnimation's interpolated time, PickUserEmailDialog's chosen e-mail. */
public interface OnResultListener<T> {
    void onResult(T result);
}
