/*
 * Catches uncaught exceptions for the whole process and provides static helpers that collect,
 * store and ship crash dumps. install must run first: it stores the context that every static
 * helper reads, saves the previous default handler and puts this instance in its place. On a
 * crash, the rate dialog is turned off. Depending on delegateToDefault, the exception either goes
 * straight to the saved handler, or a report made of device info, logcat output and stack traces
 * is written as crash-*.dump in the files directory first. Dumps then move from the files
 * directory either by copying to the external directory or by being moved into its logs_for_send
 * folder, ready for mailing.
 */
package com.evvitia.lib_util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExceptionsCatcher implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultHandler;
	/**
	 * Static and set only by install; every static method dereferences it.
	 */
	private static Context appContext;
	/**
	 * Appended to on each non-delegated crash and never cleared, so a second report from the same
	 * instance also contains the earlier text.
	 */
	private String report = "";

	private boolean delegateToDefault = true;

	/**
	 * Returns the path written, or "" on failure. With no message, or the no_last_error text, the
	 * report goes to LogCat.log in the external directory, falling back to the files directory.
	 * Any other message is written as a timestamped crash dump.
	 */
	public static String saveErrorLog(String errorMessage) {
        String logcatlog = buildErrorReport(errorMessage);
		Tracer.logVerbose("GsService", "LOG  = " + logcatlog);

		String fname = "";
		if(logcatlog.equals("")) return "";
		if (errorMessage == null
				|| (errorMessage != null && errorMessage
						.equals(appContext.getResources().getString(
								R.string.no_last_error)))) {
			// if has no sys exception write to external dir
			fname = Compatibility.getExternalDir(appContext) + "/LogCat.log";
			Tracer.logVerbose("GsService", "FNAME 1  = " + fname);
			if (!ExceptionsCatcher.writeText(fname, logcatlog)) {
				fname = appContext.getFilesDir().getAbsolutePath()
						+ "/LogCat.log";
				Tracer.logVerbose("GsService", "FNAME 2  = " + fname);
				if (!ExceptionsCatcher.writeText(fname, logcatlog))
					fname = "";
			}
		} else {
            fname = writeDumpFile(logcatlog);


		}

		return fname;
	}

	/**
	 * Builds the device info, then "Error: '<message>'" when a message is given, a separator line
	 * and the full logcat dump. For example, "Boom" yields "...Tags: x\n\nError:
	 * 'Boom'\n\n\n---...". "[web]" is prepended when the log matches isFilteredLog.
	 */
	public static String buildErrorReport(String errorMessage) {
		StringBuilder logcat = new StringBuilder(getDeviceInfo());
		if (errorMessage != null) {
			logcat.append("\n");
			logcat.append("Error: '" + errorMessage + "'");
			logcat.append("\n\n");
		}
		logcat.append("\n--------------====== logcat =====---------------");
		logcat.append("\n");
		
		logcat.append(runCommand("/system/bin/logcat -d"));
        String logstr=logcat.toString();
        if(isFilteredLog(logstr)){
            Tracer.logVerbose("Dump filter", "log was filtered");
            logstr="[web]"+logstr;
        }

		return logstr;
	}

    /**
     * Plain substring test: any one of the four library paths appearing anywhere in the text is
     * enough.
     */
    private static boolean isFilteredLog(String log){

        return (log.contains("/system/lib/libwebcore.so")||log.contains("/system/lib/lib__bcore.so")||log.contains("/data/data/com.adobe.flashplayer/lib/libflashplayer.so")||log.contains("/system/lib/libchromium"));
    }
    /**
     * The name has the form crash-yyyyMMdd-HHmmss.dump, so two dumps in the same second share one
     * file. "" is returned when writing fails.
     */
    public static String writeDumpFile(String content){
        Date curDate = new Date();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd-HHmmss");
        String fname = appContext.getFilesDir().getAbsolutePath() + "/crash-"+ fmt.format(curDate) +".dump";
		return writeText(fname, content) ? fname : "";
    }
    /**
     * True as soon as one file named crash*.dump is found; false for an empty or unreadable
     * directory.
     */
    public static boolean hasCrashDumps(){
        boolean res=false;
        File[] list=appContext.getFilesDir().listFiles();
		if (list == null || list.length == 0) {
			return false;
		}
		for (File file : list) {
			if ( file.getName().startsWith("crash") && file.getName().endsWith(".dump")) {
                res= true;
				break;
			}
		}
        return res;

    }
    /**
     * Deletes children before their directory, because File.delete fails on a non-empty directory.
     * Stops and returns false at the first failure, leaving the rest in place.
     */
    private static boolean deleteRecursively(File file) {
		if (file.isDirectory()) {
			String[] dirs = file.list();
			if (dirs != null) {
				for (String d : dirs) {
					if (!deleteRecursively(new File(file, d))) {
						return false;
					}
				}
			}
		}
		return file.delete();
	}

	public static ArrayList<Uri> prepareDumpsForSend() {
        String sdpath=Compatibility.getExternalDir(appContext);
		if (sdpath == null) {
			Toster.showError(appContext, R.string.no_sdcard);
			return null;
		}
		File dumpdir = new File(sdpath+"/logs_for_send/");
		if (dumpdir.exists() && dumpdir.isDirectory()) {
			deleteRecursively(dumpdir);

		}
        Tracer.logVerbose("CRASHDUMPER", dumpdir.getAbsolutePath());
		// The mkdir result is only logged; a failure shows up later as failed moves.
		boolean ttt=dumpdir.mkdir();
        Tracer.logVerbose("CRASHDUMPER", "ttt=" + ttt);
		ArrayList<Uri> dumpFileNames = new ArrayList<Uri>();
		File[] listDumps = appContext.getFilesDir().listFiles();
		if (listDumps == null || listDumps.length == 0) {
			return dumpFileNames;
		}
		for (File file : listDumps) {
			if ( file.getName().startsWith("crash") && file.getName().endsWith(".dump")) {

				String uri=moveDumpToLogs(file);
				if(uri!=null)
					dumpFileNames.add(Uri.parse("file://"+uri));
			}
		}
		return dumpFileNames;
	}
    /**
     * Copies in 1024-byte chunks until read returns -1. The finally blocks close the output before
     * the input, even when an exception is thrown.
     */
    public static void copyFile(File src,File dst) throws IOException{
        		InputStream in = new FileInputStream(src);
		try {
			OutputStream out = new FileOutputStream(dst);
			try {
				// Transfer bytes from in to out
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
    }
    /**
     * Copies each crash*.dump into the root of the external directory and keeps the originals. An
     * original whose copy fails is deleted. Returns null when nothing was copied or when anything
     * throws.
     */
    public static ArrayList<Uri> copyDumpsToExternal() {
        try{
		ArrayList<Uri> dumpFileNames = new ArrayList<Uri>();
		File[] listDumps = appContext.getFilesDir().listFiles();
		if (listDumps == null || listDumps.length == 0) {

			return null;
		}
		for (File file : listDumps) {
			if ( file.getName().startsWith("crash") && file.getName().endsWith(".dump")) {
                File dumpFile=new File(Compatibility.getExternalDir(appContext), file.getName());
				try {
                       copyFile(file,dumpFile);

					dumpFileNames.add(Uri.fromFile(dumpFile));
				} catch (IOException e) {
                    file.delete();
					e.printStackTrace();
				}
			}
		}
        return (dumpFileNames.size()==0)?null:dumpFileNames;}catch(Exception ex){
            return null;
        }

	}

    /**
     * Copies the dump first and deletes the original only after the copy succeeds. If copying
     * fails, null is returned and the original stays.
     */
    private static String moveDumpToLogs(File dmpfile) {
		File outfile = new File(Compatibility
				.getExternalDir(appContext) + "/logs_for_send/", dmpfile.getName());
		try {
			copyFile(dmpfile, outfile);
			dmpfile.delete();

		} catch (IOException e) {
            Log.e("file creator", e.getMessage());
            return null;
        }
        return outfile.getAbsolutePath();
    }

    /**
     * Overwrites the file with the text in the platform default charset. Returns false when
     * opening, writing or closing throws.
     */
    private static boolean writeText(String fname, String text) {
		File outfile = new File(fname);
		try {
			FileOutputStream os = new FileOutputStream(outfile);
			try {
				os.write(text.getBytes());
			} finally {
				os.close();
			}
            return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
        return false;
	}

	/**
	 * Writes one "Key: value" line per field. The Version line is missing if the package lookup
	 * fails.
	 */
	public static String getDeviceInfo() {
		String info = "";
		try {
			info += "Version: "
					+ appContext.getPackageManager().getPackageInfo(
							appContext.getPackageName(), 0).versionName + "\n";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		info += "Android version: " + Compatibility.getSdkVersion() + "\n";
		info += "Board: " + Build.BOARD + "\n";

		info += "Bootloader: " + Compatibility.getBootloader()
				+ "\n";
		info += "Brand: " + Build.BRAND + "\n";
		info += "CPU ABI: " + Build.CPU_ABI + "\n";
		info += "CPU ABI2: " + Compatibility.getCpuAbi2()
				+ "\n";
		info += "Device: " + Build.DEVICE + "\n";
		info += "Display: " + Build.DISPLAY + "\n";
		info += "Manufacturer: " + Build.MANUFACTURER + "\n";
		info += "Model: " + Build.MODEL + "\n";
		info += "Product: " + Build.PRODUCT + "\n";
		info += "Tags: " + Build.TAGS + "\n";
		return info;
	}

	/**
	 * Reads stdout until it ends, touching stderr only once stdout returns null, so the result
	 * holds all stdout lines followed by all stderr lines. I/O and interrupt errors are rethrown
	 * unchecked.
	 */
	public static String runCommand(String command) {
		try {
			StringBuilder log = new StringBuilder();
			java.lang.Process process = Runtime.getRuntime().exec(command);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			BufferedReader ereader = new BufferedReader(new InputStreamReader(
					process.getErrorStream()));
			while (true) {
				String line = null;
				String eline = null;
				if ((line = reader.readLine()) == null
						&& (eline = ereader.readLine()) == null)
					break;

				if (line != null) {
					log.append(line + "\n");
				}
				if (eline != null) {
					log.append(eline + "\n");
				}
			}
			reader.close();
			ereader.close();
			process.waitFor();
			return log.toString();
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Must be called before any static helper, since appContext is stored only here.
	 */
	public void install(Context context, boolean delegate) {
		// Store reference to application
		appContext = context;
		delegateToDefault = delegate;
		// Save existing default uncaught exception handler
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// Replace present handler with our own
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * Turns off the rate dialog first. It then either hands the exception straight to the saved
	 * handler, or writes a crash dump and hands it over afterwards.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
        if(Preferences.isRateDialogAllowed(appContext)){
            Preferences.setRateDialogAllowed(appContext, false);
        }
		if (delegateToDefault) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			String logcat = buildErrorReport("Exception");
			Tracer.logVerbose("exception_catcher_debug", ex.getClass().toString() + "\n"+ ex.getMessage());
            if(!logcat.equals("")){

                Date curDate = new Date();
                report += "Error Report collected on : " + curDate.toString();
                report += "\n\n";
                report += logcat;
                report += "\n\n";
                report += "Stack : \n";
                report += "======= \n";
                final StringWriter result = new StringWriter();
                final PrintWriter printWriter = new PrintWriter(result);
                ex.printStackTrace(printWriter);
                String stacktrace = result.toString();
                report += stacktrace;
                report += "\n";
                report += "Cause : \n";
                report += "======= \n";

                // The shared StringWriter is emptied before each cause, so each cause's trace is
                // appended only once.
                Throwable cause = ex.getCause();
                while (cause != null) {
                    result.getBuffer().setLength(0);
                    cause.printStackTrace(printWriter);
                    report += result.toString();
                    cause = cause.getCause();
                }
                printWriter.close();
                report += "****  End of current Report ***\n\n\n";
                // The dump is written before the saved handler runs.
                writeDumpFile(report);
            }

			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
