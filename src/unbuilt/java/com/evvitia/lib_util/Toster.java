/*
 * Shows toasts built from the toast_common layout. The colored variants first cancel the toast
 * held in the static field, then fill in an optional icon, the text and the text color. They pick
 * a duration from the color, then store and show the new toast, so only the latest colored toast
 * stays referenced for cancelToast. showPlainToast builds its toast in a local variable with no
 * icon or color, so cancelToast does not reach it.
 */
package com.evvitia.lib_util;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Toster {

	private static Toast toast = null;
	private static int iconResource = 0;

	public static void showText(Context context, int idMsg){
		Toster.showPlainToast(context, idMsg, Toast.LENGTH_SHORT);
	}

	private static void showPlainToast(Context context, int idMsg, int time) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.toast_common, null);

		TextView msg = (TextView) layout.findViewById(R.id.message);
		msg.setText(idMsg);

		Toast toast = new Toast(context);
		toast.setDuration(time);
		toast.setView(layout);
		toast.show();
	}

	public static void setIconResource(int iconResource) {
		Toster.iconResource = iconResource;
	}

	public static void cancelToast() {
		// Clearing the field after cancel makes a second call do nothing.
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}

	public static void showError(Context context, int idMsg) {
		showColoredToast(context, idMsg, Color.RED);
	}

	public static void showSuccess(Context context, int idMsg) {
		showColoredToast(context, idMsg, Color.GREEN);
	}

	public static void showSuccessText(Context context, String text) {
		showColoredText(context, text, Color.GREEN);
	}

	public static void showWarning(Context context, int idMsg) {
		showColoredToast(context, idMsg, Color.YELLOW);
	}

	/**
	 * Differs from showColoredToast only in taking literal text instead of a string resource id.
	 */
	public static void showColoredText(Context context, String text,
                                          int color) {
		cancelToast();
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.toast_common, null);

		// Zero means no icon was set, since 0 is never a valid Android resource id; in that case
		// the layout's icon view is left as inflated.
		if (iconResource != 0) {
			ImageView icon = (ImageView) layout.findViewById(R.id.icon);
			icon.setBackgroundResource(iconResource);
		}

		TextView msg = (TextView) layout.findViewById(R.id.message);
		msg.setText(text);
		msg.setTextColor(color);
		toast = new Toast(context);
		// Red and yellow stay up long and green stays up short. Any other color matches no case,
		// so no setDuration call is made.
		switch (color) {
		case Color.RED:
			toast.setDuration(Toast.LENGTH_LONG);
			break;
		case Color.GREEN:
			toast.setDuration(Toast.LENGTH_SHORT);
			break;
		case Color.YELLOW:
			toast.setDuration(Toast.LENGTH_LONG);
			break;
		}
		toast.setView(layout);
		toast.show();
	}

	public static void showColoredToast(Context context, int idMsg, int color) {
		cancelToast();
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.toast_common, null);

		if (iconResource != 0) {
			ImageView icon = (ImageView) layout.findViewById(R.id.icon);
			icon.setBackgroundResource(iconResource);
		}

		TextView msg = (TextView) layout.findViewById(R.id.message);
		msg.setText(idMsg);
		msg.setTextColor(color);
		toast = new Toast(context);
		switch (color) {
		case Color.RED:
			toast.setDuration(Toast.LENGTH_LONG);
			break;
		case Color.GREEN:
			toast.setDuration(Toast.LENGTH_SHORT);
			break;
		case Color.YELLOW:
			toast.setDuration(Toast.LENGTH_LONG);
			break;
		}
		toast.setView(layout);
		toast.show();
	}
}
