package com.selvirel.video.qkdcontent.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 天气，路由 qkan://app/cc_weather；空页面
 */
public class CCWeatherVideoActivity extends AppCompatActivity {
}
