package com.norvarel.bridge.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The urls already opened in their own document task in this process.
 */
public class UrlUtils {

    private static final Set<String> URLS = Collections.synchronizedSet(new HashSet<>());

    public static boolean containsUrl(String url) {
        return URLS.contains(url);
    }

    public static void addUrl(String url) {
        URLS.add(url);
    }
}
