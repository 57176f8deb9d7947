/*
 * Describes a page by the runtime class name of its Context, e.g. the full name of an Activity
 * subclass.
 */
package com.selvirel.video.qkdbase.widget.dialog.base;

import android.content.Context;

/**
 * 弹窗所在页面的描述
 */
public class QKPageConfig {

    /** 要显示弹窗的页面，pageName 为页面的类名 */
    public static class TargetView {
        public final String pageName;

        public TargetView(Context context) {
            pageName = context.getClass().getName();
        }
    }
}
