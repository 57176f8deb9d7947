package com.selvirel.video.qkdbase.activity.shortcut;

import android.support.v7.app.AppCompatActivity;

/**
 * 跳转到小视频，路由 qkan://app/jump_small_video_feed_transition_activity；空页面
 */
public class JumpSmallVideoFeedTransitionActivity extends AppCompatActivity {
}
