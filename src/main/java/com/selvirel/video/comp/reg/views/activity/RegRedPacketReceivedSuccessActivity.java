/*
 * Shows the regular red-packet success fragment as a single-fragment page under a translucent
 * status bar.
 */
package com.selvirel.video.comp.reg.views.activity;

import android.support.v4.app.Fragment;

import com.norvarel.framework.annotation.Route;
import com.selvirel.video.comp.reg.views.fragment.RegRedPacketReceivedSuccessFragment;
import com.selvirel.video.qkdbase.base.SingleFragmentActivity;
import com.selvirel.video.qkdbase.util.StatusBarUtil;

/**
 * Hosts the regular red-packet success page.
 */
@Route("qkan://app/red_packet_received_success")
public class RegRedPacketReceivedSuccessActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        // A new fragment on each call, created with no arguments from this activity.
        return new RegRedPacketReceivedSuccessFragment();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    public void initFitsSystemWindows() {
        // Turned off together with the translucent status bar set in initStatusBar.
        setFitsSystemWindows(false);
    }
}
