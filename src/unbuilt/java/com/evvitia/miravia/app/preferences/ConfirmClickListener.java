package com.evvitia.miravia.app.preferences;

import android.content.DialogInterface;

import com.evvitia.filesystems.util.async.ScopedTask;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import coroutines.CloseableScope;

import app.preferences.PreferencesLambda;

/**
 * Dialog click handler. Kind 0 logs out, 1 clears the audio cache, and any other value deletes the
 * account.
 */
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
                PreferencesViewModel$onLogoutConfirmed$1 preferencesViewModel$onLogoutConfirmed$1 = new PreferencesViewModel$onLogoutConfirmed$1(preferencesViewModel, null);
                LifecycleUtilsKt.launch((CloseableScope) preferencesViewModel.scopeHolder.scope, preferencesViewModel$onLogoutConfirmed$1);
                return;
            case 1:
                TaskScope taskScope = preferencesViewModel.serverTasks;
                PreferencesViewModel$onClearAudioCacheConfirmed$1 preferencesViewModel$onClearAudioCacheConfirmed$1 = new PreferencesViewModel$onClearAudioCacheConfirmed$1(preferencesViewModel, null);
                ScopedTask scopedTask = new ScopedTask(taskScope, preferencesViewModel$onClearAudioCacheConfirmed$1, new PreferencesLambda(preferencesViewModel, 6), null, null);
                // The audio-cache clear runs as a task in serverTasks, not directly in the view
                // model scope.
                scopedTask.startSafely();
                return;
            default:
                preferencesViewModel.launch(new PreferencesViewModel$onDeleteAccountConfirmed$1(preferencesViewModel, null));
                return;
        }
    }
}
