/*
 * Shows a confirmation dialog that can't be cancelled, with the check-server-name message, an
 * override button and a cancel button. Override only calls the listener set through setListener2
 * and leaves the dialog open, while cancel dismisses it. newInstance attaches the argument bundle,
 * and getDialogName returns a fixed identifier.
 */
package com.evvitia.miravia.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitia.miravia.R;
import com.evvitia.lib_util.BaseDialog;
import com.evvitia.lib_util.OnClickButtonListener;

public class CheckServerNameDialog extends BaseDialog
{
	private OnClickButtonListener listener;

	public CheckServerNameDialog()
	{
		listener = null;
		setCancelable(false);
	}

	public static CheckServerNameDialog newInstance(Bundle args)
	{
		CheckServerNameDialog instance = new CheckServerNameDialog();
		instance.setArguments(args);
		return instance;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		setMessage(getString(R.string.check_server_name));

		setPositiveButton(getString(R.string.override), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// With no listener set, pressing override does nothing, and the dialog stays open.
				if(listener != null)
					listener.onClickButton();
			}
		});

		setNegativeButton(getString(android.R.string.cancel), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});

		return view;
	}

	@Override
	public String getDialogName()
	{
		return "com.evvitia.miravia.check_server_name_dialog";
	}

	public void setListener2(OnClickButtonListener listener)
	{
		this.listener = listener;
	}

}
