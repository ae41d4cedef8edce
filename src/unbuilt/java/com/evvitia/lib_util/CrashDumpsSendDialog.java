/*
 * Shows a non-cancelable dialog that offers to send crash dumps. The constructor copies the crash
 * dumps from the app's files directory to external storage, and if none were copied it closes the
 * dialog at once. "Later" only prunes old copies. "Send" first mails every prepared dump through a
 * chooser and then prunes. Both buttons end in closeDialog, which calls the optional listener
 * before dismissing.
 */
package com.evvitia.lib_util;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CrashDumpsSendDialog extends BaseDialog {

    /**
     * URIs of the external copies made by the constructor; null when nothing was copied, and
     * pruneOldDumps removes the URIs of the copies it deletes.
     */
    private ArrayList<Uri> dumpUris= null;
    private  OnClickButtonListener listener=null;
    public CrashDumpsSendDialog(){
        // Null comes back when the files directory is empty, when no crash*.dump file could be
        // copied, or when copying throws.
        dumpUris=ExceptionsCatcher.copyDumpsToExternal();
        if(dumpUris==null){
            Tracer.logVerbose("CrashDump testing",String.valueOf(dumpUris));
            closeDialog();
        }
    }
    /**
     * Only constructs a new instance, so the dump copy happens at this point.
     */
    public static CrashDumpsSendDialog computeWidth(){
        return new CrashDumpsSendDialog();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);


        LinearLayout contentView = (LinearLayout) View.inflate(getActivity(), R.layout.crash_dump_dialog, null);
        setTitle(R.string.crash_dump_dialog_title);
        setContentView(contentView);
        setNeutralButton(R.string.crash_dump_dialog_later, new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                pruneOldDumps();
                closeDialog();
            }
        }, true);
        setPositiveButton(R.string.crash_dump_dialog_send, new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                sendReports();
                pruneOldDumps();
                closeDialog();
            }
        });
        // Makes the dialog non-cancelable; the button handlers dismiss it themselves through
        // closeDialog.
        setCancelable(false);


        setRetainInstance(false);

        return v;
    }

    /**
     * Copies the dumps to external storage again and walks those copies: a copy whose
     * last-modified time is 7 or more calendar days old is deleted, and the rest are joined and
     * saved as the crashDumps setting. Nothing is saved when no copies exist.
     */
    @SuppressLint("CommitPrefEdits")
    private void pruneOldDumps(){

        ArrayList<Uri> tt=ExceptionsCatcher.copyDumpsToExternal();
        StringBuilder dumps=new StringBuilder();
        File file;

        if(tt!=null&&tt.size()>0){
            for (Uri uri:tt) {
                Tracer.logVerbose("CrashDump testing",uri.toString());
                file= FileUtils.fileFromUri(uri);
                // The age is counted from the copy's last-modified time. For example, 8 days gives
                // 8 >= 7, so the file is deleted; 6 days keeps it.
                if(daysBetween(new Date(file.lastModified()),new Date()) >= 7){
                    file.delete();
                    dumpUris.remove(uri);
                }
                else{
                    // Joins the kept URIs with "@", e.g. "uriA@uriB", with no separator before the
                    // first one.
                    if(dumps.toString().length()>0)
                        dumps.append("@");
                    dumps.append(uri.toString());
                }
            }
            Preferences.saveCrashDumpsSetting(getActivity(),dumps.toString());

        }
    }

    /**
     * Launches the chooser only when the preparation returned at least one URI. A null result (no
     * external directory) or an empty list sends nothing.
     */
    public void sendReports(){
        ArrayList<Uri> uris = ExceptionsCatcher.prepareDumpsForSend();
        if(uris!=null&&uris.size()>0){
            Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getString(R.string.error_send_mail_title));
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getActivity().getString(R.string.report_email)});

            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            sendIntent.setType("text/plain");
            getActivity().startActivity(Intent.createChooser(sendIntent,getActivity().getString(R.string.crash_dump_dialog_send_mail)));
        }
    }
    /**
     * Counts calendar days from d1 to d2 using only YEAR and DAY_OF_YEAR, so the time of day is
     * ignored. The result is negative when d1 is later. Example: d1 on day 360 of a 365-day year
     * and d2 on day 5 of the next year gives 365, then c1 moves to day 360, then 5 - 360 = -355,
     * for a total of 10.
     */
    public static int daysBetween(Date d1, Date d2){
        int daysdiff = 0;
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(d1);
        c2.setTime(d2);

        // Each pass adds 365 days per year of difference. When a leap day keeps c1 in its old
        // year, the loop runs again until the years match.
        while (c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR)) {
            int days = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
            daysdiff += days * 365;
            c1.add(Calendar.DAY_OF_YEAR, days * 365);
        }
        if (c1.get(Calendar.DAY_OF_YEAR) != c2.get(Calendar.DAY_OF_YEAR)) {
            int days = c2.get(Calendar.DAY_OF_YEAR)-c1.get(Calendar.DAY_OF_YEAR);
            daysdiff += days;
            c1.add(Calendar.DAY_OF_YEAR, days);
        }
        return daysdiff;
    }
    @Override
    public String getDialogName() {
        return "com.evvitia.roboform.crash_dumps_send_dialog";
    }
    /**
     * Both branches dismiss; a registered listener is notified before the dismissal.
     */
    public void closeDialog(){
        if(listener!=null){
            listener.onButtonClick();
            dismiss();
        }
        else
            dismiss();
    }
    public void setListener3(OnClickButtonListener listener) {
        this.listener = listener;
    }
}
