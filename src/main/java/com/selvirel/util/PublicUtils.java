package com.selvirel.util;

import java.util.Random;

/**
 * Random numbers.
 */
public class PublicUtils {

    private static final Random RANDOM = new Random();

    /**
     * A random int in [origin, bound).
     */
    public static int randomInt(int bound, int origin) {
        return origin + RANDOM.nextInt(bound - origin);
    }
}
