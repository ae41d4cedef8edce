/*
 * Decides whether a dialog's buttons, all children of a RelativeLayout, fit side by side or must
 * be stacked. placeButtons adds up each button's measured width plus its horizontal margins and
 * compares the total with the container's inner width. If the total reaches or exceeds it,
 * placeVertically pins the first button to the top right and chains each later button below the
 * one before it. Call it only after layout has measured the container and the buttons, because it
 * reads getWidth and getMeasuredWidth.
 */
package com.evvitia.lib_util.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.evvitia.lib_util.Tracer;

public class DialogButtonPlacer {

	private final static String TAG = DialogButtonPlacer.class.getSimpleName();

	private View container;
	private Button[] buttons;

	public DialogButtonPlacer(View container, Button... buttons) {
		this.container = container;
		this.buttons = buttons;
	}

	public void placeButtons() {
		Tracer.logVerbose(TAG, "place size " + buttons.length);
		// Below API 17 nothing is changed, which keeps the removeRule calls in chainButton from
		// running on versions that lack them.
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
			// horizontal or vertical
			int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
			int[] fullWidths = new int[buttons.length];
			Tracer.logVerbose(TAG, "container width " + containerWidth);
			for (int i = 0; i < buttons.length; i++) {
				Button button = buttons[i];
				int width = button.getMeasuredWidth();
				RelativeLayout.LayoutParams layoutParams =
						(RelativeLayout.LayoutParams) button.getLayoutParams();
				fullWidths[i] = width + layoutParams.leftMargin + layoutParams.rightMargin;
				Tracer.logVerbose(TAG, "button " + i + " width: "+ width);
			}

			int neccessaryWidth = 0;
			for (int fullWidth : fullWidths) {
				neccessaryWidth += fullWidth;
			}
			Tracer.logVerbose(TAG, "necessary width " + neccessaryWidth);
			// A total exactly equal to the free width also goes vertical.
			if (neccessaryWidth >= containerWidth) placeVertically();
			else placeHorizontally();
		}
	}

	private void placeVertically() {
		Tracer.logVerbose(TAG, "verticalPlace");
		// Reads buttons[0] unconditionally, so at least one button is expected.
		placeFirstButton(buttons[0]);
		for (int i = 1; i < buttons.length; i++) {
			chainButton(buttons[i - 1], buttons[i]);
		}
	}

	private void placeHorizontally(){
	}

	private void placeFirstButton(Button button) {
		RelativeLayout.LayoutParams layoutParams =
				(RelativeLayout.LayoutParams) button.getLayoutParams();
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		button.setLayoutParams(layoutParams);
	}

	@SuppressLint("NewApi")
	private void chainButton(Button prevButton, Button button){
		RelativeLayout.LayoutParams layoutParams =
				(RelativeLayout.LayoutParams) button.getLayoutParams();
		// The rules and zero right margin that follow clear any side-by-side placement, so each
		// button's right edge lines up with the first button's.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.removeRule(RelativeLayout.LEFT_OF);
		layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams.rightMargin = 0;

		// Anchors this button under its predecessor by view id, which builds the stack in array
		// order.
		layoutParams.addRule(RelativeLayout.BELOW, prevButton.getId());

		button.setLayoutParams(layoutParams);
	}

}
