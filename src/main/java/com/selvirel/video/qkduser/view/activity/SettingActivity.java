package com.selvirel.video.qkduser.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 设置界面，路由 qkan://app/setting；空页面
 */
public class SettingActivity extends AppCompatActivity {
}
