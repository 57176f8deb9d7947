package com.selvirel.sdk.config.model;

import com.selvirel.sdk.config.AbTestModel;

/**
 * The cold-start config the backend answers at start: the A/B values, the ad menus, the push tags
 * and a few texts and art addresses.
 */
public class ColdStartConfig {

    private AbTestModel abTest = new AbTestModel();
    private AdMenusListModel adMenus;
    private String pushTags = "";
    private String strLoginTitleDefault = "登录";
    private String iconWithdrawBottomAd = "";

    public AbTestModel getAbTest() {
        return abTest;
    }

    public AdMenusListModel getAdMenus() {
        return adMenus;
    }

    public String getPushTags() {
        return pushTags;
    }

    public String getStrLoginTitleDefault() {
        return strLoginTitleDefault;
    }

    public String getIconWithdrawBottomAd() {
        return iconWithdrawBottomAd;
    }
}
