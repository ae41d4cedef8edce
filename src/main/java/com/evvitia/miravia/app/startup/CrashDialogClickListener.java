/*
 * Turns a button press in a dialog into one startup view model action, picked by the type passed
 * at construction. Types 0 and 3 mark the crash handled and publish a two-screen list to the
 * navigation state, with the main screen first. Types 1 and 4 mark it handled and call
 * navigateToMain. Type 2 and every other value only call disableCrashWarning. The dialog and
 * button index given to onClick do not change which branch runs.
 */
package com.evvitia.miravia.app.startup;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.evvitia.miravia.main.MainActivity;
import com.evvitia.miravia.user.support.SupportTicketActivity;
import com.evvitia.miravia.utils.logs.LogsActivity;

import app.effects.IntentEffect;

import java.util.Arrays;

public final class CrashDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final StartupViewModel viewModel;

    public CrashDialogClickListener(StartupViewModel startupViewModel, int type) {
        this.type = type;
        this.viewModel = startupViewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        StartupViewModel startupViewModel = this.viewModel;
        switch (type) {
            case 0:
                // The crash is marked handled before the navigation state is changed, here and in
                // cases 1, 3 and 4.
                startupViewModel.markCrashHandled();
                Application application = startupViewModel.getApplication();
                IntentEffect mainEffect = new IntentEffect(new Intent(application, MainActivity.class), null, 6);
                IntentEffect supportEffect = new IntentEffect(new Intent(application, SupportTicketActivity.class), null, 6);
                // Both effects are set in one call as a single list, MainActivity then
                // SupportTicketActivity, rather than as two separate updates.
                startupViewModel.getNavigationState().setValue(Arrays.asList(mainEffect, supportEffect));
                break;
            case 1:
                startupViewModel.markCrashHandled();
                startupViewModel.navigateToMain();
                break;
            // This branch does not mark the crash handled: it turns the warning off and goes to the
            // main screen. The default branch does the same.
            case 2:
                startupViewModel.disableCrashWarning();
                break;
            case 3:
                startupViewModel.markCrashHandled();
                Application application2 = startupViewModel.getApplication();
                IntentEffect mainEffect2 = new IntentEffect(new Intent(application2, MainActivity.class), null, 6);
                Intent logsIntent = new Intent(application2, LogsActivity.class);
                // Only the logs intent carries this action string; the MainActivity intent has
                // none, so only the logs screen receives SEND_ON_START_ACTION.
                logsIntent.setAction("com.evvitia.miravia.SEND_ON_START_ACTION");
                IntentEffect logsEffect = new IntentEffect(logsIntent, null, 6);
                startupViewModel.getNavigationState().setValue(Arrays.asList(mainEffect2, logsEffect));
                break;
            case 4:
                startupViewModel.markCrashHandled();
                startupViewModel.navigateToMain();
                break;
            default:
                // Any type outside 0 to 4, such as 7 or -1, lands here and behaves like case 2.
                startupViewModel.disableCrashWarning();
                break;
        }
    }
}
