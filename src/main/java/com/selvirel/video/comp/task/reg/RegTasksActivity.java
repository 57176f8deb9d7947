/*
 * Single-fragment host whose page is a new RegTaskFragment, created each time createFragment is
 * called.
 */
package com.selvirel.video.comp.task.reg;

import android.support.v4.app.Fragment;

import com.selvirel.video.qkdbase.base.SingleFragmentActivity;

/**
 * Hosts the daily-withdraw task page (route qkan://app/activity_reg_chat_tasks).
 */
public class RegTasksActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return new RegTaskFragment();
    }
}
