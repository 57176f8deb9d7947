package com.selvirel.video.comp.withdraw.view;

import android.support.v7.app.AppCompatActivity;

/**
 * 重磅活动弹窗，路由 qkan://app/million_reward_activity；空页面
 */
public class MIllionRewardActivity extends AppCompatActivity {
}
