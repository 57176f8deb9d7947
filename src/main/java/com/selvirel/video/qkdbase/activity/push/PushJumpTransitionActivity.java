package com.selvirel.video.qkdbase.activity.push;

import android.support.v7.app.AppCompatActivity;

/**
 * 推送跳转中间页，路由 qkan://app/push_jump_transition_activity；空页面
 */
public class PushJumpTransitionActivity extends AppCompatActivity {
}
