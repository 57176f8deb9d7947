package com.selvirel.video.qkdcontent.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 全屏评论页面，路由 qkan://app/fullscreen_comment_activity；空页面
 */
public class FullscreenCommentActivity extends AppCompatActivity {
}
