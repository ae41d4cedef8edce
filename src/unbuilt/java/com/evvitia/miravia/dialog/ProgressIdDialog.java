/*
 * Shows a progress dialog with the fixed text Loading..., and unlike the other dialogs it can be
 * cancelled. Cancelling it also sends a back press to the host activity, so leaving the dialog
 * leaves the screen behind it as well. Its class name serves as its dialog name.
 */
package com.evvitia.miravia.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitia.lib_util.BaseDialog;

public class ProgressIdDialog extends BaseDialog
{
	private String message = "Loading...";
	public static final String TAG = ProgressIdDialog.class.getName();

	@Override
	public String getDialogName()
	{
		return TAG;
	}

	public static ProgressIdDialog newInstance(Bundle args)
	{
		ProgressIdDialog instance = new ProgressIdDialog();
		instance.setArguments(args);
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		setMessage(message);

		return view;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		super.onCancel(dialog);

		// This needs the fragment to be attached when the cancel arrives, because the back press
		// goes through getActivity().
		getActivity().onBackPressed();
	}
}
