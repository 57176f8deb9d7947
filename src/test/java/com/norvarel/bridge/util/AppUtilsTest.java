/*
 * Robolectric tests that call AppUtils from a real MainActivity or from the shadowed application,
 * then read back what happened through shadows: the next started intent, the URL a WebView last
 * loaded, and the sensors and location given to the shadowed system services. Each
 * getNextStartedActivity call removes one intent, so a test reads back as many intents as it
 * expects to have been started. Every test sets up its own sensor, location, permission and
 * activity state.
 */
package com.norvarel.bridge.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import com.norvarel.bridge.Const;
import com.norvarel.bridge.base.model.ApiRequest;
import com.norvarel.bridge.base.model.ApiResponse;
import com.selvirel.video.qkdbase.activity.MainActivity;
import com.selvirel.video.qkdbase.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web pages opened from the app: the web activity shows the url it is handed; browser links and
 * installed-package checks; the app info's step sensor and location.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void webPageOpensWithItsUrl() {
        // openWebPage starts from an Activity; setup() takes it through create, start and resume
        // so its shadow records the intents it starts.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApiRequest.WebViewOptions options = new ApiRequest.WebViewOptions();
        options.url = "https://example.com/withdraw/record";
        // With engine 1 the page is expected in WebActivity with the custom status bar extra true;
        // the false default passed to getBooleanExtra makes a missing extra fail the check.
        options.engine = 1;
        AppUtils.openWebPage(main, options);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(Const.EXTRA_CUSTOM_STATUS_BAR, false));
        // Launching WebActivity with the captured intent tests the whole path: the url placed in
        // the intent must reach the WebView's load call.
        Activity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        // The WebView is taken as the first child of the content frame, so this check holds only
        // while WebActivity sets the WebView as its root content view.
        WebView webView = (WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(options.url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void newDocumentModeGivesEachUrlItsOwnTaskOnce() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApiRequest.WebViewOptions options = new ApiRequest.WebViewOptions();
        // The nanoTime suffix gives a URL not opened earlier in this process, so the first call
        // treats it as a new document.
        options.url = "https://example.com/doc-" + System.nanoTime();
        options.mode = 2;
        AppUtils.openWebPage(main, options);
        // The same options are opened twice: the first intent must carry NEW_DOCUMENT plus
        // MULTIPLE_TASK, the second NEW_DOCUMENT alone, so a URL already open gets no second task.
        AppUtils.openWebPage(main, options);

        // Started activities come back last one first.
        int second = shadowOf(main).getNextStartedActivity().getFlags();
        int first = shadowOf(main).getNextStartedActivity().getFlags();
        assertTrue((first & Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0 && (first & Intent.FLAG_ACTIVITY_MULTIPLE_TASK) != 0);
        assertTrue((second & Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0 && (second & Intent.FLAG_ACTIVITY_MULTIPLE_TASK) == 0);
    }

    @Test
    public void browserLinksAndInstalledPackages() {
        Application app = RuntimeEnvironment.getApplication();
        // An https link goes out as ACTION_VIEW with the URL as its data string, and the call
        // returns true.
        assertTrue(AppUtils.openUriInBrowser(app, "https://example.com"));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com", view.getDataString());
        assertFalse(AppUtils.openUriInBrowser(app, "qkan://app/main"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The test's own package is known to the shadowed package manager, while
        // com.example.absent is not registered there.
        assertTrue(AppUtils.isPackageInstalled(app, app.getPackageName()));
        assertFalse(AppUtils.isPackageInstalled(app, "com.example.absent"));
    }

    @Test
    public void appInfoReportsTheStepSensorAndLastKnownLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // Registering one step-counter sensor with the shadowed SensorManager is what getAppInfo
        // must report as countSensor 1.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.5);
        location.setLongitude(121.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Coarse location is granted so getAppInfo may read the last known GPS fix; the doubles
        // 31.5 and 121.25 must come back as the strings "31.5" and "121.25".
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        ApiResponse.AppInfo info = AppUtils.getAppInfo(app);
        assertEquals(1, info.countSensor);
        assertEquals("31.5", info.lat);
        assertEquals("121.25", info.lon);
    }
}
