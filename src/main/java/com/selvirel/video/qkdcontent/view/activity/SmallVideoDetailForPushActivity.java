package com.selvirel.video.qkdcontent.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 推送短视频，路由 qkan://app/small_video_detail_for_push；空页面
 */
public class SmallVideoDetailForPushActivity extends AppCompatActivity {
}
