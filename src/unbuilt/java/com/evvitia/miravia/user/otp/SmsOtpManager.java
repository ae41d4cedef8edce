/*
 * Coordinates SMS one-time-code retrieval. The constructor pairs an otpCode holder and a
 * consentIntent holder with event streams built by toEventLiveData, and creates a receiver bound
 * to this manager. startSmsListener builds a client from the stored application and starts its
 * task with a success listener dispatched back to this manager. handleReceivedSmsResult and the
 * receiver both move their work onto IO jobs that get this manager.
 */
package com.evvitia.miravia.user.otp;

import A0.u;

import T7.f_2;

import adapters.SuccessListenerAdapter;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.H_2;

import app.callbacks.CallbackDispatcher;

import com.google.android.gms.common.Feature;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import app.liveevent.EventLiveData;

import logging.Logger;

import p2.d_2;

import app.permissions.IntentResult;

import y2.j;
import y2.o_2;

public final class SmsOtpManager {

    public final Application application;

    public final EventLiveData consentIntentEvents;

    public final H_2 otpCode;

    public final EventLiveData otpCodeEvents;

    public final H_2 consentIntent;

    public final SmsOtpReceiver receiver;

    public final Logger logger;

    public SmsOtpManager(Application application, Logger logger) {
        f_2.e("logger", logger);
        this.logger = logger;
        this.application = application;
        H_2 otpCode = new H_2();
        this.otpCode = otpCode;
        // The event stream is derived from the same holder, so both stay tied to one source.
        this.otpCodeEvents = LifecycleUtilsKt.toEventLiveData(otpCode);
        H_2 consentIntent = new H_2();
        this.consentIntent = consentIntent;
        this.consentIntentEvents = LifecycleUtilsKt.toEventLiveData(consentIntent);
        // The receiver keeps this manager, so broadcasts it handles act on the same holders.
        this.receiver = new SmsOtpReceiver(this);
    }

    public final void handleReceivedSmsResult(IntentResult intentResult) {
        // Only results carrying request code 1003 are handled; any other result is ignored.
        if (intentResult.matchesRequestCode(1003)) {
            Intent data = intentResult.data;
            // The result's Intent data goes to an IO job together with this manager.
            LifecycleUtilsKt.launchIoJob(new SmsOtpReceiver$handleReceivedSmsResult$1(data, this, null));
        }
    }

    // Starts the SMS client call and listens for the success of its task.
    public final void startSmsListener() {
        c2.e_2 options = c2.e_2.c;
        Application application = this.application;
        u api = X1.a_2.k;
        c2.a_2 settings = c2.b_2.f;
        d_2 client = new d_2(application, null, api, settings, options);
        G2.e_2 builder = new G2.e_2();
        builder.c = true;
        builder.b = 0;
        builder.d = new p2.b_2(client);
        builder.e = new Feature[]{p2.e_2.a};
        builder.b = 1568;
        // The request built above is submitted, and the returned task receives the listener below.
        o_2 task = client.b(1, builder.a());
        // The success callback is wrapped twice: a dispatcher bound to this manager, inside a
        // listener adapter.
        CallbackDispatcher callback = new CallbackDispatcher(3, this);
        SuccessListenerAdapter listener = new SuccessListenerAdapter(5, callback);
        task.c(j.a, listener);
    }
}
