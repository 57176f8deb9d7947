package com.yx.hanhan.lqhb;

import android.content.Intent;
import android.os.BatteryManager;

import com.facebook.soloader.SoLoader;
import com.norvarel.framework.core.common.App;
import com.selvirel.backend.BackendServer;
import com.selvirel.sdk.QkdApi;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's Application as Robolectric hosts it: the JVM has no native libraries, so SoLoader
 * (used by Fresco) is told to load none, and the backend replacement is started on localhost with
 * the app's base-address setting pointed at it, before App starts. Robolectric's MediaPlayer plays every
 * sound as a one-second clip, and the device's battery reports charging at 85%.
 */
public class HostApp extends App {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        System.setProperty(QkdApi.KEY_BASE_URL, BackendServer.start());
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        super.onCreate();
        sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 85).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }
}
