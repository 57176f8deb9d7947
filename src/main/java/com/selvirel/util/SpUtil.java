package com.selvirel.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.selvirel.video.qkdbase.util.JSONUtils;

import selvirel.thread.QTThreadFactory;
import selvirel.thread.ThreadPriority;

/**
 * Key-value store of the app over one SharedPreferences file. Objects are kept as JSON.
 */
public class SpUtil {

    private static final String NAME = "sp_util";

    /**
     * Receives an object read by getObjectAsync.
     */
    public interface Callback<T> {
        void onResult(T value);
    }

    private static SharedPreferences sp() {
        return ContextUtil.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the object as its JSON text.
     */
    public static void putObject(String key, Object value) {
        putString(key, JSONUtils.toJson(value));
    }

    /**
     * Reads the JSON stored under key on a worker thread and hands the object, or null when nothing
     * is stored or it does not parse, to the callback on the main thread. The boolean is not read;
     * callers pass false.
     */
    public static <T> void getObjectAsync(String key, Class<T> cls, boolean unused, Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        QTThreadFactory.getExecutor(ThreadPriority.NORMAL).execute(() -> {
            T value = null;
            String json = getString(key, null);
            if (json != null) {
                try {
                    value = JSONUtils.fromJson(json, cls);
                } catch (RuntimeException e) {
                    DLog.d("SpUtil", "bad json under " + key);
                }
            }
            T result = value;
            main.post(() -> callback.onResult(result));
        });
    }
}
