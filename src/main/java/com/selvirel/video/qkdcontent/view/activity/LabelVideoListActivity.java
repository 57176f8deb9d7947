package com.selvirel.video.qkdcontent.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * tag视频列表，路由 qkan://app/label_video_list；空页面
 */
public class LabelVideoListActivity extends AppCompatActivity {
}
