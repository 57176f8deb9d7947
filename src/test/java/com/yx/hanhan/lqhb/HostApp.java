package com.yx.hanhan.lqhb;

import com.facebook.soloader.SoLoader;
import com.norvarel.framework.core.common.App;

/**
 * The app's Application as Robolectric hosts it: the JVM has no native libraries, so SoLoader
 * (used by Fresco) is told to load none before App starts.
 */
public class HostApp extends App {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
