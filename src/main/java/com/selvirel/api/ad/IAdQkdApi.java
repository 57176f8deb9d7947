package com.selvirel.api.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.selvirel.api.ad.constants.AdPlot;
import com.selvirel.api.ad.listener.OnLoadAdListener;
import com.selvirel.api.ad.listener.OnRewardAdListener;
import com.selvirel.sdk.config.model.AdListModel2;

/**
 * The ad component: rewarded ads, banners, the daily-withdraw floating ad and the ad slot lookups.
 */
public interface IAdQkdApi {

    /**
     * The ad slots of a placement, or null when it has none.
     */
    AdListModel2 getAdListModel(AdPlot adPlot);

    AdConfigStore getAdConfigStore();

    void showRewardAd(Activity activity, AdPlot adPlot, OnRewardAdListener listener);

    void showRewardAd(Activity activity, AdPlot adPlot, Bundle extra, OnRewardAdListener listener);

    void loadAd(ViewGroup container, AdPlot adPlot, int count, OnLoadAdListener listener);

    void showDailyWithdrawFloating(Activity activity, ViewGroup container);

    void hideDailyWithdrawFloating();
}
