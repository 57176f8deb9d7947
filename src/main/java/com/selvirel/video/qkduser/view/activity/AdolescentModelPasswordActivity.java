package com.selvirel.video.qkduser.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 青少年模式密码，路由 qkan://app/adolescent_model_password；空页面
 */
public class AdolescentModelPasswordActivity extends AppCompatActivity {
}
