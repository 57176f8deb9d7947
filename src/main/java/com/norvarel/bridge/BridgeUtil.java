package com.norvarel.bridge;

import com.selvirel.video.qkdbase.activity.WebActivity;

/**
 * Links the web bridge to the app: the page that shows H5 urls and the id of this native side.
 */
public class BridgeUtil {

    private static final String NATIVE_ID = "android";

    public static String getNativeId() {
        return NATIVE_ID;
    }

    /**
     * The activity that shows a url handed in Const.EXTRA_URL. There is one web engine, so every
     * engine code gives WebActivity.
     */
    public static Class<?> getWebActivityClass(int engine) {
        return WebActivity.class;
    }
}
