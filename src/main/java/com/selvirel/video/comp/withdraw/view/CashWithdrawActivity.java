/*
 * Shows the wallet screen as a single-fragment activity reached through the route in its
 * annotation, with the content supplied by createFragment. The title bar has one text action that
 * routes the user by account state. A logged-in user who is not a guest triggers a report and an
 * in-app web page for the coin detail URL. Guests and logged-out users are sent to login instead.
 */
package com.selvirel.video.comp.withdraw.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.norvarel.bridge.base.model.ApiRequest;
import com.norvarel.bridge.util.AppUtils;
import com.norvarel.framework.annotation.Route;
import com.selvirel.api.account.IAccountApi;
import com.selvirel.sdk.video.model.ReportInfo;
import com.selvirel.util.ContextUtil;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.withdraw.view.fragment.CashWithdrawFragment;
import com.selvirel.video.qkdbase.base.SingleFragmentActivity;
import com.selvirel.video.qkdbase.config.H5PathUtil;
import com.selvirel.video.qkdbase.widget.TitleBar;
import com.yx.hanhan.lqhb.R;

import statistic.report.ReportUtil;

@Route("qkan://app/cash_withdraw_laotie")
public class CashWithdrawActivity extends SingleFragmentActivity {
    @Override
    public void initTitleBar() {
        setTitleText("我的钱包");
        addTitleAction(new TitleBar.TextAction("金币明细", getResources().getColor(R.color.ae)) {

            @Override
            public void performAction(View view) {
                // Guests count as logged in here, so the isGuest check below is what sends them to
                // login rather than to the detail page.
                if (ComponentManager.getInstance().getApi(IAccountApi.class).isLogin()) {
                    if (ComponentManager.getInstance().getApi(IAccountApi.class).isGuest()) {
                        openAccountPage();
                    } else {
                        ReportUtil.report(ReportInfo.newInstance().setAction("19"));
                        ApiRequest.WebViewOptions option = new ApiRequest.WebViewOptions();
                        option.translucentStatusBarEnable = false;
                        option.url = H5PathUtil.getInstance(ContextUtil.getContext()).getQappWithdrawCoinDetail();
                        option.engine = 1;
                        AppUtils.openWebPage(CashWithdrawActivity.this, option);
                    }
                } else {
                    openAccountPage();
                }
            }
        });
    }

    /**
     * Both branches that skip the detail page share this; the "from" value 83 tags the login
     * request with this entry point.
     */
    private void openAccountPage() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "83");
        ComponentManager.getInstance().getApi(IAccountApi.class).toLogin(bundle);
    }

    @Override
    protected void setupContent() {
        // The status bar is set up only after the base class has built the content.
        super.setupContent();
        setupStatusBar();
    }

    @Override
    public Fragment createFragment() {
        return new CashWithdrawFragment();
    }
}
