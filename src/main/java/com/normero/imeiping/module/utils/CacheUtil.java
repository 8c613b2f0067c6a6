/*
 * Measures and empties the app's two cache directories. getCacheSize walks both trees with sizeOf,
 * adds up the file lengths and turns the byte total into a short string with one decimal.
 * clearCache removes everything inside both directories but leaves the directories themselves.
 */
package com.normero.imeiping.module.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its internal and external cache directories (Glide's disk cache lives there).
 */
public class CacheUtil {

    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Each tier divides by 1024 per step: 1536 bytes is not under 1024, so it becomes 1536 /
        // 1024f = 1.5 and reads "1.5KB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.CHINESE, "%.1fKB", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINESE, "%.1fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.CHINESE, "%.1fGB", size / 1024f / 1024f / 1024f);
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // getExternalCacheDir can return null when external storage is unavailable; a null or
        // absent path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // listFiles gives null for a non-directory or an unreadable one, and a null dir is mapped
        // to null here, so these cases simply return.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory is emptied before its own delete, since File.delete removes only empty
            // directories.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
