package com.selvirel.video.comp.account.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 账号登录，路由 qkan://app/account_login、qkan://app/account_register；空页面
 */
public class LoginActivity extends AppCompatActivity {
}
