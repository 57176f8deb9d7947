/*
 * Opens this app's store page with a market view intent built from the activity's package name. If
 * no app handles the intent, the exception is printed and the call returns.
 */
package com.selvirel.video.qkdbase.config;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * 系统相关的跳转
 */
public class OS {

    /**
     * 打开应用商店中本应用的页面；没有应用商店时不做任何事
     */
    public static void openAppStore(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
