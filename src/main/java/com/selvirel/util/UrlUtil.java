package com.selvirel.util;

import android.net.Uri;

import java.util.Map;

/**
 * Url building.
 */
public class UrlUtil {

    /**
     * Appends each entry of params to url as an encoded query parameter.
     */
    public static String appendParams(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
