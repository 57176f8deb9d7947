package com.selvirel.video.qkdcontent.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 原生长视频，路由 qkan://app/video_detail；空页面
 */
public class VideoDetailActivity extends AppCompatActivity {
}
