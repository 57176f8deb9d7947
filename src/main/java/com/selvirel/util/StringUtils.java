package com.selvirel.util;

import android.support.annotation.StringRes;

/**
 * String helpers on the application resources.
 */
public class StringUtils {

    /**
     * Returns the string resource, formatted with the given arguments.
     */
    public static String getString(@StringRes int resId, Object... args) {
        return ContextUtil.getContext().getString(resId, args);
    }

    /**
     * Returns value, or def when value is null.
     */
    public static String getOrDefault(String value, String def) {
        return value == null ? def : value;
    }
}
