/*
 * cache adds an id to a key's set and isCached tests for it; both read through ids, which picks
 * SharedPreferences or the static in-memory map by the persist flag, so an id stored one way is
 * not seen the other way.
 */
package com.selvirel.video.qkdbase.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvarel.framework.core.common.App;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 按 key 分组记下已处理过的 id（如已上报曝光的商品）。persist 为 true 时记录保存在 SharedPreferences 里，
 * 重启后仍在；否则只在内存中。
 */
public class CacheVideoListUtil {

    private static final String PREFS = "cache_video_list";
    private static final Map<String, Set<String>> sMemory = new HashMap<>();

    public static boolean isCached(boolean persist, String key, String id) {
        return ids(persist, key).contains(id);
    }

    public static void cache(boolean persist, String key, String id) {
        // A copy is edited because the set returned by getStringSet must not be modified in place.
        Set<String> ids = new HashSet<>(ids(persist, key));
        ids.add(id);
        if (persist) {
            prefs().edit().putStringSet(key, ids).apply();
        } else {
            sMemory.put(key, ids);
        }
    }

    private static Set<String> ids(boolean persist, String key) {
        if (persist) {
            return prefs().getStringSet(key, new HashSet<>());
        }
        Set<String> ids = sMemory.get(key);
        // A missing key reads as an empty set, so isCached returns false for it.
        return ids != null ? ids : new HashSet<>();
    }

    private static SharedPreferences prefs() {
        return App.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
