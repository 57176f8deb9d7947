package com.selvirel.sdk.config.model;

/**
 * One ad slot: the ad network it comes from and its slot id there.
 */
public class AdItemModel2 {

    private int adFrom;
    private String adSlotId;

    public int getAdFrom() {
        return adFrom;
    }

    public String getAdSlotId() {
        return adSlotId;
    }
}
