package com.selvirel.video.qkduser.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 账号注销，路由 qkan://app/destroy_account；空页面
 */
public class DestoryAccountActivity extends AppCompatActivity {
}
