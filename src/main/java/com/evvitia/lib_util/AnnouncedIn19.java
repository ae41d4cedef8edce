package com.evvitia.lib_util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;

@SuppressLint("NewApi")
public class AnnouncedIn19 {


    public static File[] getExternalFilesDirs(Context context) {
        return context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS);
    }

    public static class WebView_19 {
    }

}
