/*
 * Forwards to Context.getExternalMediaDirs(), added in API level 21, with lint's NewApi check
 * suppressed.
 */
package com.evvitia.lib_util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

@SuppressLint("NewApi")
public class AnnouncedIn21 {

    public static File[] getExternalMediaDirs(Context applicationContext){
        return applicationContext.getExternalMediaDirs();
    }

}
