/*
 * Base activity that holds back toasts and dialogs while it is paused and replays them when it
 * resumes. A paused flag is set in onPause and cleared in onPostResume. Each request's UI-thread
 * runnable reads that flag and either shows the item at once or appends it to a pending list.
 * onPostResume then walks both lists through the same show methods and clears them. Subclasses
 * supply dialogs by overriding createDialog or createDialogWithArgs, which return null here.
 * showDialogNow puts a created dialog on screen through a fragment transaction under the dialog's
 * own tag.
 */
package com.evvitia.miravia;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.evvitia.lib_util.BaseDialog;
import com.evvitia.lib_util.DialogFragmentManager;
import com.evvitia.lib_util.Toster;
import com.evvitia.lib_util.Tracer;

import java.util.ArrayList;

public class ProtectedFragmentsActivity extends AppCompatActivity implements DialogFragmentManager
{

	/**
	 * Starts true, so a toast or dialog asked for before the first onPostResume is queued rather
	 * than shown.
	 */
	private boolean paused = true;
	
	private int toastResId  = -1;
	private String toastText = null;
	private int toastColor = Color.GREEN;
	
	/**
	 * Both lists are created in onCreate and stay null before it, hence the null checks where
	 * items are queued.
	 */
	private ArrayList<ToastInfo> pendingToasts = null;
	private ArrayList<DialogInfo> pendingDialogs = null;
	protected int pendingDialogId = -1;
	protected Bundle pendingDialogArgs = null;
	private View toolbarView;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		pendingToasts = new ArrayList<ToastInfo>();
		pendingDialogs = new ArrayList<DialogInfo>();
	}

	@Override
	protected void onPostResume()
	{
		super.onPostResume();
		// Cleared before the replay so the show calls below take their show branch instead of
		// queuing the items again.
		paused = false;		
		
		if (pendingToasts != null && pendingToasts.size() > 0)
		{
			Toster.cancelCurrent();
			for (ToastInfo info : pendingToasts)
				showToast(info.text, info.color);
	
			// Emptied after the loop; with paused now false, the loop's calls cannot have added to
			// this list.
			pendingToasts.clear();		
		}

		if (pendingDialogs != null && pendingDialogs.size() > 0)
		{
			Tracer.debug("VERSION_UP", "paused dialog resume");
			for (DialogInfo info : pendingDialogs)
			{
				Tracer.debug("dialog_debug", "resume waiting dialog " + info.dialogId);
				// Entries without args go through showUiDialog, the rest through
				// showDialogWithArgs, so each queued dialog is created afresh by createDialog or
				// createDialogWithArgs.
				if (info.dialogArgs == null)
					showUiDialog(info.dialogId);
				else
					showDialogWithArgs(info.dialogId, info.dialogArgs);
			}	
			
			pendingDialogs.clear();
		}
		Tracer.traceExit();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// From here on, new toasts and dialogs land in the pending lists until onPostResume.
		paused = true;
	}


 	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		String clazz = this.getClass().getName();
		Tracer.debug(clazz, "onActivityResult(int requestCode, int resultCode, Intent data)");
	}

	/**
	 * Sets the toolbar as the action bar and tints its progress bar.
	 * 
	 * @param toolbar toolbar layout with progress included
	 */
	public void setToolbarWithProgress(View toolbar) {
		// The given view must contain both R.id.toolbar and R.id.toolbar_progress, since the
		// progress bar is used without a null check.
		toolbarView = toolbar;
		setSupportActionBar((Toolbar) toolbar.findViewById(R.id.toolbar));

		progressBar = (ProgressBar) toolbar.findViewById(R.id.toolbar_progress);
		// SRC_IN with white makes the spinner white while keeping its shape.
		progressBar.getIndeterminateDrawable().setColorFilter(
				Color.WHITE, PorterDuff.Mode.SRC_IN);
	}


	public boolean isPaused()
	{
		return paused;
	}

	/**
	 * One queued toast; a resource toast is stored as its resolved text because the replay goes
	 * through showToast.
	 */
	private class ToastInfo 
	{
		String text;
		int color;
	}
	/**
	 * One queued dialog; a null dialogArgs means it is replayed through showUiDialog.
	 */
	private class DialogInfo 
	{
		int dialogId;
		Bundle dialogArgs = null;
	}

	/**
	 * The shown branch and the queued branch both use this call's own arguments.
	 */
	public void showToastRes(int resId, int color)
	{
		Tracer.traceEnter();
		this.toastResId = resId;
		this.toastColor = color;
		
		// runOnUiThread runs the body at once when called on the UI thread and posts it otherwise,
		// so paused is always read on the UI thread.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() 
			{
				if (!paused) 
				{
					Toster.cancelCurrent();
					Toster.showRes(ProtectedFragmentsActivity.this, resId, color);
				}
				else
				{
					ToastInfo toastinfo = new ToastInfo();
					toastinfo.text = getString(resId);
					toastinfo.color = color;
					pendingToasts.add(toastinfo);
				}
			}
		});
	}

	public void showToast(String text, int color)
	{
		Tracer.traceEnter();
		this.toastText = text;
		this.toastColor = color;
		runOnUiThread(new Runnable() {
			
			@Override
			public void run()
			{
				if(!paused) 
				{
					Toster.cancelCurrent();
					Toster.showText(ProtectedFragmentsActivity.this, text, color);
				}
				else if (pendingToasts != null)
				{
					ToastInfo toastinfo = new ToastInfo();
					toastinfo.text = text;
					toastinfo.color = color;
					pendingToasts.add(toastinfo);
				}
			}
		});	
	}

	public BaseDialog createDialog(int id) {
		return null;
	}

	public BaseDialog createDialogWithArgs(int id, Bundle args) {
		return null;
	}
	
	/**
	 * DialogFragmentManager implementation.<br/>
	 * Shows the dialog from {@link #createDialog(int)} now, or after resume if the activity is paused.
	 */
	@Override
	public boolean showUiDialog(final int dialogId)
	{
		// A null dialog from createDialog means nothing is shown or queued. The dialog made here
		// is only used if shown now; a queued entry keeps just the id.
		BaseDialog dialog = createDialog(dialogId);

		if (dialog != null)
		{
			Tracer.traceEnter();

			// The runnable queues this call's own id.
			pendingDialogId = dialogId;

			runOnUiThread(new Runnable() 
			{	
				@Override
				public void run()
				{
					try
					{
						if(!paused)
						{
							showDialogNow(dialog);
						}
						else if (pendingDialogs != null)
						{
							Tracer.debug("dialog_debug", "add waiting dialog " + dialogId);
							DialogInfo dlgInfo = new DialogInfo();
							dlgInfo.dialogId = dialogId;
							pendingDialogs.add(dlgInfo);
						}
					}
					catch (IllegalArgumentException e)
					{
						Tracer.error("showUiDialog", e.getMessage());
					}
				}
			});
		}

		// Returns false on every path.
		return false;
	}
	
	public boolean showDialogWithArgs(final int dialogId, final Bundle args)
	{
		BaseDialog dialog = createDialogWithArgs(dialogId, args);
		
		if (dialog != null)
		{
			Tracer.traceEnter();
			
			pendingDialogId = dialogId;
			pendingDialogArgs = args;
			
			runOnUiThread(new Runnable() 
			{
				@Override
				public void run() 
				{
					try
					{
						if(!paused) 
						{
							// Cleared on both branches once the runnable has dealt with the
							// request.
							pendingDialogArgs = null;
							showDialogNow(dialog);
						}
						else 
						{
							DialogInfo dlgInfo = new DialogInfo();
							dlgInfo.dialogId = dialogId;
							dlgInfo.dialogArgs = args;
							pendingDialogs.add(dlgInfo);
							pendingDialogArgs = null;
						}
					}
					catch (IllegalArgumentException e)
					{
						Tracer.error("showUiDialog", e.getMessage());
					}
				}
			});
		}
		
		return false;
	}
	
	/**
	 * Shows a dialog created by {@link ProtectedFragmentsActivity#createDialog(int)} or {@link ProtectedFragmentsActivity#createDialogWithArgs(int, Bundle)}.
	 * 
	 * @return true if dialog is not null, {@link ProtectedFragmentsActivity#paused} is false and dialog is shown
	 */
	public final boolean showDialogNow(BaseDialog dialog)
	{
		boolean result = false;
		// Does nothing and returns false while paused or for a null dialog.
		if (!paused && dialog != null)
		{
			Tracer.debug("TOUCH", "dialog showed2");
			String tag = dialog.getDialogTag();
			try {
				// An IllegalStateException from this first manager call is printed and ignored so
				// the dialog is still shown.
				getSupportFragmentManager().b();
			}
			catch (IllegalStateException e){
				e.printStackTrace();
			}

			FragmentTransaction ft = getSupportFragmentManager().a();


			// A fragment already registered under the same tag is handed to the transaction before
			// the new dialog is shown with that tag.
			Fragment fgmnt = getSupportFragmentManager().a(tag);
			if (fgmnt != null)
				ft.a(fgmnt);
			dialog.show(ft, tag);
			result = true;
		}

		return result;
	}

}
