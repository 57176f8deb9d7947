/*
 * Shows a non-cancelable dialog with a list and a watch button that launches a rewarded ad for the
 * hosting activity. Before the ad starts, the dialog registers itself with the shared ad-event
 * observable. It removes itself again when the ad fails to load, when its video fails, or when it
 * closes. While it is registered, loaded reward events update the stored eCPM value.
 */
package com.selvirel.video.comp.reg.views.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvirel.api.ad.IAdQkdApi;
import com.selvirel.api.ad.constants.AdEvent;
import com.selvirel.api.ad.constants.AdPlot;
import com.selvirel.api.ad.constants.AdType;
import com.selvirel.api.ad.listener.OnRewardAdListener;
import com.selvirel.api.ad.observe.AdEventObservable;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.reg.adapter.LeScoreRegAdapter;
import com.selvirel.video.qkdbase.widget.dialog.CenterLayoutManager;
import com.selvirel.video.qkdbase.widget.dialog.base.BaseDialog;
import com.selvirel.video.qkdbase.widget.dialog.base.DialogConstraintImp;
import com.selvirel.video.qkdbase.widget.dialog.base.QKPageConfig;
import com.yx.hanhan.lqhb.R;

/**
 * Every page passes checkCanShow, and the priority is the same fixed value the other dialogs in
 * this package return.
 */
public class LeScoreRegDialog extends BaseDialog implements View.OnClickListener, AdEventObservable.Observer {

    private TextView watchButton;
    private RecyclerView recyclerView;
    private LeScoreRegAdapter adapter;
    private Activity activity;
    /**
     * Starts at 1; onAdEvent later sets it to the ad type's eCPM or to -1.
     */
    private int rewardEcpm = 1;

    public LeScoreRegDialog(Context context) {
        super(context, R.style.ds);
        setCancelable(false);
        setContentView(R.layout.co);
        // The dialog must be built with an Activity context, which the ad call later receives; any
        // other context throws ClassCastException here.
        activity = (Activity) context;
        recyclerView = findViewById(R.id.abm);
        findViewById(R.id.v9).setOnClickListener(this);
        watchButton = findViewById(R.id.b33);
        watchButton.setOnClickListener(this);
        initRecyclerView(context);
    }

    private void initRecyclerView(Context context) {
        adapter = new LeScoreRegAdapter();
        CenterLayoutManager layoutManager = new CenterLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.v9) {
            dismiss();
        } else if (id == R.id.b33) {
            showRewardAd();
        }
    }

    private void showRewardAd() {
        // Registration happens before the ad is requested, so events raised while it loads reach
        // onAdEvent.
        AdEventObservable.getInstance().addObserver(this);
        ComponentManager.getInstance().getApi(IAdQkdApi.class).showRewardAd(activity, AdPlot.BXM_REWARD_AD, new OnRewardAdListener() {
            private void unregisterObserver() {
                AdEventObservable.getInstance().removeObserver(LeScoreRegDialog.this);
            }

            @Override
            public void onReward() {

            }

            @Override
            public void onAdLoadError() {
                unregisterObserver();
            }

            @Override
            public void onAdVideoError() {
                unregisterObserver();
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onAdClose(boolean isReward) {
                // Does the same removal as unregisterObserver, on every close, whether or not a
                // reward was earned.
                AdEventObservable.getInstance().removeObserver(LeScoreRegDialog.this);
            }
        });
    }

    @Override
    public void onAdEvent(AdEvent event, AdType adType, int type) {
        if (adType == AdType.REWARD && event == AdEvent.AD_LOADED) {
            // Example: an AD_LOADED reward event with type 1 stores adType.getEcpm(), while type 0
            // or 2 stores -1. Other events and other ad types leave the value unchanged.
            if (type != 1) {
                rewardEcpm = -1;
            } else {
                rewardEcpm = adType.getEcpm();
            }
        }
    }

    @Override
    public DialogConstraintImp buildReal(Context context) {
        return null;
    }

    @Override
    public boolean checkCanShow(QKPageConfig.TargetView page) {
        return true;
    }

    @Override
    public int getPriority() {
        return 1048577;
    }
}
