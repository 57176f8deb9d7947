package com.selvirel.video.qkdbase.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 悬浮返回跳转，路由 qkan://app/float_back_jump；空页面
 */
public class FloatBackJumpActivity extends AppCompatActivity {
}
