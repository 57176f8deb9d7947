package com.selvirel.video.comp.account.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 绑定微信，路由 qkan://app/bind_wechat；空页面
 */
public class BindWechatActivity extends AppCompatActivity {
}
