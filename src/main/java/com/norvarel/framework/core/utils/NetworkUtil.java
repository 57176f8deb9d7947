package com.norvarel.framework.core.utils;

import android.content.Context;

/**
 * The network name handed to web pages.
 */
public class NetworkUtil {

    /**
     * The active network type's name, e.g. "NETWORK_WIFI" or "NETWORK_NO".
     */
    public static String getNetwork(Context context) {
        return com.selvirel.util.NetworkUtil.getNetworkType(context).name();
    }
}
