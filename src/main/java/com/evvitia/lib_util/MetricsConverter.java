package com.evvitia.lib_util;

import android.content.Context;

/**
 * Converts dp values to pixels.
 */
public class MetricsConverter
{
	/**
	 * Converts a value in dp to pixels.
	 * @param context - application context
	 * @param pixels - value in dp
	 * @return size in pixels, integer value; 0 when context is null.
	 */
	public static int dpToPx(Context context, float pixels) {
		if (context == null)
			return 0;

		// Scales by densityDpi/160 and truncates the result: at 480 dpi, 10 dp becomes 30 px.
		return (int)((float)context.getResources().getDisplayMetrics().densityDpi / 160
				* pixels);
	}
}
