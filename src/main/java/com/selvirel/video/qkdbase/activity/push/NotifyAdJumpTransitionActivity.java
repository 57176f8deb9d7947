package com.selvirel.video.qkdbase.activity.push;

import android.support.v7.app.AppCompatActivity;

/**
 * 提醒类广告跳转中间页，路由 qkan://app/notify_ad_jump_transition_activity；空页面
 */
public class NotifyAdJumpTransitionActivity extends AppCompatActivity {
}
