package com.selvirel.video.comp.account.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 账号绑定，路由 qkan://app/bind_account；空页面
 */
public class BindAccountActivity extends AppCompatActivity {
}
