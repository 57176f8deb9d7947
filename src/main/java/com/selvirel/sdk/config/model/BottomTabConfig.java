package com.selvirel.sdk.config.model;

import java.util.List;

/**
 * The bottom tabs the backend asks for; used only when open.
 */
public class BottomTabConfig {

    private boolean open;
    private List<BottomTabItemConfig> items;

    public boolean isOpen() {
        return open;
    }

    public List<BottomTabItemConfig> getItems() {
        return items;
    }
}
