/*
 * Static checks of system permissions against the application context from App.get(), each
 * returning the state at the time of the call.
 */
package com.selvirel.video.qkdbase.util;

import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.norvarel.framework.core.common.App;

/**
 * 查询应用的系统设置权限
 */
public class AppSettingPermissionHelper {

    /** 悬浮窗权限 */
    public static boolean hasOverlayPermission() {
        return Settings.canDrawOverlays(App.get());
    }

    /** 通知权限 */
    public static boolean hasNotificationPermission() {
        return NotificationManagerCompat.from(App.get()).areNotificationsEnabled();
    }

    /** 自启动权限：系统不提供查询，按未开启处理 */
    public static boolean hasAutoStartPermission() {
        // Always false, so callers treat auto-start as never granted.
        return false;
    }
}
