/*
 * Receives broadcasts and forwards those with the SMS_RETRIEVED action, along with the owning
 * manager, to an IO job. All other actions are ignored.
 */
package com.evvitia.miravia.user.otp;

import T7.f_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

public final class SmsOtpReceiver extends BroadcastReceiver {

    public final SmsOtpManager smsOtpManager;

    public SmsOtpReceiver(SmsOtpManager smsOtpManager) {
        this.smsOtpManager = smsOtpManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        f_2.e("context", context);
        f_2.e("intent", intent);
        // The constant comes first, so an intent with a null action simply fails the check.
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            LifecycleUtilsKt.launchIoJob(new SmsOtpReceiver$handleReceivedSmsBroadcast$1(intent, this.smsOtpManager, null));
        }
    }
}
