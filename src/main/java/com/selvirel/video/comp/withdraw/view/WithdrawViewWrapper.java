package com.selvirel.video.comp.withdraw.view;

import android.support.v4.app.Fragment;

import com.selvirel.sdk.user.model.WithdrawBindModel;
import com.selvirel.sdk.user.model.WithdrawModel;
import com.selvirel.sdk.user.model.WithdrawPayIndexModel;
import com.selvirel.sdk.user.model.WithdrawSkuResponse;

/**
 * The view side of WithdrawPresenter. Pages override the answers they show; answers that come after the
 * host fragment is gone are dropped.
 */
public class WithdrawViewWrapper {

    private final Fragment fragment;

    public WithdrawViewWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * True while the host fragment is added to its activity.
     */
    public boolean isAlive() {
        return fragment.isAdded();
    }

    public void onReload() {
    }

    public void onLoadDataSuccess(WithdrawBindModel bindModel, WithdrawPayIndexModel indexModel, WithdrawSkuResponse response) {
    }

    public void onWithdrawSuccess(WithdrawModel model) {
    }

    public void onWithdrawFailed(String errorMsg, int errorCode) {
    }

    public void onExchangeSuccess() {
    }

    public void onExchangeFailed(String errorMsg, int errorCode) {
    }
}
