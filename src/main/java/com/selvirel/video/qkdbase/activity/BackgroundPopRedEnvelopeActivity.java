package com.selvirel.video.qkdbase.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 红包后台弹窗，路由 qkan://app/activity_background_pop_redenvelope；空页面
 */
public class BackgroundPopRedEnvelopeActivity extends AppCompatActivity {
}
