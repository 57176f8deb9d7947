/*
 * Checks ClickUtil.isFastDoubleClick against Robolectric's settable clock: a repeat of the same
 * key within 500 ms returns true, while another key keeps its own time.
 */
package com.norvarel.framework.core.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClickUtilTest {

    @Test
    public void dropsRepeatsWithinIntervalPerKey() {
        assertFalse(ClickUtil.isFastDoubleClick(-9001, 500L));
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(ClickUtil.isFastDoubleClick(-9001, 500L));
        // Key -42 has no earlier click, so it passes even though -9001 was just dropped.
        assertFalse(ClickUtil.isFastDoubleClick(-42, 500L));
        // The dropped click is not remembered: 600 ms after the first accepted one is free again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertFalse(ClickUtil.isFastDoubleClick(-9001, 500L));
    }
}
