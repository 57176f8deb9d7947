package com.selvirel.video.qkdcontent.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 原生小视频，路由 qkan://app/small_video_detail；空页面
 */
public class SmallVideoDetailActivity extends AppCompatActivity {
}
