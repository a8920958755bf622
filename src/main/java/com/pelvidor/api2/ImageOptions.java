/*
 * Builds one DisplayImageOptions lazily on the first getDefault call and returns that same object
 * afterwards. Being synchronized keeps two threads from both building it, and RGB_565 stores two
 * bytes per pixel instead of four.
 */
package com.pelvidor.api2;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The one set of display options for every image the app loads: kept in memory and on disk.
 */
public class ImageOptions {

    private static DisplayImageOptions options;

    public static synchronized DisplayImageOptions getDefault() {
        if (options == null) {
            options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        }
        return options;
    }
}
