/*
 * Stores an object and a malformed string through SpUtil, then reads three keys back with
 * getObjectAsync. The reads cover the stored object, the malformed text and a key never written.
 * The callback must run on the main looper and deliver null for both the unparseable value and the
 * absent key. read() issues one request and pumps the main looper until its callback has appended
 * to the shared results list, so the three results land in call order.
 */
package com.selvirel.util;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpUtilTest {

    static class Level {
        int vipLevel;
        String vipIncome;
    }

    private final List<Object> results = new ArrayList<>();

    private void read(String key) throws InterruptedException {
        int before = results.size();
        SpUtil.getObjectAsync(key, Level.class, false, value -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            results.add(value);
        });
        // Waits up to 500 rounds of 10 ms, about five seconds. Sleeping lets the background read
        // finish and idling runs the posted callback. The count assertion then fails if nothing
        // arrived.
        for (int i = 0; i < 500 && results.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before + 1, results.size());
    }

    @Test
    public void objectsComeBackOnMainThreadOrNull() throws InterruptedException {
        Level level = new Level();
        level.vipLevel = 3;
        level.vipIncome = "45.67";
        SpUtil.putObject("sp_test_object", level);
        SpUtil.putString("sp_test_broken", "{broken");

        read("sp_test_object");
        read("sp_test_broken");
        read("never_written");

        Level back = (Level) results.get(0);
        assertEquals(3, back.vipLevel);
        assertEquals("45.67", back.vipIncome);
        assertNull(results.get(1));
        assertNull(results.get(2));
    }
}
