/*
 * Activity base that holds back toasts and dialog fragments requested while it is paused. paused
 * starts true, is cleared in onPostResume and set again in onPause. showToast, openDialog and
 * openDialogWithArgs post their work to the UI thread, where it either shows at once or adds a
 * ToastInfo or DialogInfo to the pending lists created in onCreate. onPostResume replays the
 * queued toasts and then the queued dialogs, in request order, and empties both lists. Dialogs
 * come from the createDialog hooks, which return null here, and are shown through
 * showDialogFragment.
 */
package com.evvitia.lib_util.template;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evvitia.lib_util.BaseDialog;
import com.evvitia.lib_util.DialogFragmentManager;
import com.evvitia.lib_util.Toster;
import com.evvitia.lib_util.Tracer;

import java.util.ArrayList;

/**
 * Activity that queues toasts and dialogs requested while it is paused
 * and shows them once it resumes.
 */
public class ProtectedFragmentsActivity extends AppCompatActivity implements DialogFragmentManager {

	// Messages waiting active window state
	protected int pendingDialogId = -1;
	/**
	 * Holds the args of the latest openDialogWithArgs call until its UI-thread runnable runs; that
	 * runnable resets it to null in both branches.
	 */
	protected Bundle pendingDialogArgs = null;
	// True while the activity is paused
	boolean paused = true;

	int toastResId = -1;
	private String toastMessage = null;
	int toastColor = Color.GREEN;

	/**
	 * Package-visible so ToastDisplayTask can queue into it; it stays null until onCreate.
	 */
	ArrayList<ToastInfo> pendingToasts = null;
	private ArrayList<DialogInfo> pendingDialogs = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Until these lists exist, showToast and openDialog skip queueing while paused.
		pendingToasts = new ArrayList<>();
		pendingDialogs = new ArrayList<>();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		// Must be cleared before the replay: the replay runs on the UI thread, where runOnUiThread
		// executes at once. With paused still true, showToast would append to pendingToasts while
		// the loop iterates over it.
		paused = false;

		// show all waiting toasts
		if (pendingToasts != null && pendingToasts.size() > 0) {
			Toster.cancelToast();
			for (ToastInfo toastInfo : pendingToasts) {
				// Replay goes through showToast again, so each toast also updates toastMessage and
				// toastColor.
				showToast(toastInfo.message, toastInfo.color);
			}
			pendingToasts.clear();
		}

		// show all waiting dialogs
		if (pendingDialogs != null && pendingDialogs.size() > 0) {
			Tracer.logVerbose("VERSION_UP", "paused dialog resume");
			for (DialogInfo dialogInfo : pendingDialogs) {
				Tracer.logVerbose("dialog_debug", "resume waiting dialog " + dialogInfo.dialogId);
				if (dialogInfo.args == null) {
					// Replay asks createDialog again for a fresh dialog by id; a null args value
					// marks a request that came from openDialog.
					openDialog(dialogInfo.dialogId);
				} else {
					openDialogWithArgs(dialogInfo.dialogId, dialogInfo.args);
				}
			}
			pendingDialogs.clear();
		}
		Tracer.traceExit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	public void setToolbarWithProgress(View view) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Tracer.logVerbose(getClass().getName(), "onActivityResult(int requestCode, int resultCode, Intent data)");
	}

	/**
	 * Shows a colored toast on the UI thread, or queues it while the activity is paused.
	 */
	public void showToast(final String message, final int color) {
		Tracer.traceEnter();
		// Records the most recently requested toast, whether it is shown or queued.
		toastMessage = message;
		toastColor = color;
		// paused is checked when the runnable runs, not when this method is called, so the method
		// is callable from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!paused) {
					Toster.cancelToast();
					Toster.showColoredText(ProtectedFragmentsActivity.this, message, color);
				} else {
					if (pendingToasts != null) {
						ToastInfo toastInfo = new ToastInfo();
						toastInfo.message = message;
						toastInfo.color = color;
						pendingToasts.add(toastInfo);
					}
				}
			}
		});
	}

	public BaseDialog createDialog(int dialogId) {
		return null;
	}

	public BaseDialog createDialogWithArgs(int dialogId, Bundle args) {
		return null;
	}

	/**
	 * Creates the dialog with the given id and shows it on the UI thread,
	 * or queues it until the activity resumes.
	 *
	 * @param dialogId required dialog id
	 */
	public boolean openDialog(final int dialogId) {
		// The base createDialog returns null, so nothing opens unless it is overridden.
		final BaseDialog dialog = createDialog(dialogId);
		if (dialog != null) {
			Tracer.traceEnter();
			// Only records the last requested id; the queued DialogInfo is what drives the replay.
			pendingDialogId = dialogId;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						if (!paused) {
							ProtectedFragmentsActivity.this.showDialogFragment(dialog);
						} else {
							if (pendingDialogs != null) {
								Tracer.logVerbose("dialog_debug", "add waiting dialog " + dialogId);
								DialogInfo dialogInfo = new DialogInfo();
								dialogInfo.dialogId = dialogId;
								pendingDialogs.add(dialogInfo);
							}
						}
					} catch (IllegalArgumentException e) {
						Tracer.logError("showUiDialog", e.getMessage());
					}
				}
			});
		}
		// Returns false in every case, whether the dialog was shown, queued or not created.
		return false;
	}

	public boolean openDialogWithArgs(final int dialogId, final Bundle args) {
		final BaseDialog dialog = createDialogWithArgs(dialogId, args);
		if (dialog != null) {
			Tracer.traceEnter();
			pendingDialogId = dialogId;
			pendingDialogArgs = args;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						if (!paused) {
							pendingDialogArgs = null;
							ProtectedFragmentsActivity.this.showDialogFragment(dialog);
						} else {
							DialogInfo dialogInfo = new DialogInfo();
							dialogInfo.dialogId = dialogId;
							dialogInfo.args = args;

							// Only the dialog id and args are queued; the dialog built above is
							// dropped and rebuilt through createDialogWithArgs on resume.
							pendingDialogs.add(dialogInfo);
							pendingDialogArgs = null;
						}
					} catch (IllegalArgumentException e) {
						Tracer.logError("showUiDialog", e.getMessage());
					}
				}
			});
		}
		return false;
	}

	/**
	 * Shows the dialog, first removing any fragment that has the same tag.
	 *
	 * @param dialog dialog to show
	 * @return true if shown
	 */
	public final boolean showDialogFragment(BaseDialog dialog) {

		boolean shown = false;
		// Paused or null dialogs are not shown, and the method then returns false.
		if (!paused && dialog != null) {
			Tracer.logVerbose("TOUCH", "dialog showed2");
			String dialogName = dialog.getDialogName();
			try {
				// An IllegalStateException from this call is printed and ignored, so the
				// transaction below still runs.
				getSupportFragmentManager().b();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}

			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

			// Looks up a fragment already registered under the dialog's name and hands it to the
			// same transaction before the new dialog is shown with that tag.
			Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag(dialogName);
			if (dialogFragment != null) {
				fragmentTransaction.a(dialogFragment);
			}

			dialog.show(fragmentTransaction, dialogName);
			shown = true;
		}
		return shown;
	}

	/**
	 * Toast queued while the activity is paused.
	 */
	class ToastInfo {
		String message;
		int color;
	}

	private class DialogInfo {
		int dialogId;
		/**
		 * Null means the dialog is replayed through openDialog rather than openDialogWithArgs.
		 */
		Bundle args = null;
	}
}
