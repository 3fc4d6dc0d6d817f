package com.zalvemex.cms_app.utils;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes pictures to storage.
 */
public class PicUtil {

    /**
     * Writes the bitmap as the JPEG file dir/name, replacing any file of that name.
     */
    public static void saveFile(String dir, Bitmap bitmap, String name) throws IOException {
        // Truncates any existing file. Throws FileNotFoundException when dir doesn't exist.
        OutputStream out = new BufferedOutputStream(new FileOutputStream(new File(dir, name)));
        try {
            // JPEG at quality 100 drops any transparency. On failure the file may be left partly
            // written.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("could not encode " + name);
            }
        } finally {
            // Runs even when encoding throws, so the file handle is never left open.
            out.close();
        }
    }
}
