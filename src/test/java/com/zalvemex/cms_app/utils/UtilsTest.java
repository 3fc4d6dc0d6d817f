package com.zalvemex.cms_app.utils;

import android.app.Application;

import com.zalvemex.cms_app.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UtilsTest extends AppTestBase {

    /** The one MD5 routine gives lowercase hex, and "" when there is nothing to hash, which is
     *  what makes MainActivity fall back to a random id; device ids it is fed are "" when refused. */
    @Test
    public void md5AndDeviceIds() {
        // The MD5 of "abc" is the standard check value, matched here in lowercase.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.getMd5("abc"));
        assertEquals("", Utils.getMd5(""));
        assertEquals("", Utils.getMd5(null));
        assertTrue(Utils.getRandomMd5().matches("[0-9a-f]{32}"));
        Application app = RuntimeEnvironment.getApplication();
        // The ids are concatenated, so this holds only when both are "".
        assertEquals("", Utils.getIMEI(app) + Utils.getIMSI(app));
    }

    @Test
    public void delFolderRemovesFolderWithContents() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "youhuiquan");
        // The file below needs dir/sub to exist, or createNewFile throws IOException.
        FileUtils.createDirFile(new File(dir, "sub").getPath());
        assertTrue(new File(dir, "sub/a.jpg").createNewFile());
        FileUtils.delFolder(dir.getPath());
        assertFalse(FileUtils.isFileExists(dir.getPath()));
    }
}
