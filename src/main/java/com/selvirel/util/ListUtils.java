package com.selvirel.util;

import java.util.List;

/**
 * List checks that accept null.
 */
public class ListUtils {

    /**
     * True when the list is null or has no items.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True when the list is non-null and 0 &lt;= index &lt; size.
     */
    public static boolean isValidIndex(int index, List<?> list) {
        return list != null && index >= 0 && index < list.size();
    }
}
