/*
 * Holds helpers for API level 9 calls; the editor helper calls apply(), which commits the edit in
 * memory at once and writes it to disk in the background.
 */
package com.evvitia.lib_util;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class AnnouncedIn9 {


    public static class IsExternalStorageRemovable_9{

    }



    public static class SharedPreferencesEditor_9{

        public static void apply(SharedPreferences.Editor editor) {
            editor.apply();
        }
    }

    public static class Download_9{

    }

}
