/*
 * initView wires the header, countdown, carousel and go button, and creates a WithdrawPresenter
 * whose anonymous view wrapper fills the header and carousel from the loaded pay index. initData
 * only starts the load, so it relies on the presenter that initView sets and needs initView to
 * have run first. Answers reach the wrapper only while the fragment is added.
 */
package com.selvirel.video.comp.withdraw.view.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.norvarel.bridge.base.model.ApiRequest;
import com.norvarel.bridge.util.AppUtils;
import com.selvirel.api.account.IAccountApi;
import com.selvirel.sdk.user.model.WithdrawBindModel;
import com.selvirel.sdk.user.model.WithdrawPayIndexModel;
import com.selvirel.sdk.user.model.WithdrawSkuResponse;
import com.selvirel.util.ContextUtil;
import com.selvirel.video.api.withdraw.IWithdrawApi;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.withdraw.manager.WithdrawViewManager;
import com.selvirel.video.comp.withdraw.presenter.IWithdrawPresenter;
import com.selvirel.video.comp.withdraw.presenter.WithdrawPresenter;
import com.selvirel.video.comp.withdraw.view.WithdrawViewWrapper;
import com.selvirel.video.comp.withdraw.view.widget.CustomCarouselView;
import com.selvirel.video.comp.withdraw.view.widget.TimerCountDownView;
import com.selvirel.video.comp.withdraw.view.widget.WithdrawHeadVew;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.selvirel.video.qkdbase.config.H5PathUtil;
import com.selvirel.video.qkdbase.widget.dialog.WithdrawFaqDialog;
import com.selvirel.video.qkdbase.widget.dialog.base.DialogManager;
import com.yx.hanhan.lqhb.R;

/**
 * The cash wallet: coins and their value, the time left until the daily quick withdrawal resets, the
 * ad carousel and the way to the withdraw page.
 */
public class CashWithdrawFragment extends BaseFragment {

    private WithdrawHeadVew headView;
    private CustomCarouselView carouselView;
    private IWithdrawPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.cash_withdraw_fragment;
    }

    @Override
    protected void initView(View rootView) {
        headView = rootView.findViewById(R.id.cash_withdraw_head);
        carouselView = rootView.findViewById(R.id.cash_withdraw_carousel);
        TimerCountDownView timerView = rootView.findViewById(R.id.cash_withdraw_timer);
        // The countdown starts as soon as the view is built and does not wait for the loaded data.
        timerView.start();
        headView.setListener(new WithdrawHeadVew.Listener() {
            @Override
            public void onCountDetailClick(View v) {
                ApiRequest.WebViewOptions options = new ApiRequest.WebViewOptions();
                options.translucentStatusBarEnable = false;
                options.url = H5PathUtil.getInstance(ContextUtil.getContext()).getQappWithdrawCoinDetail();
                options.engine = 1;
                AppUtils.openWebPage(getContext(), options);
            }

            @Override
            public void onCountPercentClick(View v) {
                WithdrawFaqDialog dialog = new WithdrawFaqDialog(getActivity());
                // The rule text is HTML; Html.fromHtml parses it and toString keeps only the plain
                // text, dropping styling and links, before the dialog shows it.
                dialog.setData("提现规则", Html.fromHtml(WithdrawViewManager.getInstance().ruleText).toString());
                DialogManager.showDialog(getActivity(), dialog);
            }
        });
        rootView.findViewById(R.id.cash_withdraw_go).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "13");
            // Goes through the registered IWithdrawApi; WithdrawComp implements openWithdraw by
            // routing to the withdraw page with this bundle attached.
            ComponentManager.getInstance().getApi(IWithdrawApi.class).openWithdraw(bundle);
        });
        presenter = new WithdrawPresenter(new WithdrawViewWrapper(this) {
            @Override
            public void onLoadDataSuccess(WithdrawBindModel bindModel, WithdrawPayIndexModel indexModel, WithdrawSkuResponse response) {
                // Without the pay index neither the header nor the carousel can be filled, so the
                // whole answer is ignored, even if the bind state and the skus arrived.
                if (indexModel == null) {
                    return;
                }
                // Available coins are worked out by WithdrawViewManager from both models, and
                // bindModel may be null here. The RMB value is shown with two decimals, e.g. 1.5
                // becomes "1.50".
                headView.setData(String.valueOf(WithdrawViewManager.getInstance().getAvailableCoins(bindModel, indexModel)),
                        String.format("%.2f", indexModel.getCoinsRmb()), String.valueOf(indexModel.getActiveDays()), "10000金币=1元", 0);
                // The callback handed to the carousel opens login through IAccountApi with its own
                // from value.
                carouselView.setData(indexModel, "19", () -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "83");
                    ComponentManager.getInstance().getApi(IAccountApi.class).toLogin(bundle);
                });
            }
        });
    }

    @Override
    protected void initData() {
        // The answer arrives asynchronously through the wrapper built in initView.
        presenter.loadData();
    }
}
