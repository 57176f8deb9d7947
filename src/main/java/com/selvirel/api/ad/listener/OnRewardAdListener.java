package com.selvirel.api.ad.listener;

/**
 * Outcomes of a rewarded ad; onAdClose tells whether the reward was earned.
 */
public interface OnRewardAdListener {

    void onAdShow();

    void onAdClick();

    void onReward();

    void onVideoComplete();

    void onAdClose(boolean rewarded);

    void onAdLoadError();

    void onAdVideoError();
}
