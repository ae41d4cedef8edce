/*
 * Groups static helpers for platform calls added in API level 11, with lint's NewApi check
 * suppressed; among the nested classes, only the emulated-storage one has code, and it forwards to
 * Environment.isExternalStorageEmulated().
 */
package com.evvitia.lib_util;

import android.annotation.SuppressLint;
import android.os.Environment;

@SuppressLint("NewApi")
public class AnnouncedIn11 {

    public static class IsExternalStorageEmulated_11 {

        public static boolean isEmulated() {
            return Environment.isExternalStorageEmulated();
        }

    }

    public static class Clipboard_11{

    }

    public static class ListPopupWindow_11{

    }


    public static class Activity_11{

    }


    public static class ActionBar_11{

    }


    public static class Animator_11{

    }


    public static class LinearLayout_11{

    }


}
