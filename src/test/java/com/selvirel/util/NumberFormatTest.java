/*
 * Pins rounding, lenient integer parsing and countdown text with literal cases, each assertion
 * being one input and its exact expected string or number.
 */
package com.selvirel.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NumberFormatTest {

    @Test
    public void moneyAndCountdownTexts() {
        assertEquals("0.30", NumberUtil.formatDecimal(3000 / 10000f, 2));
        // 1.005 has no exact double form and is stored just below 1.005, so expecting 1.01 shows
        // formatDecimal does not round the exact binary value, which would give 1.00.
        assertEquals("1.01", NumberUtil.formatDecimal(1.005, 2));
        assertEquals("66", NumberUtil.formatDecimal(65.5, 0));
        assertEquals(-1, NumberUtil.parseInt("12金币", -1));
        assertEquals(15, NumberUtil.parseInt(" 15", 0));
        // 3599999 ms is one millisecond short of an hour, so the leftover milliseconds are dropped
        // rather than rounded up. The hour field appears only from 3600000 ms, and a negative
        // input gives zero.
        assertEquals("59:59", DateAndTimeUtils.getInstance().formatCountDown(3599_999L));
        assertEquals("01:00:00", DateAndTimeUtils.getInstance().formatCountDown(3600_000L));
        assertEquals("00:00", DateAndTimeUtils.getInstance().formatCountDown(-5L));
    }
}
