package com.selvirel.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number parsing and formatting.
 */
public class NumberUtil {

    /**
     * Parses a decimal int; gives def when the text is null or not a number.
     */
    public static int parseInt(String text, int def) {
        if (text == null) {
            return def;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Formats value with exactly scale decimals, rounding half up (1.005 with scale 2 gives "1.01").
     */
    public static String formatDecimal(double value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
