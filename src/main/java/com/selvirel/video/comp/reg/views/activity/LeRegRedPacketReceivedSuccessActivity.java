/*
 * Shows the red-packet success screen, opened through its route, as a single fragment, with a
 * translucent status bar and system-window fitting turned off.
 */
package com.selvirel.video.comp.reg.views.activity;

import android.support.v4.app.Fragment;

import com.norvarel.framework.annotation.Route;
import com.selvirel.video.comp.reg.views.fragment.LeRegRedPacketReceivedSuccessFragment;
import com.selvirel.video.qkdbase.base.SingleFragmentActivity;
import com.selvirel.video.qkdbase.util.StatusBarUtil;

@Route("qkan://app/le_red_packet_received_success")
public class LeRegRedPacketReceivedSuccessActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        // A new fragment is built on each call, and it is given no arguments here.
        return new LeRegRedPacketReceivedSuccessFragment();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucent(this);
    }


    @Override
    public void initFitsSystemWindows() {
        setFitsSystemWindows(false);
    }
}
