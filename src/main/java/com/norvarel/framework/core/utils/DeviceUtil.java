/*
 * Gives device facts for web pages: a fixed OS name, the release, model and brand from Build, the
 * secure ANDROID_ID, and a random code that is made once per install and kept through SpUtil.
 */
package com.norvarel.framework.core.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.selvirel.util.SpUtil;

import java.util.UUID;

/**
 * Device details.
 */
public class DeviceUtil {

    private static final String KEY_DEVICE_CODE = "key_device_code";

    public static String getOSName() {
        return "Android";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneMode() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * A random id made on first use and kept in SpUtil, so it stays the same for this install.
     */
    public static synchronized String getDeviceCode(Context context) {
        // Synchronized, so two first calls cannot each make and store a different code.
        String code = SpUtil.getString(KEY_DEVICE_CODE, null);
        if (code == null) {
            // A random UUID with its four dashes removed, leaving 32 hex characters.
            code = UUID.randomUUID().toString().replace("-", "");
            SpUtil.putString(KEY_DEVICE_CODE, code);
        }
        return code;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
