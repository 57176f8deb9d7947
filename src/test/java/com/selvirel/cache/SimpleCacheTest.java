/*
 * Checks that SimpleCache writes objects to files under cacheDir/simple_cache, that a fresh
 * SimpleCache.get(context) reads back what an earlier instance wrote, and that a second put under
 * the same key replaces the first.
 */
package com.selvirel.cache;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SimpleCacheTest {

    @Test
    public void keepsObjectsInFilesAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        // A key not yet written reads as null.
        assertNull(SimpleCache.get(context).getAsObject("key_ad_menus_config"));

        SimpleCache.get(context).put("key_ad_menus_config", new ArrayList<>(Arrays.asList("a", "b")));
        SimpleCache.get(context).put("key_ad_menus_config", new ArrayList<>(Arrays.asList("c")));

        assertEquals(Arrays.asList("c"), SimpleCache.get(context).getAsObject("key_ad_menus_config"));
        File[] files = new File(context.getCacheDir(), "simple_cache").listFiles();
        // One key gives one file: the second put replaced the first file rather than adding
        // another, and the file is not empty.
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
    }
}
