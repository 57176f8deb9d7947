package com.selvirel.video.qkduser.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 账号管理，路由 qkan://app/account_setting；空页面
 */
public class AccountActivity extends AppCompatActivity {
}
