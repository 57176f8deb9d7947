/*
 * Checks calendar access, which needs both the read and the write calendar permissions.
 */
package com.selvirel.video.qkdbase.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 日历写入
 */
public class OperationWriteCalendarManager {

    /** 是否有读写日历的权限 */
    public static boolean hasCalendarPermission(Context context) {
        // Both must be granted: read granted with write denied still returns false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }
}
