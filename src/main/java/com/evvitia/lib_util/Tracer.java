/*
 * Static logging helpers over android.util.Log. Error messages are written only when both tag and
 * text are non-empty. Verbose output and method enter and exit traces are gated by flags that
 * configure replaces together.
 */
package com.evvitia.lib_util;

import android.text.TextUtils;
import android.util.Log;

public class Tracer {
	
	
	/**
	 * Holds a text that is returned by toString.
	 */
	public static class TraceObject {
		private String text;
		
		@Override
		public String toString() {
			return text;
		}
		
	}
	
	private static boolean verboseEnabled = true;
	private static boolean dumpEnabled = false;
	private static boolean methodTraceEnabled = true;

	private static boolean areNonEmpty(String tag, String msg) {
		return !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg);
	}
	
	public static void logError(String tag, String msg) {
		if (areNonEmpty(tag, msg)) {
			Log.e(tag, msg);
		}
	}

	public static void logVerbose(String tag, String msg) {
		if (verboseEnabled)  {
			// Null text becomes the literal string null here, and the tag is passed on unchecked.
			msg = toStringOrNull(msg);
			Log.v(tag, msg);
		}
	}

	/** Debug and error logging under the names the Kotlin ProtectedFragmentsActivity calls. */
	public static void debug(String tag, String msg) {
		logVerbose(tag, msg);
	}

	public static void error(String tag, String msg) {
		logError(tag, msg);
	}

	private static String toStringOrNull(CharSequence seq) {
		return seq != null ? seq.toString() : "null";
	}
	
	/**
	 * Replaces all three flags at once, so a caller must pass the current value of any flag it
	 * means to keep.
	 */
	public static void configure(boolean verbose, boolean dump, boolean trace) {
		verboseEnabled = verbose;
		dumpEnabled = dump;
		methodTraceEnabled = trace;
	}
	
	public static void traceEnter() {
		if (methodTraceEnabled) {
			// Index 3 skips the frames of the stack walk itself and of traceEnter, which leaves
			// the direct caller. Calling this through another helper method would report that
			// helper instead.
			StackTraceElement stel = Thread.currentThread().getStackTrace()[3];
			Log.v("MT_enter", "m=" + stel.getClassName() + ":" + stel.getMethodName() + ", " + stel.getFileName() + ":" + stel.getLineNumber());
		}
	}
	
	public static void traceExit() {
		if (methodTraceEnabled) {
			StackTraceElement stel = Thread.currentThread().getStackTrace()[3];
			Log.v("MT_exit", "m=" + stel.getClassName() + ":" + stel.getMethodName() + ", " + stel.getFileName() + ":" + stel.getLineNumber());
		}
	}
}
