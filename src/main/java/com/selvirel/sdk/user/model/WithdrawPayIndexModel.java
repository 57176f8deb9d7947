package com.selvirel.sdk.user.model;

import java.util.List;

/**
 * The withdraw page data: the member's coins and their worth, active days, the normal and activity skus, the ad menus and the interactive ad page.
 */
public class WithdrawPayIndexModel {

    private boolean useCoins;
    private int coins;
    private double coinsRmb;
    private int activeDays;
    private String defaultReason;
    private List<WithdrawSkuModel> items;
    private List<WithdrawSkuModel> activityItems;
    private List<AdMenu> adMenus;
    private String interactiveAdUrl;

    public boolean isUseCoins() {
        return useCoins;
    }

    public int getCoins() {
        return coins;
    }

    public double getCoinsRmb() {
        return coinsRmb;
    }

    public int getActiveDays() {
        return activeDays;
    }

    public String getDefaultReason() {
        return defaultReason;
    }

    public List<WithdrawSkuModel> getItems() {
        return items;
    }

    public List<WithdrawSkuModel> getActivityItems() {
        return activityItems;
    }

    public List<AdMenu> getAdMenus() {
        return adMenus;
    }

    public String getInteractiveAdUrl() {
        return interactiveAdUrl;
    }
}
