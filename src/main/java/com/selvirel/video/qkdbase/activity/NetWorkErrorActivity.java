package com.selvirel.video.qkdbase.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 网络错误页面，路由 qkan://app/network_error；空页面
 */
public class NetWorkErrorActivity extends AppCompatActivity {
}
