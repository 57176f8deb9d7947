/*
 * Reports the connection type in two ways: getNetworkType reads the active connection from
 * ConnectivityManager on every call, while the last-type text is only what setLastNetworkType
 * stored last, a static kept for the life of the process. The getter takes a Context but does not
 * use it. Nothing here checks that the stored text agrees with the live type.
 */
package com.selvirel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The active network type, and the last type seen by the connectivity receiver.
 */
public class NetworkUtil {

    private static String sLastNetworkType;
    private static boolean sIsWifi;

    /**
     * Reads the active network from ConnectivityManager: Wi-Fi, a mobile generation by its subtype,
     * NETWORK_NO when nothing is connected, NETWORK_UNKNOWN otherwise.
     */
    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as no connection, the
        // same as a network that exists but is not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        // Any other transport, such as Ethernet or Bluetooth, gives NETWORK_UNKNOWN rather than a
        // generation.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        // The mobile subtype decides the generation; for example NETWORK_TYPE_HSPAP gives
        // NETWORK_3G and NETWORK_TYPE_LTE gives NETWORK_4G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is grouped with LTE, so it reports NETWORK_4G.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_5G;
            // A subtype not listed, including NETWORK_TYPE_UNKNOWN, gives NETWORK_UNKNOWN.
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /**
     * The type text stored by setLastNetworkType, or null before the first change.
     */
    public static String getLastNetworkType(Context context) {
        return sLastNetworkType;
    }

    public static void setLastNetworkType(String type) {
        sLastNetworkType = type;
    }

    public static void setIsWifi(boolean isWifi) {
        sIsWifi = isWifi;
    }
}
