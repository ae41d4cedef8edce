/*
 * Forwards any click to the RaisedButton's stored listener, passing the RaisedButton as the
 * source; raisedButton must be set first.
 */
package com.evvitia.lib_util.ui;

import android.view.View;

class RaisedButtonClickRelay implements View.OnClickListener {

	RaisedButton raisedButton;

	@Override
	public void onClick(View view) {
		if (raisedButton.clickListener != null) {
			raisedButton.clickListener.onClick(raisedButton);
		}
	}
}
