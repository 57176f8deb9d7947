package com.selvirel.video.qkdcontent.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 上传视频，路由 qkan://app/upload_video；空页面
 */
public class UploadVideoActivity extends AppCompatActivity {
}
