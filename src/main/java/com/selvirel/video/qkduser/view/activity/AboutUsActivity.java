package com.selvirel.video.qkduser.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 关于我们，路由 qkan://app/about_us；空页面
 */
public class AboutUsActivity extends AppCompatActivity {
}
