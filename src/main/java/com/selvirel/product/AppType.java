/*
 * Declares an enum of seven constants with no fields or methods.
 */
package com.selvirel.product;

public enum AppType {
    REG,
    CALENDAR,
    VIDEO,
    CLEAN,
    WEATHER,
    WIFI,
    BROWSER,
}
