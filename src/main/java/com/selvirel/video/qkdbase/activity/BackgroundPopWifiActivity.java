package com.selvirel.video.qkdbase.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * wifi后台弹窗，路由 qkan://app/activity_background_pop_wifi；空页面
 */
public class BackgroundPopWifiActivity extends AppCompatActivity {
}
