/*
 * Lays out up to five menu buttons side by side, one LeRegMenuItem per AdMenu. bindMenus rebuilds
 * the row and records the items. The other methods forward refresh, release and visibility calls
 * to every recorded item and do nothing before any menus are bound.
 */
package com.selvirel.video.comp.reg.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selvirel.sdk.user.model.AdMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 多按钮区域控件
 * 一个 menu item 表示一个按钮
 */
public class LeRegHomeMenus extends LinearLayout {

    /**
     * Mirrors the child views added by bindMenus so that calls can be forwarded to each item.
     */
    private List<LeRegMenuItem> menuItems = new ArrayList<>();

    public LeRegHomeMenus(Context context) {
        this(context, null);
    }

    public LeRegHomeMenus(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LeRegHomeMenus(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 绑定数据
     *
     * @param fragment 所属父 fragment
     * @param adMenus  按钮列表
     */
    public void bindMenus(Fragment fragment, List<AdMenu> adMenus) {
        // With no menus the row is hidden, and the earlier items and views are kept as they were.
        if (adMenus == null || adMenus.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        int size = adMenus.size();
        // Trimming clears entries from the caller's own list; with 7 menus, entries 5 and 6 are
        // removed and the first five are shown.
        if (size > 5) { // 最多显示 5 个菜单
            adMenus.subList(5, size).clear();
        }
        // Old views and items are dropped before rebuilding, so binding again does not stack
        // buttons.
        removeAllViews();
        if (!menuItems.isEmpty()) {
            menuItems.clear();
        }
        for (AdMenu adMenu : adMenus) {
            LeRegMenuItem menuItem = new LeRegMenuItem(getContext());
            // The fragment is set before setData because the listeners registered there check it
            // before touching views.
            menuItem.setFragment(fragment);
            menuItem.setData(adMenu);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Equal weights share the spare width evenly among the buttons.
            params.weight = 1;
            addView(menuItem, params);
            menuItems.add(menuItem);
        }
    }

    public void refreshSuperCoinTasks() {
        if (menuItems == null || menuItems.isEmpty()) {
            return;
        }
        for (LeRegMenuItem item : menuItems) {
            item.refreshSuperCoinTask();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Each item removes the listeners it registered with the task and red rain APIs.
        if (menuItems == null || menuItems.isEmpty()) {
            return;
        }
        for (LeRegMenuItem item : menuItems) {
            item.release();
        }
    }

    public void refreshRedRain() {
        if (menuItems == null || menuItems.isEmpty()) {
            return;
        }
        for (LeRegMenuItem item : menuItems) {
            item.refreshRedRain();
        }
    }

    /**
     * 页面可见/不可见变化
     *
     * @param visible true:可见
     */
    public void onVisibilityChanged(boolean visible) {
        // Forwards the host's visibility to the items, which act only on the change to invisible.
        if (menuItems == null || menuItems.isEmpty()) {
            return;
        }
        for (LeRegMenuItem item : menuItems) {
            item.onVisibilityChanged(visible);
        }
    }
}
