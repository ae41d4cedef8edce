package com.evvitia.lib_util.ui;

import android.widget.TextView;

/**
 * TextView subclass whose protected no-argument constructor passes a null context to the
 * superclass.
 */
public class TypefacedTextView extends TextView {

	protected TypefacedTextView() {
		super(null);
	}

}
