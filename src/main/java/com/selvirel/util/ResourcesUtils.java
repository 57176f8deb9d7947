/*
 * Resolves a color resource to its ARGB int with ContextCompat and the Context from ContextUtil,
 * which must be set first.
 */
package com.selvirel.util;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

/**
 * Reads resources through the application Context.
 */
public class ResourcesUtils {

    public static int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(ContextUtil.getContext(), colorId);
    }
}
