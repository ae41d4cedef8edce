/*
 * Shows a colored toast from a string resource, or, while the activity is paused, queues the
 * resolved text for replay on resume. activity must be set and created first.
 */
package com.evvitia.lib_util.template;

import com.evvitia.lib_util.Toster;

class ToastDisplayTask implements Runnable {

	ProtectedFragmentsActivity activity;
	int messageResId;
	int color;

	@Override
	public void run() {
		if (!activity.paused) {
			Toster.cancelToast();
			Toster.showColoredToast(activity, messageResId, color);
		} else {
			ProtectedFragmentsActivity.ToastInfo toastInfo =
					activity.new ToastInfo();
			toastInfo.message = activity.getString(messageResId);
			toastInfo.color = color;
			activity.pendingToasts.add(toastInfo);
		}
	}
}
