/*
 * Turns boot and start/stop broadcasts into activity launches. On boot it starts the login screen
 * only when autostart on boot is enabled, the start action always does, and the stop action sets
 * MainActivity's static stop flag and brings that activity forward.
 */
package com.evvitia.miravia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvitia.miravia.MiraViaApp;
import com.evvitia.miravia.LoginActivity;
import com.evvitia.miravia.MainActivity;

public class StartStopSignalReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context aContext, Intent intent) {
        if (intent == null || intent.getAction() == null) return;

        boolean bStart = false;
        boolean bStop = false;

        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            bStart = MiraViaApp.isAutostartOnBoot();
        }

        // The start and stop actions are distinct, so at most one of the two launches happens per
        // broadcast.
        bStart |= "com.evvitia.miravia.action.SERVER_START".equals(intent.getAction());
        bStop = "com.evvitia.miravia.action.SERVER_STOP".equals(intent.getAction());

        if (bStart) {
            Intent startIntent = new Intent(aContext, LoginActivity.class);
            startIntent.putExtra("com.evvitia.miravia.move_back", "true");
            // NEW_TASK is required to start an activity from a receiver's non-activity context.
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            aContext.startActivity(startIntent);
        }

        if (bStop) {
            Intent stopIntent = new Intent(aContext, MainActivity.class);
            MainActivity.stopPending = true;
            stopIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            aContext.startActivity(stopIntent);
        }
    }
}
