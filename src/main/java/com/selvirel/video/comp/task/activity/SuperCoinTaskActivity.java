/*
 * Single-fragment host whose page is a new SuperCoinTaskFragment, created each time createFragment
 * is called.
 */
package com.selvirel.video.comp.task.activity;

import android.support.v4.app.Fragment;

import com.selvirel.video.comp.task.fragment.SuperCoinTaskFragment;
import com.selvirel.video.qkdbase.base.SingleFragmentActivity;

/**
 * Hosts the super-coin task page (route qkan://app/super_coin).
 */
public class SuperCoinTaskActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return new SuperCoinTaskFragment();
    }
}
