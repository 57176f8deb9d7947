package com.selvirel.video.comp.withdraw.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selvirel.video.qkdbase.util.MainTabIntroManager;

/**
 * The withdraw page opened from the red-packet group: the withdraw tab's content, reported under the
 * caller's "from". On the first open ("isFirstGuide") it plays the quick-withdraw guide.
 */
public class WithdrawFragment extends RegTabWithdrawFragment {

    @Override
    protected void initView(View rootView) {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("isFirstGuide", false)) {
            MainTabIntroManager.showWithdrawGuide = true;
        }
        super.initView(rootView);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null && !TextUtils.isEmpty(arguments.getString("from"))) {
            reportFrom = arguments.getString("from");
        }
    }
}
