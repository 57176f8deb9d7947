package com.norvarel.framework.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.selvirel.util.ContextUtil;

/**
 * This app's package details.
 */
public class AppUtil {

    /**
     * The distribution channel: the manifest meta-data "dtu", or "" when there is none.
     */
    public static String getDtu(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String dtu = info.metaData == null ? null : info.metaData.getString("dtu");
            return dtu == null ? "" : dtu;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * This app's PackageInfo, or null if the package manager does not know it.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The version code of this app.
     */
    public static int getAppVersion() {
        return getPackageInfo(ContextUtil.getContext()).versionCode;
    }

    public static String getAppVersionName() {
        return getPackageInfo(ContextUtil.getContext()).versionName;
    }
}
