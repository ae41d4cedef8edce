/*
 * Button subclass whose protected no-argument constructor passes a null context to the superclass.
 */
package com.evvitia.lib_util.ui;

import android.widget.Button;

public class TypefacedButton extends Button {

	protected TypefacedButton() {
		super(null);
	}
}
