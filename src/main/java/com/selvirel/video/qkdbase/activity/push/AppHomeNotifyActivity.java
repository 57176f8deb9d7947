package com.selvirel.video.qkdbase.activity.push;

import android.support.v7.app.AppCompatActivity;

/**
 * 首页通知，路由 qkan://app/app_home_notify_activity；空页面
 */
public class AppHomeNotifyActivity extends AppCompatActivity {
}
