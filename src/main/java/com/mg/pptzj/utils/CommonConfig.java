package com.mg.pptzj.utils;

import android.content.Context;

import com.mg.app.BaseApplication;

import java.io.File;

/**
 * The app's storage folders, all under its external files folder (the internal one when no
 * external storage is mounted). Every path ends with "/". Utils.createDirectory creates them.
 */
public class CommonConfig {

    public static String getRootPath() {
        Context context = BaseApplication.getInstance();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }

    /** Configuration files, uploaded with a feedback. */
    public static String getConfPath() {
        return getRootPath() + "conf/";
    }

    public static String getCachePath() {
        return getRootPath() + "cache/";
    }

    /** Saved works: downloaded and converted files. */
    public static String getWorksPath() {
        return getRootPath() + "works/";
    }

    public static String getVoiceDataPath() {
        return getRootPath() + "voice/";
    }
}
