/*
 * Shows a dialog that lists the email-like account names from UserAccountsManager and reports the
 * choice through an optional listener. onCreate resolves the title from the arguments bundle,
 * passing a string resource as the default. onCreateView inflates a list layout, hands it to
 * setContentView and wires the handlers. Tapping a row reports that address; the positive button
 * reports an empty string; both handlers then call dismiss.
 */
package com.evvitia.lib_util.util;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evvitia.lib_util.BaseDialog;
import com.evvitia.lib_util.Compatibility;
import com.evvitia.lib_util.R;

import java.util.List;

public class PickUserEmailDialog extends BaseDialog {

    private OnResultListener<String> listener;
    private String title;

    public PickUserEmailDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String defaultMessage = getString(R.string.d_user_emails_sing_in_title);

        // The title is read from the arguments under a fixed key, with the resource string
        // supplied as the default.
        title = Compatibility.getBundleValue(getArguments(), "com.evvitia.roboform.dialog.bundle_title", defaultMessage);
    }

    @Override
    @NonNull
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's view is what gets returned; the inflated list layout goes to
        // setContentView instead.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.list_dialog, null ,false);
        setTitle(title);
        setContentView(layout);

        // The list is final so that the click handler indexes the same list the adapter shows; a
        // row position maps directly to an element.
        final List<String> emails = UserAccountsManager.getAccountEmails(getActivity());

        ListView list = (ListView) layout.findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.v_dialog_list_item, emails));
        list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                if (listener != null)
                    listener.onResult(emails.get(position));
                dismiss();
            }
        });

        setPositiveButton(R.string.other, new View.OnClickListener(){
            @Override
            public void onClick(View view){
                if (listener != null)
                    listener.onResult("");
                dismiss();
            }
        });
        // Cancelling is disabled, and the handlers above close the dialog by calling dismiss.
        setCancelable(false);
        return view;
    }

    @Override
    public String getDialogName(){
        return "com.evvitia.roboform.dialog.pick_user_email_dialog_tag";
    }
}
