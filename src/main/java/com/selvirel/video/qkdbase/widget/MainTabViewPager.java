/*
 * A plain ViewPager subclass for the tabs of the main page; it adds only the two standard view
 * constructors.
 */
package com.selvirel.video.qkdbase.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页各 tab 内的 ViewPager
 */
public class MainTabViewPager extends ViewPager {

    public MainTabViewPager(Context context) {
        super(context);
    }

    public MainTabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
