/*
 * Shows the ticket_progress message in a dialog that has no buttons and can't be cancelled, so
 * only code holding the instance can close it. newInstance attaches the argument bundle, and the
 * class name serves as the dialog name.
 */
package com.evvitia.miravia.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitia.miravia.R;
import com.evvitia.lib_util.BaseDialog;

public class TicketProgressDialog extends BaseDialog
{
	public static final String TAG = TicketProgressDialog.class.getName();

	@Override
	public String getDialogName()
	{
		return TAG;
	}

	public static TicketProgressDialog newInstance(Bundle args)
	{
		TicketProgressDialog instance = new TicketProgressDialog();
		instance.setArguments(args);
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Because this is set in onCreate, it also applies when the fragment is recreated from
		// saved state.
		setCancelable(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		setMessage(getString(R.string.ticket_progress));

		return view;
	}

}
