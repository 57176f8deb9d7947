/*
 * Reads and writes ints in the private SharedPreferences file through one lazily made instance.
 * Each call looks the file up again from ContextUtil's context, so that context must be set first.
 */
package com.norvarel.framework.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvirel.util.ContextUtil;

/**
 * Persistent key-value store, kept in the SharedPreferences file "mmkv".
 */
public class MmkvUtil {

    private static class Holder {
        static final MmkvUtil INSTANCE = new MmkvUtil();
    }

    public static MmkvUtil getInstance() {
        return Holder.INSTANCE;
    }

    private SharedPreferences sp() {
        return ContextUtil.getContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, but a getInt right after already sees the new
        // value.
        sp().edit().putInt(key, value).apply();
    }
}
