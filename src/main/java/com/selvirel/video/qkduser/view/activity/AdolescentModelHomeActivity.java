package com.selvirel.video.qkduser.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 青少年模式首页，路由 qkan://app/adolescent_model_home；空页面
 */
public class AdolescentModelHomeActivity extends AppCompatActivity {
}
