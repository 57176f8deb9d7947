/*
 * Lazily created singleton that reports whether the system font scale is above 1.
 */
package com.selvirel.video.qkdbase.util;

import com.norvarel.framework.core.common.App;

/**
 * 大字模式：系统字体放大时为 true
 */
public class ChangeSizeManager {

    private static class Holder {
        static final ChangeSizeManager INSTANCE = new ChangeSizeManager();
    }

    public static ChangeSizeManager getInstance() {
        return Holder.INSTANCE;
    }

    /** 系统字体缩放大于 1 时返回 true */
    public boolean isLargeSize() {
        // Read from the configuration on each call rather than cached; a scale of exactly 1 gives
        // false.
        return App.get().getResources().getConfiguration().fontScale > 1f;
    }
}
