package com.selvirel.sdk.config.model;

import java.util.List;

/**
 * The ad slots of one ad placement and whether the placement may show an ad.
 */
public class AdListModel2 {

    private boolean adUseable;
    private List<AdItemModel2> adList;
    private int rewardBtnCountdown;

    public boolean isAdUseable() {
        return adUseable;
    }

    public List<AdItemModel2> getAdList() {
        return adList;
    }

    public int getRewardBtnCountdown() {
        return rewardBtnCountdown;
    }
}
