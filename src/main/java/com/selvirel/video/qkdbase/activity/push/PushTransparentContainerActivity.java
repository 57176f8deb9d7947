package com.selvirel.video.qkdbase.activity.push;

import android.support.v7.app.AppCompatActivity;

/**
 * APP内的透明背景页容器，路由 qkan://app/push_transparent_container_activity；空页面
 */
public class PushTransparentContainerActivity extends AppCompatActivity {
}
