/*
 * Tracks from lifecycle callbacks whether the app is in the foreground and which activity is on
 * top. startedCount goes up on each start and down on each stop, so the app counts as foreground
 * while the count is above zero. topActivity is a weak reference, so holding it does not keep a
 * finished activity alive. When an activity is destroyed, its dialogs are handed to DialogManager.
 */
package com.selvirel.video.qkdbase.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.selvirel.video.qkdbase.widget.dialog.base.DialogManager;

import java.lang.ref.WeakReference;

/**
 * 跟踪 Activity 生命周期：应用是否在前台、最上层的 Activity；页面销毁时丢弃它的弹窗
 */
public class AppLifeBroker implements Application.ActivityLifecycleCallbacks {

    private int startedCount;
    private WeakReference<Activity> topActivity;

    private static class Holder {
        static final AppLifeBroker INSTANCE = new AppLifeBroker();
    }

    public static AppLifeBroker getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 有已 start 未 stop 的 Activity 时为前台
     */
    public boolean isForeground() {
        return startedCount > 0;
    }

    /**
     * 最近一次 resume 的 Activity；没有时返回 null
     */
    public Activity getTopActivity() {
        return topActivity == null ? null : topActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Also set on create, so a new activity counts as top before its first resume.
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        DialogManager.onPageDestroyed(activity);
        // The reference is cleared only if the destroyed activity is still the top one. If a later
        // activity has already resumed, its reference stays.
        if (getTopActivity() == activity) {
            topActivity = null;
        }
    }
}
