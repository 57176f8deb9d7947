package com.selvirel.video.qkduser.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 离线视频，路由 qkan://app/offline_video；空页面
 */
public class OfflineVideoActivity extends AppCompatActivity {
}
