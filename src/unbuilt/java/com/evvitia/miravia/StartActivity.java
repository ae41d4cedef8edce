/*
 * Entry activity that sets up crash reporting, binds to and starts MiraViaService, and routes once
 * the service connects. If crash dumps exist, it first shows dialog 1, whose button listener does
 * the routing. Otherwise it opens MainActivity when the service reports a logged-in user, or
 * LoginActivity if not, and finishes itself. The connection is unbound in onDestroy.
 */
package com.evvitia.miravia;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.evvitia.lib_util.BaseDialog;
import com.evvitia.lib_util.CrashDumpsSendDialog;
import com.evvitia.lib_util.ExceptionsCatcher;
import com.evvitia.lib_util.OnClickButtonListener;
import com.evvitia.lib_util.Toster;

import io.fabric.sdk.android.Fabric;

/**
 * Main (first) activity and entry point for application.<br/>
 * <p>It starts service and shows login activity if user was not logged in or logged out.
 * Otherwise it starts main application activity (MainActivity)
 * </p>
 *
 */
public class StartActivity extends ProtectedFragmentsActivity
{

	ServiceConnection serviceConnection = null;
	IMiraViaServiceInterface service = null;


	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Crashlytics
		Fabric.a(this, new Crashlytics(), new CrashlyticsNdk());
		Toster.setIconResource(R.drawable.icon);

		serviceConnection = new ServiceConnection()
		{
			public void onServiceConnected(ComponentName componentName, IBinder iBinder)
			{
				// Set before either branch, so the listener of the dialog shown through
				// showUiDialog(1) can call it.
				service = (IMiraViaServiceInterface)iBinder;
				if (ExceptionsCatcher.hasCrashDumps())
				{
					StartActivity.this.showUiDialog(1);
				}
				else
				{
					boolean hasUser = service.isLoggedIn();
					Intent i = new Intent(getBaseContext(), hasUser ? MainActivity.class : LoginActivity.class);
					startActivity(i);
					finish();
				}
			}

			public void onServiceDisconnected(ComponentName componentName)
			{
			}
		};

		final Intent serviceIntent = new Intent(getBaseContext(), MiraViaService.class);
		serviceIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

		// Binding delivers the binder to serviceConnection; starting the service as well keeps it
		// running after this activity unbinds.
		bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

		startService(serviceIntent);

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (serviceConnection != null)
		{
			unbindService(serviceConnection);
			serviceConnection = null;
		}
	}

	@Override
	public BaseDialog createDialog(final int dlgId)
	{
		BaseDialog dlg = null;
		switch (dlgId)
		{
			case 1:
				// The listener repeats the routing from onServiceConnected, so when it fires the
				// user reaches MainActivity or LoginActivity and this activity finishes.
				dlg = CrashDumpsSendDialog.computeWidth();
				((CrashDumpsSendDialog)dlg).setListener3(new OnClickButtonListener()
				{

					@Override
					public void onClick() {
						boolean hasUser = service.isLoggedIn();
						Intent i = new Intent(getBaseContext(), hasUser ? MainActivity.class : LoginActivity.class);
						startActivity(i);
						finish();
					}
				});
				break;
			default:
				dlg = super.createDialog(dlgId);
				break;
		}
		return (dlg);
	}

}
