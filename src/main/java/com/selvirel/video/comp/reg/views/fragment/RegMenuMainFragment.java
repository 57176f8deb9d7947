package com.selvirel.video.comp.reg.views.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.norvarel.framework.annotation.Route;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.yx.hanhan.lqhb.R;

/**
 * 红包主页
 */
@Route("qkan://app/fragment/red_env_group")
public class RegMenuMainFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.as;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initView(View view) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        BaseFragment fragment;
        // A positive chat-style value from the A/B config shows the chat page. Zero or less keeps
        // the menu page.
        if (AbTestManager.getInstance().getRegChatStyle() > 0) {
            fragment = new RegChatMainFragment();
        } else {
            fragment = new RegMenuFragment();
        }
        // Allowing state loss avoids an exception if this runs after state is saved, but the added
        // child may then not be restored. A child the manager already holds (a rebuilt view) stays
        // the only one.
        if (childFragmentManager.findFragmentById(R.id.no) == null) {
            childFragmentManager.beginTransaction().add(R.id.no, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {

    }

}
