/*
 * Dialog click handler shared by three confirmation dialogs, with kind picking the view-model
 * action: 0 logs out, 1 clears the audio cache, and any other value deletes the account. The
 * clicked button index is ignored, so every button it is attached to runs the action.
 */
package com.evvitia.miravia.app.preferences;

import android.content.DialogInterface;


public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PreferencesViewModel viewModel;

    public ConfirmClickListener(PreferencesViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        PreferencesViewModel preferencesViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                preferencesViewModel.onLogoutConfirmed();
                return;
            case 1:
                preferencesViewModel.onClearAudioCacheClick();
                return;
            default:
                preferencesViewModel.onDeleteAccountConfirmed();
                return;
        }
    }
}
