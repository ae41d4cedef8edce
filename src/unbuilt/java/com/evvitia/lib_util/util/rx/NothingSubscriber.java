/*
 * An Rx subscriber that only logs: each item is cast to Boolean and logged, completion is logged,
 * and an error logs its message.
 */
package com.evvitia.lib_util.util.rx;

import com.evvitia.lib_util.Tracer;

import rx.Subscriber;

public class NothingSubscriber extends Subscriber {

    private final static String TAG = NothingSubscriber.class.getName();

    @Override
    public void onNext(Object o) {
        // An item that is not a Boolean throws ClassCastException here.
        logValue((Boolean)o);
    }

    @Override
    public void onCompleted() {
        Tracer.logVerbose(TAG, "Complete");
    }

    @Override
    public void onError(Throwable e) {
        Tracer.logError(TAG, e.getMessage());
    }

    public void logValue(Boolean o) {
        Tracer.logVerbose(TAG, "OnNext " + o);
    }
}
