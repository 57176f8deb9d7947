package com.selvirel.video.qkdbase.util;

import com.google.gson.Gson;

/**
 * JSON conversion with one shared Gson.
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Parses json into cls; throws JsonSyntaxException on bad text, gives null for empty text.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
