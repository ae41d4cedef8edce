/*
 * Shows an error message with a title and one OK button, and cannot be cancelled. Callers set the
 * title, message and finish flag through configure before the view is created. Pressing OK calls
 * the optional listener, finishes the host activity when finishOnDismiss is set, and then
 * dismisses.
 */
package com.evvitia.lib_util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ErrorDialog extends BaseDialog {
	private LinearLayout contentView2;
	/**
	 * Defaults to true, so the host activity is finished on OK unless configure passes false; the
	 * two listener classes also read this field.
	 */
	boolean finishOnDismiss = true;

	public ErrorDialog() {
		finishOnDismiss = true;
	}

	private String title = null;

	public static ErrorDialog computeWidth() {

		return new ErrorDialog();
	}

	private int titleResId = android.R.string.dialog_alert_title;
	private int iconResId = android.R.drawable.ic_dialog_alert;

	private OnClickButtonListener listener;

	private String message = "";

	/**
	 * Must run before onCreateView, which reads these values. A null title falls back to the
	 * titleResId string, which is the platform alert title.
	 */
	public void configure(String title, String message, boolean finishOnDismiss) {
		this.message = message;
		this.title = title;
		this.finishOnDismiss = finishOnDismiss;
		

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);


		contentView2 = (LinearLayout) View.inflate(getActivity(),
				R.layout.error_dialog, null);
		// Only the first view creation resolves the fallback title; after that the field holds the
		// resolved text.
		if (title == null) {
			title = getActivity().getString(titleResId);
		}
		setTitle(title);
		setContentView(contentView2);
		TextView caption = (TextView) contentView2.findViewById(R.id.caption);
		caption.setText(message);

		setPositiveButton(android.R.string.ok, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (listener != null) {
					listener.onButtonClick();
				}
                // Finishing comes before dismiss, so the activity is asked to finish while the
                // dialog is still showing.
                if(finishOnDismiss){
                    getActivity().finish();
                }
                dismiss();
			}
		});
		setCancelable(false);
		return v;
	}
	@Override
	public String getDialogName() {
		return "com.evvitia.lib_util.error_dialog_tag";
	}

}
