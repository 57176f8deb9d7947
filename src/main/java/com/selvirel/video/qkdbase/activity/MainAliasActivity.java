package com.selvirel.video.qkdbase.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 首页(别名)，路由 qkan://app/main_alias；空页面
 */
public class MainAliasActivity extends AppCompatActivity {
}
