package com.selvirel.video.qkdcontent.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 相关视频页面，路由 qkan://app/relation_video_activity；空页面
 */
public class RelationVideoActivity extends AppCompatActivity {
}
