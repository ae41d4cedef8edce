/*
 * Base activity that builds a support ticket and opens the link it returns. sendSupportTicket
 * shows progress dialog 10, then runs a job that deletes any old gsAndroidSupportTicket.zip in the
 * profile folder, saves an error log and emits the result of MiraVia.createSupportTicket. The
 * subscriber dismisses the dialog when the activity is not paused. It then opens the returned link
 * in a chooser or shows a red failure toast. An error in the job is logged to Crashlytics and
 * handled as a failed ticket.
 */
package com.evvitia.miravia;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.evvitia.miravia.dialog.TicketProgressDialog;
import com.evvitia.lib_util.BaseDialog;
import com.evvitia.lib_util.ExceptionsCatcher;
import com.evvitia.lib_util.Tracer;
import com.evvitia.lib_util.util.rx.RxUtils;

import java.io.File;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;

/**
 * Activity that creates a support ticket and opens its link.
 */
public class TicketyActivity extends ProtectedFragmentsActivity {

    protected Toolbar toolbar;

    /**
     * Progress dialog creation
     *
     * @return dialog with progress meter
     */
    @Override
    public BaseDialog createDialog(int id) {
        // Id 10 is the ticket progress dialog, later found by TicketProgressDialog.TAG; other ids
        // go to the base class, which returns null.
        BaseDialog dlg = null;
        switch (id) {
            case 10:
                dlg = TicketProgressDialog.newInstance(null);
                break;
            default:
                dlg = super.createDialog(id);
                break;
        }
        Tracer.traceExit();
        return (dlg);
    }

    protected void sendSupportTicket() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Going through showUiDialog means a request made while paused is queued and shown
                // on resume.
                showUiDialog(10);
            }
        });
        RxUtils.applySchedulers(Observable.a(new Observable.OnSubscribe<String>() {
            @Override
            public void a(Subscriber<? super String> subscriber) {
                // The work runs only when subscriber.d() is false.
                if (!subscriber.d()) {
                    MiraViaApp app = (MiraViaApp) getApplication();
                    String profilePath = app.getProfilePath();
                    String logsPath = profilePath + "/gsAndroidSupportTicket.zip";
                    File f = new File(logsPath);
                    if(f.exists()) f.delete();

                    ExceptionsCatcher.saveErrorLog(null);
                    // Emits the ticket result built from the profile's files folder and the device
                    // language code, then calls a_() with no argument.
                    subscriber.a_(MiraVia.createSupportTicket(((MiraViaApp) getApplication()).getProfilePath() + "/files/", Locale.getDefault().getLanguage()));
                    subscriber.a_();
                }
            }
        }))
                .b(new Subscriber(){
                    @Override
                    public void a_(Object o) {
                        showTicket((String)o);
                    }

                    @Override
                    public void a_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        Crashlytics.logException(e);
                        showTicket(null);
                    }

                    public void showTicket(String result) {
                        // The progress dialog is dismissed only when the activity is not paused.
                        if(!isPaused())
                        {
                            DialogFragment dlg = (DialogFragment)getSupportFragmentManager().a(TicketProgressDialog.TAG);
                            if(dlg != null)
                                dlg.dismiss();
                        }

                        // Only a non-empty result that starts with http opens a viewer. Null from
                        // the error path, or any other text, shows the failure toast, which
                        // showToastRes queues while the activity is paused.
                        if (!TextUtils.isEmpty(result) && result.startsWith("http") && !result.startsWith("empty"))
                        {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(result));
                            startActivity(Intent.createChooser(i, "View"));
                        }
                        else
                        {
                            showToastRes(R.string.fail_to_send_ticket_log, Color.RED);
                        }
                    }
                });

    }

}
