package com.selvirel.video.comp.lockscreen.view.activity;

import com.norvarel.framework.router.Router;
import com.selvirel.sdk.video.model.ChannelModel;
import com.selvirel.video.comp.lockscreen.util.lockscreen.IScreenFragmentCallback;
import com.selvirel.video.comp.lockscreen.view.fragment.LockScreenVideoFragment;
import com.selvirel.video.qkdbase.activity.BaseActivity;
import com.selvirel.video.qkdbase.router.PageIdentity;
import com.yx.hanhan.lqhb.R;

/**
 * The lock-screen page's host (route {@link PageIdentity#LOCK_SCREEN_VIDEO_ACTIVITY}): shows
 * LockScreenVideoFragment for the channel in the extra "extra_tab_menu", leaves for the main page
 * when the page asks, and lets the page take the Back key.
 */
public class LockScreenVideoActivity extends BaseActivity implements IScreenFragmentCallback {

    private LockScreenVideoFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_screen_video;
    }

    @Override
    protected void initView() {
        fragment = LockScreenVideoFragment.newInstance((ChannelModel) getIntent().getSerializableExtra("extra_tab_menu"));
        fragment.setScreenCallback(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.lock_screen_container, fragment).commit();
    }

    @Override
    public void onGoHome() {
        Router.build(PageIdentity.MAIN).go(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!fragment.interceptBack(this)) {
            super.onBackPressed();
        }
    }
}
