/*
 * Collects device, app and cached location details into ApiResponse models, checks whether a
 * package is installed, and starts web pages either in the activity BridgeUtil picks for a web
 * engine or in an external browser. All members are static. The shared state is the location
 * cache, which getAppInfo reads through getLocation, and the UrlUtils record of opened urls. Both
 * web-page launchers check and grow that record, so a url first opened by either one counts as
 * seen for both.
 */
package com.norvarel.bridge.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.norvarel.bridge.BridgeUtil;
import com.norvarel.bridge.Const;
import com.norvarel.bridge.base.model.ApiRequest;
import com.norvarel.bridge.base.model.ApiResponse;
import com.norvarel.bridge.function.stepcounter.StepCounterManger;
import com.norvarel.framework.core.location.LocationItem;
import com.norvarel.framework.core.location.LocationResolver;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.DeviceUtil;
import com.norvarel.framework.core.utils.NetworkUtil;
import com.norvarel.qukan.risk.RiskAverserAgent;
import com.selvirel.util.ScreenUtil;
import com.yx.hanhan.lqhb.R;

import java.util.List;

public class AppUtils {

    /**
     * 5 * 60 * 1000 = 300000 ms; getLocation fetches again only when the cache is strictly older
     * than this.
     */
    private static final long LOCATION_CACHE_TIMEOUT_MS = 5 * 60 * 1000;

    /**
     * A null fetch result is stored as null, so the next call fetches again instead of waiting out
     * the timeout.
     */
    private static LocationItem cachedLocation;
    private static long lastLocationTime;

    /**
     * Scans the list from RiskAverserAgent.getInstalledPackages with flags 0 and returns true only
     * on an exact, case-sensitive String.equals match; null or empty input, or a null or empty
     * list, gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {

        if (packageName == null ||
                packageName.isEmpty() ||
                context == null) {

            return false;
        }
        List<PackageInfo> packageInfos =
                RiskAverserAgent.getInstalledPackages(context.getPackageManager(), 0);
        if (packageInfos == null || packageInfos.isEmpty()) {
            return false;
        }
        for (int i = 0; i < packageInfos.size(); ++i) {
            if (packageName.equals(packageInfos.get(i).packageName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * context must be non-null, since its resources supply the density; each field takes one
     * helper's return value with no fallback.
     */
    public static ApiResponse.SystemInfo getSystemInfo(Context context) {

        ApiResponse.SystemInfo result = new ApiResponse.SystemInfo();
        result.os = DeviceUtil.getOSName();
        result.osVersion = DeviceUtil.getSystemVersion();
        result.model = DeviceUtil.getPhoneMode();
        result.brand = DeviceUtil.getDeviceBrand();
        result.density = context.getResources().getDisplayMetrics().density;
        result.height = ScreenUtil.getScreenHeight();
        result.width = ScreenUtil.getScreenWidth();
        result.deviceCode = DeviceUtil.getDeviceCode(context);
        result.imei2 = PhoneUtils.getImei(context, 1);
        result.dtu = AppUtil.getDtu(context);
        result.phoneNumber = PhoneUtils.getPhoneNumber(context);
        result.androidID = DeviceUtil.getAndroidId(context);
        result.imsi = PhoneUtils.getImsi(context);

        return result;
    }

    /**
     * id is the app's display label from the package manager, not its package name, and
     * versionCode is the numeric app version turned into a string.
     */
    public static ApiResponse.AppInfo getAppInfo(Context context) {

        ApiResponse.AppInfo result = new ApiResponse.AppInfo();
        result.packageId = AppUtil.getPackageInfo(context).packageName;
        result.network = NetworkUtil.getNetwork(context);
        result.id = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        result.nativeId = BridgeUtil.getNativeId();
        result.versionCode = String.valueOf(AppUtil.getAppVersion());
        result.versionName = AppUtil.getAppVersionName();
        result.countSensor = StepCounterManger.getInstance(context.getApplicationContext()).getCountSensor();
        LocationItem locationItem = getLocation();
        // Without a location, lat and lon stay unset.
        if (locationItem != null) {
            result.lat = String.valueOf(locationItem.Latitude);
            result.lon = String.valueOf(locationItem.Longitude);
        }

        return result;
    }


    /**
     * Same launch as openWebPage, but it sends only the url and mode extras; options must be
     * non-null, and an engine with no web activity class makes the call return without launching.
     */
    @Deprecated
    public static void openWebPageLegacy(Context context, ApiRequest.WebViewOptions options) {
        String url = options.url;
        int open = options.mode;
        int engine = options.engine;
        Class<?> c = BridgeUtil.getWebActivityClass(engine);

        if (c == null) {
            return;
        }

        Intent intent = new Intent(context, c);
        intent.putExtra(Const.EXTRA_URL, url);
        intent.putExtra(Const.EXTRA_MODE, open);
        // Mode 2 adds FLAG_ACTIVITY_NEW_DOCUMENT whatever the SDK level, because both branches add
        // the same flag.
        if (open == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }

            // Each distinct url gets its own task the first time it is opened
            if (!UrlUtils.containsUrl(url)) {
                // Because the url is recorded here, a second open of the same url carries
                // NEW_DOCUMENT alone, which lets Android bring forward the existing document task
                // for a matching intent instead of starting another.
                UrlUtils.addUrl(url);
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
        }

        context.startActivity(intent);
    }

    public static void openWebPage(Context context, ApiRequest.WebViewOptions options) {
        String url = options.url;
        int open = options.mode;
        int engine = options.engine;
        int screenType = options.orientation;
        Class<?> c = BridgeUtil.getWebActivityClass(engine);

        if (c == null) {
            return;
        }

        Intent intent = new Intent(context, c);
        intent.putExtra(Const.EXTRA_URL, url);
        intent.putExtra(Const.EXTRA_MODE, open);
        intent.putExtra(Const.EXTRA_ORIENTATION, screenType);
        intent.putExtra(Const.EXTRA_CUSTOM_STATUS_BAR, true);
        intent.putExtra(Const.EXTRA_TRANSLUCENT_STATUS_BAR, options.translucentStatusBarEnable);
        // These extras carry R.color resource ids, not resolved color values, so the receiving
        // activity must resolve them itself.
        intent.putExtra(Const.EXTRA_PRIMARY_COLOR, R.color.mr);
        intent.putExtra(Const.EXTRA_SECONDARY_COLOR, R.color.ms);

        if (open == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }

            // Each distinct url gets its own task the first time it is opened
            if (!UrlUtils.containsUrl(url)) {
                UrlUtils.addUrl(url);
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
        }

        // Exceptions from startActivity reach the caller here, unlike in openUriInBrowser.
        context.startActivity(intent);
    }

    /**
     * Returns false for a null context, an empty address, an address not starting with
     * Const.BROWSER_URI_PREFIX, or any exception from startActivity, such as no app handling the
     * uri; otherwise it returns true.
     */
    public static boolean openUriInBrowser(Context context, String uriAddr) {

        if (context == null || TextUtils.isEmpty(uriAddr)) {
            return false;
        }

        if (!uriAddr.startsWith(Const.BROWSER_URI_PREFIX)) {
            return false;
        }

        boolean result = true;
        Uri uri = Uri.parse(uriAddr);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // setFlags replaces all flags with NEW_TASK, which lets the launch work from a
        // non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    // Cached location, fetched again once it is older than the timeout
    private static LocationItem getLocation() {
        // Example: if the cache was filled at t = 1000000 ms, a call at 1300000 returns the cache
        // because 300000 is not over the timeout, while a call at 1300001 fetches again and resets
        // the time.
        if (cachedLocation == null) {
            cachedLocation = LocationResolver.getLocation();
            lastLocationTime = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - lastLocationTime > LOCATION_CACHE_TIMEOUT_MS) {
            cachedLocation = LocationResolver.getLocation();
            lastLocationTime = System.currentTimeMillis();
        }
        return cachedLocation;
    }
}
