/*
 * Gates platform calls by API level. Most helpers first fill the cached static sdkVersion when it
 * is still 0, by constructing an instance whose inner VersionChecker copies Build.VERSION.SDK_INT.
 * They then forward to an AnnouncedIn8, 9, 11, 19 or 21 helper only when the level is high enough,
 * and otherwise return a fallback such as Unknown, null or false. getDocumentsPath and
 * getBundleValue don't use the level.
 */
package com.evvitia.lib_util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;

public class Compatibility {

    public enum DEVICE_TYPES {
        V2_DEVICE,
        PHONE,
        TABLET
    }

    private class VersionChecker{
        public VersionChecker(){
            sdkVersion = Build.VERSION.SDK_INT;
        }
    }

    /**
     * A VerifyError while building VersionChecker makes the level default to 3.
     */
    public Compatibility()
    {
        try{
            new VersionChecker();
        }
        catch(VerifyError ve){
            sdkVersion = 3;
        }
    }

    /**
     * 0 means the level has not been read yet; each level-gated helper constructs an instance on
     * first use to fill it in.
     */
    static int sdkVersion = 0;

    public static String getBootloader(){
        if(sdkVersion == 0){
            new Compatibility();
        }
        if(sdkVersion >= 8){
            return AnnouncedIn8.Bootloader8.getBootloader();
        }
        return "Unknown";
    }

    public static String getCpuAbi2(){
        if(sdkVersion == 0){
            new Compatibility();
        }
        if(sdkVersion >= 8){
            return AnnouncedIn8.CpuABI2_8.getCpuAbi2();
        }
        return "Unknown";
    }

    public static String getExternalDir(Context context) {
        if (sdkVersion == 0) {
            new Compatibility();
        }
        if (sdkVersion >= 8) {
            return AnnouncedIn8.ExternalDir8.getExternalDir(context);
        }
        // Below API 8, the root of primary external storage is returned.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** The shared Documents folder of the device's storage. */
    public static String getDocumentsPath(Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
    }

    public static File[] getExternalFilesDirs(Context context) {
        if (sdkVersion == 0) {
            new Compatibility();
        }
        // Below API 19 this returns null, so callers must check for it.
        if (sdkVersion >= 19){
            return AnnouncedIn19.getExternalFilesDirs(context);
        } else {
            return null;
        }
    }

    public static File[] getExternalMediaDirs(Context context) {
        if (sdkVersion == 0) {
            new Compatibility();
        }
        if (sdkVersion >= 21){
            return AnnouncedIn21.getExternalMediaDirs(context);
        } else {
            return null;
        }
    }

    public static int getSdkVersion() {
        if(sdkVersion == 0){
            new Compatibility();
        }
        return sdkVersion;
    }

    public static void applyEditor(SharedPreferences.Editor editor){
        if (sdkVersion == 0) {
            new Compatibility();
        }
        // Below API 9, the editor is neither applied nor committed.
        if (sdkVersion >= 9) {
            AnnouncedIn9.SharedPreferencesEditor_9.apply(editor);
        }

    }

    public static boolean isExternalStorageEmulated(){
            if (sdkVersion == 0) {
                new Compatibility();
            }
            if(sdkVersion >= 11){
                return AnnouncedIn11.IsExternalStorageEmulated_11.isEmulated();
            }else{
                return false;
            }
    }

    /**
     * Returns the stored value when it is present and, for a non-null default, is an instance of
     * the default's class; otherwise returns the default. E.g. a default of Integer 5 against a
     * stored String gives 5, and a null default accepts any stored value.
     */
    public static <T> T getBundleValue(Bundle bundle, String key, T defaultValue) {
        T result = defaultValue;
        if (bundle != null && bundle.get(key) != null) {
            try {
                if (defaultValue == null || defaultValue.getClass().isInstance(bundle.get(key))) {
                    result = (T) bundle.get(key);
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
