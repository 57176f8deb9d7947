package com.norvarel.framework.core.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.selvirel.util.ContextUtil;

/**
 * Stand-in for the location service: gives the device's last known location from the
 * LocationManager, when the app holds the coarse location permission.
 */
public class LocationResolver {

    /**
     * The last known location of the first enabled provider that has one; null without the
     * permission or a known location.
     */
    public static LocationItem getLocation() {
        Context context = ContextUtil.getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                LocationItem item = new LocationItem();
                item.Latitude = location.getLatitude();
                item.Longitude = location.getLongitude();
                return item;
            }
        }
        return null;
    }
}
