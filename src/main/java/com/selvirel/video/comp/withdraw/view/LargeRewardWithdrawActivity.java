package com.selvirel.video.comp.withdraw.view;

import android.support.v7.app.AppCompatActivity;

/**
 * 大额提现页面，路由 qkan://app/large_reward_withdraw；空页面
 */
public class LargeRewardWithdrawActivity extends AppCompatActivity {
}
