package com.zalvemex.cms_app.utils;

import java.io.File;

/**
 * Folder and file helpers for the download and picture folders.
 */
public class FileUtils {

    public static void createDirFile(String path) {
        // Missing parents are created too. The result is ignored, so an existing folder and a
        // failure look the same.
        new File(path).mkdirs();
    }

    public static boolean isFileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Deletes a file, or a folder together with everything in it.
     */
    public static void delFolder(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children go first because a folder deletes only when empty. Failures are ignored.
        file.delete();
    }
}
