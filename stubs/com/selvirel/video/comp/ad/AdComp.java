package com.selvirel.video.comp.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.selvirel.api.ad.AdConfigStore;
import com.selvirel.api.ad.IAdQkdApi;
import com.selvirel.api.ad.constants.AdEvent;
import com.selvirel.api.ad.constants.AdPlot;
import com.selvirel.api.ad.constants.AdType;
import com.selvirel.api.ad.listener.OnLoadAdListener;
import com.selvirel.api.ad.listener.OnRewardAdListener;
import com.selvirel.api.ad.observe.AdEventObservable;
import com.selvirel.sdk.config.model.AdListModel2;
import com.selvirel.video.comp.api.BaseComponent;

/**
 * Stand-in for the ad component (not the product's ad SDKs). A rewarded ad shows nothing: on the
 * next main-thread turn it reports loaded, shown, rewarded, complete and closed with the reward.
 * A banner loads nothing and reports failure; ad slot lookups give none; the floating ad is not shown.
 */
public class AdComp extends BaseComponent implements IAdQkdApi {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public AdListModel2 getAdListModel(AdPlot adPlot) {
        return null;
    }

    @Override
    public AdConfigStore getAdConfigStore() {
        return adKey -> null;
    }

    @Override
    public void showRewardAd(Activity activity, AdPlot adPlot, OnRewardAdListener listener) {
        mainHandler.post(() -> {
            AdEventObservable.getInstance().notifyAdEvent(AdEvent.AD_LOADED, AdType.REWARD, 1);
            listener.onAdShow();
            listener.onReward();
            listener.onVideoComplete();
            listener.onAdClose(true);
        });
    }

    @Override
    public void showRewardAd(Activity activity, AdPlot adPlot, Bundle extra, OnRewardAdListener listener) {
        showRewardAd(activity, adPlot, listener);
    }

    @Override
    public void loadAd(ViewGroup container, AdPlot adPlot, int count, OnLoadAdListener listener) {
        mainHandler.post(listener::onAdFailed);
    }

    @Override
    public void showDailyWithdrawFloating(Activity activity, ViewGroup container) {
    }

    @Override
    public void hideDailyWithdrawFloating() {
    }
}
