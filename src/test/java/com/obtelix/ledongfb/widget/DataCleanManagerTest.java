/*
 * Robolectric tests of DataCleanManager: it measures the app cache including nested directories,
 * clears it, and formats byte counts with a unit.
 */
package com.obtelix.ledongfb.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {

    /** Clearing the cache: the size counts nested files and reads "0K" once they are gone. */
    @Test
    public void measuresAndClearsTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The file sits in a subdirectory of the cache so that the size has to count nested files;
        // 3 * 1024 = 3072 bytes reads "3.00KB".
        File dir = new File(context.getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        File file = new File(dir, "a.0");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[3 * 1024]);
        out.close();

        assertEquals("3.00KB", DataCleanManager.getTotalCacheSize(context));
        DataCleanManager.clearAllCache(context);
        assertFalse(file.exists());
        assertEquals("0K", DataCleanManager.getTotalCacheSize(context));
    }

    @Test
    public void formatsSizesInTheirUnit() {
        // 1023 bytes, below one kilobyte, reads "0K"; 1536 / 1024 = 1.5 gives "1.50KB", and the
        // values are formatted to two decimals in MB and GB as well.
        assertEquals("0K", DataCleanManager.getFormatSize(1023));
        assertEquals("1.50KB", DataCleanManager.getFormatSize(1536));
        assertEquals("2.00MB", DataCleanManager.getFormatSize(2 * 1024 * 1024));
        assertEquals("1.25GB", DataCleanManager.getFormatSize(1.25 * 1024 * 1024 * 1024));
    }
}
