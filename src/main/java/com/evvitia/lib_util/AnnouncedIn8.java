/*
 * Static getters for Android values that API level 8 added: the bootloader, the second CPU ABI,
 * and the path of the app's external files folder.
 */
package com.evvitia.lib_util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import java.io.File;

@TargetApi(Build.VERSION_CODES.FROYO)
public class AnnouncedIn8 {

    public static class Bootloader8 {

        public static String getBootloader() {
            return Build.BOOTLOADER;
        }
    }

    public static class CpuABI2_8 {

        public static String getCpuAbi2() {
            return Build.CPU_ABI2;
        }
    }

    public static class ExternalDir8 {

        public static String getExternalDir(Context context) {
            File dir = context.getExternalFilesDir(null);
            // When external storage is unavailable, getExternalFilesDir gives null and the
            // internal files folder is returned instead.
            return dir != null ? dir.getAbsolutePath() : context.getFilesDir().getAbsolutePath();
        }
    }
}
