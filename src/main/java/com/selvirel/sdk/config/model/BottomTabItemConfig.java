package com.selvirel.sdk.config.model;

/**
 * One bottom tab: its category and the qkan:// route of its page.
 */
public class BottomTabItemConfig {

    private String category;
    private String route;

    public String getCategory() {
        return category;
    }

    public String getRoute() {
        return route;
    }
}
