/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize sums
 * file lengths recursively and formats the total with a unit, while clearAllCache removes
 * everything inside both directories. Both tolerate a null external directory.
 */
package siji.daolema.cn.siji.activity;

import android.content.Context;

import java.io.File;

/**
 * 缓存大小与清理：应用的内部和外部缓存目录
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when shared storage is unavailable; getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /** Deletes what the directory holds, not the directory itself. */
    private static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
                // The child's contents go first because File.delete does not remove a non-empty
                // directory.
                file.delete();
            }
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file == null ? null : file.listFiles();
        // listFiles gives null for a plain file, so its length is returned; a null argument gives
        // 0.
        if (files == null) {
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB, so sizes above that
        // stay in GB.
        for (; size >= 1024 && i < units.length - 1; i++) {
            size /= 1024;
        }
        // Rounds to two places. Example: 1536 bytes becomes 1.5, Math.round(150) / 100.0 is 1.5,
        // giving "1.5KB".
        return Math.round(size * 100) / 100.0 + units[i];
    }
}
