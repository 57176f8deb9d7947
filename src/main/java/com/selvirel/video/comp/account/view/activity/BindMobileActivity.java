package com.selvirel.video.comp.account.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 帐号绑定手机，路由 qkan://app/bind_tel_by_member；空页面
 */
public class BindMobileActivity extends AppCompatActivity {
}
