/*
 * Finishes the stored activity when the dialog is cancelled, but only if the stored ErrorDialog
 * has finishOnDismiss set. Both fields must be assigned first.
 */
package com.evvitia.lib_util;

import android.app.Activity;
import android.content.DialogInterface;

class ErrorDialogOnCancelListener implements DialogInterface.OnCancelListener {
    Activity activity;
    ErrorDialog errorDialog;
	@Override
	public void onCancel(DialogInterface arg0) {

		if (errorDialog.finishOnDismiss) {
			activity.finish();
		}
	}

}
