/*
 * LinearLayout around an inner Button that keeps the outer click listener instead of registering
 * it on itself and passes setEnabled to the inner button only.
 */
package com.evvitia.lib_util.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class RaisedButton extends LinearLayout {

	private Button button;

	/**
	 * Package-visible so RaisedButtonClickRelay can call it with this wrapper as the source view.
	 */
	View.OnClickListener clickListener;

	protected RaisedButton() {
		super(null);
	}

	@Override
	public void setOnClickListener(OnClickListener onClickListener) {
		this.clickListener = onClickListener;
	}

	public Button getButton() {
		return button;
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (button != null) {
			button.setEnabled(enabled);
		}
	}
}
