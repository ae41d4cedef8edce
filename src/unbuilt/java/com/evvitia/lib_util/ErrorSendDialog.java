/*
 * Shows a non-cancelable dialog with an error message and two choices: save the log or send a
 * report. newInstance puts the message into the fragment arguments, and onCreate reads it back.
 * Save writes the log through ExceptionsCatcher, shows the file name and finishes the activity.
 * Send builds a report, writes it as a dump and mails all prepared dumps through a chooser. Both
 * buttons then call closeDialog, which notifies the optional listener and dismisses.
 */
package com.evvitia.lib_util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class ErrorSendDialog extends BaseDialog{
    private String errorMessage;
    private  OnClickButtonListener listener=null;

    /**
     * Keeping the message in the arguments bundle, not in a field, lets a re-created fragment read
     * it again in onCreate.
     */
    public static ErrorSendDialog newInstance(String message) {
        ErrorSendDialog frag = new ErrorSendDialog();
        Bundle args = new Bundle();
        args.putString("com.evvitia.roboform.error_message", message);
        frag.setArguments(args);
        return frag;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. Without arguments set, as with the no-argument constructor,
        // getArguments returns null and this throws.
        errorMessage = getArguments().getString("com.evvitia.roboform.error_message");
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);


        LinearLayout contentView = (LinearLayout) View.inflate(getActivity(), R.layout.error_send_dialog, null);
        setTitle(R.string.error_send_dialog_title);
        setContentView(contentView);
        TextView caption=(TextView)contentView.findViewById(R.id.caption);
        caption.setText(errorMessage);
        setNegativeButton(R.string.error_send_dialog_save, new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                computeWidth();
                closeDialog();
            }
        });
        setPositiveButton(R.string.error_send_dialog_send, new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                sendReport();
                closeDialog();
            }
        });
        setCancelable(false);
        return v;
    }

    /**
     * Saves the error log, shows a toast naming the saved file, and finishes the host activity.
     * The later closeDialog call still runs after this.
     */
    public void computeWidth(){
        String fname=ExceptionsCatcher.saveErrorLog(errorMessage);
        // An empty name means every write attempt failed, so no toast is shown; the activity is
        // finished either way.
        if(!fname.equals(""))
            Toast.makeText(getActivity(), getActivity().getString(R.string.error_send_dialog_file_saved, fname), Toast.LENGTH_SHORT).show();
        getActivity().finish();

    }
    public void sendReport(){
        String report=ExceptionsCatcher.buildErrorReport(errorMessage);
        String email_title="";
        // buildErrorReport puts "[web]" in front of logs that match its library filter, so such
        // reports get a "[web] " subject prefix.
        if(report.contains("[web]")){
            Tracer.logVerbose("Dump filter", "filter catched");
            email_title="[web] "+getActivity().getString(R.string.error_send_mail_title);
        }else{
            Tracer.logVerbose("Dump filter", "filter not catched");
            email_title=getActivity().getString(R.string.error_send_mail_title);
        }
        // Writes this report as a new crash dump. The step below then moves every dump in the
        // files directory, including older ones, into the send folder.
        if(!report.equals(""))
            ExceptionsCatcher.writeDumpFile(report);
        ArrayList<Uri> uris = ExceptionsCatcher.prepareDumpsForSend();
        if(uris!=null&&uris.size()>0){
            Intent cIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            cIntent.putExtra(Intent.EXTRA_SUBJECT, email_title);
            cIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getActivity().getString(R.string.report_email)});


            cIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            cIntent.setType("text/plain");
            getActivity().startActivity(Intent.createChooser(cIntent,getActivity().getString(R.string.error_send_dialog_send_mail)));
        }

    }
    @Override
    public String getDialogName() {
        return "com.evvitia.roboform.error_send_dialog";
    }
    /**
     * Both branches dismiss; a registered listener is notified first.
     */
    public void closeDialog(){
        if(listener!=null){
            listener.onButtonClick();
            dismiss();
        }
        else
            dismiss();
    }
    public void setListener4(OnClickButtonListener listener){
        this.listener=listener;
    }

}
