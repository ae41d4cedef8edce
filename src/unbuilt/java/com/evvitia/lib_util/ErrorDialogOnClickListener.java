/*
 * On any dialog button click, finishes the stored activity when the stored ErrorDialog has
 * finishOnDismiss set. Both fields must be assigned before a click.
 */
package com.evvitia.lib_util;

import android.app.Activity;
import android.content.DialogInterface;

class ErrorDialogOnClickListener implements DialogInterface.OnClickListener {
    Activity activity;
    ErrorDialog errorDialog;

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		if (errorDialog.finishOnDismiss) {
			activity.finish();
		}

	}
}
