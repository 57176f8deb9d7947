package com.norvarel.bridge;

/**
 * Intent extra keys of the web page and the prefix of urls opened in the browser.
 */
public class Const {

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_MODE = "extra_mode";
    public static final String EXTRA_ORIENTATION = "extra_orientation";
    public static final String EXTRA_CUSTOM_STATUS_BAR = "extra_custom_status_bar";
    public static final String EXTRA_TRANSLUCENT_STATUS_BAR = "extra_translucent_status_bar";
    /** A color resource id. */
    public static final String EXTRA_PRIMARY_COLOR = "extra_primary_color";
    /** A color resource id. */
    public static final String EXTRA_SECONDARY_COLOR = "extra_secondary_color";

    /** Urls starting with this (http and https) may be opened in the browser. */
    public static final String BROWSER_URI_PREFIX = "http";
}
