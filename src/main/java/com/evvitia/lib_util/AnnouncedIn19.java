/*
 * Wraps calls added in API level 19, with lint's NewApi check suppressed: one returns per-volume
 * app download directories, and a nested ValueCallback logs a script result string through Tracer.
 */
package com.evvitia.lib_util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.webkit.ValueCallback;

import java.io.File;

@SuppressLint("NewApi")
public class AnnouncedIn19 {


    public static File[] getExternalFilesDirs(Context context) {
        // Returns one entry per storage volume; an entry can be null when that volume is
        // unavailable.
        return context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS);
    }

    public static class WebView_19 {

        static final class ScriptResultLogger implements ValueCallback {

            @Override
            public void onReceiveValue(Object response) {
                String resp = (String) response;
                logWebScript(resp);
            }

            public void logWebScript(String resp) {
                Tracer.logVerbose("AnnouncedIn19:loadWebScript", resp);
            }
        }
    }

}
