/*
 * Shows the error-send dialog for a fatal native error as soon as the activity is created, and
 * finishes the activity when that dialog's listener fires. Creation also turns off the rate
 * dialog. The paused flag is set in onPause and cleared in onPostResume, and showDialogForCode
 * shows nothing while it is set.
 */
package com.evvitia.lib_util;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class CrashHandlerActivity extends FragmentActivity{
    private boolean paused=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_Siblib_Base_Light);
        super.onCreate(savedInstanceState);
        if(Preferences.isRateDialogAllowed(CrashHandlerActivity.this)){
            Preferences.setRateDialogAllowed(CrashHandlerActivity.this, false);
        }
		// Code 1 is the only code the switch handles; any other code leaves dialog null, so
		// nothing is shown.
		showDialogForCode(1);
    }

    @Override
    protected void onPostResume(){
        Tracer.logVerbose("CrashHandlerActivity","onPostResume");
        super.onPostResume();
        paused=false;
    }
    @Override
    protected void onPause(){
        paused=true;
        super.onPause();
    }
    public boolean showDialogForCode(int dialogCode){
		String dialogTag = "";
		DialogFragment dialog = null;
		switch (dialogCode) {
		case 1:
	        dialog = ErrorSendDialog.newInstance("CalledFromNative code fatal error");
	        ((ErrorSendDialog) dialog).setListener4(new OnClickButtonListener() {
				
				@Override
				public void onButtonClick() {
					finish();
				}
			});
	        dialogTag = "error_send_dialog";
		// Case 1 falls through into default, which only breaks; the values assigned in case 1 are
		// kept.
		default:
			break;
		}

		boolean res=false;

		// Any fragment already holding the tag is removed in the same transaction, so the two
		// dialogs never stack. Returns true only when the dialog was actually shown.
		if ( dialog != null && !paused ) {
    		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    		Fragment prev = getSupportFragmentManager().findFragmentByTag(dialogTag);
    		if (prev != null) {
    			ft.remove(prev);
    		}

            dialog.show(ft, dialogTag);
            res=true;
		}
        return res;
	}
}
