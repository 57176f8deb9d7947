/*
 * Reads the IMEI of a SIM slot, the line number and the subscriber id through the telephony system
 * service. A null answer or a SecurityException from a missing permission becomes an empty string.
 * Each public method asks for the manager again on each call.
 */
package com.norvarel.bridge.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Phone identity from TelephonyManager. Each gives "" when the value is missing or the app may not
 * read the phone state.
 */
public class PhoneUtils {

    private static TelephonyManager tm(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * The slot index picks which SIM slot to read, counting from 0.
     */
    public static String getImei(Context context, int slotIndex) {
        try {
            return orEmpty(tm(context).getImei(slotIndex));
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getPhoneNumber(Context context) {
        try {
            return orEmpty(tm(context).getLine1Number());
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            return orEmpty(tm(context).getSubscriberId());
        } catch (SecurityException e) {
            return "";
        }
    }
}
