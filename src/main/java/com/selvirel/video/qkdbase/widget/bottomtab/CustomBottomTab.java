/*
 * Holds one bottom tab's settings: the category and route fixed at construction, and display
 * settings filled in afterwards through setters. The two text setters return the tab itself so
 * they can be chained; the other setters return nothing.
 */
package com.selvirel.video.qkdbase.widget.bottomtab;

/**
 * 首页底部的一个 tab：分类、页面路由，以及文字、颜色、图标。
 */
public class CustomBottomTab {

    /**
     * category and route are final and set only by the constructor; neither is checked for null.
     */
    private final String category;
    private final String route;
    /**
     * Until they are set, the number fields stay 0, statusBarVisible stays false and both texts
     * stay null.
     */
    private float textSize;
    private int colorRes;
    private int iconRes;
    private boolean statusBarVisible;
    private String unSelectedText;
    private String selectedText;

    public CustomBottomTab(String category, String route) {
        this.category = category;
        this.route = route;
    }

    public String getCategory() {
        return category;
    }

    /** tab 页面的路由，由 Router.build(route).getFragment 打开 */
    public String getRoute() {
        return route;
    }

    /** 文字大小（sp） */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    /** 文字颜色，一个按选中状态区分的颜色 selector */
    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    /** 图标，一个按选中状态区分的 drawable selector */
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** 为 true 时页面显示在状态栏下方，否则延伸到状态栏下面 */
    public void setStatusBarVisible(boolean statusBarVisible) {
        this.statusBarVisible = statusBarVisible;
    }

    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    /**
     * Chainable, e.g. new CustomBottomTab(c, r).setUnSelectedText(a).setSelectedText(b).
     */
    public CustomBottomTab setUnSelectedText(String unSelectedText) {
        this.unSelectedText = unSelectedText;
        return this;
    }

    public String getUnSelectedText() {
        return unSelectedText;
    }

    public CustomBottomTab setSelectedText(String selectedText) {
        this.selectedText = selectedText;
        return this;
    }

    public String getSelectedText() {
        return selectedText;
    }
}
