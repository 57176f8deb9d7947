package com.selvirel.video.qkdbase.manager;

import android.app.Activity;

import com.selvirel.api.ad.IAdQkdApi;
import com.selvirel.api.ad.constants.AdPlot;
import com.selvirel.api.ad.listener.OnRewardAdListener;
import com.selvirel.sdk.user.model.WithdrawSkuModel;
import com.selvirel.video.comp.base.ComponentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Skus with a kaCount unlock their withdrawal after that many rewarded ads. Keeps the ads watched and
 * the order id per sku, and shows the ad.
 */
public class WithdrawAdManager {

    private final Map<Integer, Integer> watchedCounts = new HashMap<>();
    private final Map<Integer, Integer> kaCounts = new HashMap<>();
    private final Map<String, String> orderIds = new HashMap<>();
    private OnAdResultListener listener;

    public static WithdrawAdManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * True for a sku that needs rewarded ads before its withdrawal.
     */
    public boolean needWatchAd(WithdrawSkuModel sku) {
        return sku != null && sku.getKaCount() > 0;
    }

    public int getWatchedAdCount(int skuId) {
        Integer count = watchedCounts.get(skuId);
        return count == null ? 0 : count;
    }

    /**
     * The ads still to watch for the sku, as last seen by refreshState.
     */
    public int getRemainingAdCount(String skuId) {
        int id = Integer.parseInt(skuId);
        Integer kaCount = kaCounts.get(id);
        return Math.max(0, (kaCount == null ? 0 : kaCount) - getWatchedAdCount(id));
    }

    /**
     * Whether ad skus the server did not qualify for view are kept in the list: they are not.
     */
    public boolean keepUnqualifiedAdSkus() {
        return false;
    }

    /**
     * True while the sku still needs ads; showAd is then the next step.
     */
    public boolean needAd(WithdrawSkuModel sku, boolean fromCommit) {
        return needWatchAd(sku) && getWatchedAdCount(sku.getSkuId()) < sku.getKaCount();
    }

    public void refreshState(WithdrawSkuModel sku) {
        kaCounts.put(sku.getSkuId(), sku.getKaCount());
    }

    /**
     * Shows a rewarded ad; a reward counts one ad for the sku and gives it an order id.
     */
    public void showAd(Activity activity, WithdrawSkuModel sku, OnAdResultListener resultListener) {
        listener = resultListener;
        final int skuId = sku.getSkuId();
        ComponentManager.getInstance().getApi(IAdQkdApi.class).showRewardAd(activity, AdPlot.REWARD_WITHDRAW, new OnRewardAdListener() {
            @Override
            public void onAdClose(boolean rewarded) {
                if (listener == null) {
                    return;
                }
                if (!rewarded) {
                    listener.onAdFailed();
                    return;
                }
                int count = getWatchedAdCount(skuId) + 1;
                watchedCounts.put(skuId, count);
                orderIds.put(String.valueOf(skuId), "ad" + skuId + "_" + System.currentTimeMillis());
                listener.onAdResult(String.valueOf(skuId), count, count == 1);
            }

            @Override
            public void onAdLoadError() {
                if (listener != null) {
                    listener.onShowAdFailed();
                }
            }

            @Override
            public void onAdVideoError() {
                if (listener != null) {
                    listener.onShowAdFailed();
                }
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onReward() {
            }

            @Override
            public void onVideoComplete() {
            }
        });
    }

    public String getOrderId(String skuId) {
        return orderIds.get(skuId);
    }

    /**
     * A withdrawn sku starts again from no ads watched.
     */
    public void onWithdrawSuccess(String skuId) {
        watchedCounts.remove(Integer.parseInt(skuId));
        orderIds.remove(skuId);
    }

    public void release() {
        listener = null;
    }

    public interface OnAdResultListener {
        void onAdResult(String adSkuId, int requestCount, boolean isFirstLoad);

        void onAdFailed();

        void onShowAdFailed();
    }

    private static class Holder {
        static final WithdrawAdManager INSTANCE = new WithdrawAdManager();
    }
}
