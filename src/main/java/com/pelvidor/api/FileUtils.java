/*
 * Static helpers for disk usage: summing file lengths beneath a folder, turning a byte count into
 * text with a unit and two decimals, and deleting a folder's contents recursively.
 * getFormattedFolderSize chains the first two.
 */
package com.pelvidor.api;

import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class FileUtils {

    public static long getFolderSize(File file) {

        long size = 0;
        try {
            // listFiles returns null for a plain file or an unreadable folder; the resulting
            // exception is caught and the sum so far is returned, so such input counts as 0, and
            // an unreadable subfolder adds nothing.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
            return size;
        } catch (Exception e) {
            e.printStackTrace();
            return size;
        }
    }

    public static String formatSize(double size) {
        String sizeStr = "";
        String unit = "";
        double mod = size;
        // Each step divides by 1024 and stops at the first unit where the next quotient is below
        // 1. For example, 1536 gives 1.5, whose next quotient is below 1, so the result is 1.50KB.
        double divided = mod / 1024;
        if (divided < 1) {
            unit = "Byte";
            mod = size;
            // Bytes are not rounded and print with the double's own text, so 500 gives 500.0Byte.
            sizeStr = mod + unit;
        } else {
            unit = "KB";
            mod = divided;
            divided = divided / 1024;
            if (divided < 1) {
                // Building from Double.toString keeps the printed decimal, so 1.005 rounds half up
                // to 1.01.
                BigDecimal bd = new BigDecimal(Double.toString(mod));
                sizeStr = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + unit;
            }else {
                unit = "MB";
                mod = divided;
                divided = divided / 1024;
                if (divided < 1) {
                    BigDecimal bd = new BigDecimal(Double.toString(mod));
                    sizeStr = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + unit;
                }else {
                    unit = "GB";
                    mod = divided;
                    divided = divided / 1024;
                    if (divided < 1) {
                        BigDecimal bd = new BigDecimal(Double.toString(mod));
                        sizeStr = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + unit;
                    }else {
                        unit = "TB";
                        mod = divided;
                        BigDecimal bd = new BigDecimal(mod);
                        sizeStr = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + unit;
                    }
                }
            }
        }
        return sizeStr;
    }

    /**
     * Children are always deleted with deleteSelf true, so everything beneath path is removed;
     * deleteSelf false empties a folder but keeps it. An empty or null path does nothing.
     */
    public static void deleteFile(String path, boolean deleteSelf) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File dir = new File(path);
                if (dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFile(files[i].getAbsolutePath(), true);
                    }
                }

                if (deleteSelf) {
                    if (!dir.isDirectory()) {
                        dir.delete();
                    } else if (dir.listFiles().length == 0) {
                        dir.delete();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static String getFormattedFolderSize(File file) {
        return formatSize(getFolderSize(file));
    }
}
