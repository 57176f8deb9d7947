package com.selvirel.api.ad.constants;

/**
 * Kinds of ads, with the eCPM of the last one loaded.
 */
public enum AdType {
    REWARD;

    private int ecpm;

    public int getEcpm() {
        return ecpm;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }
}
