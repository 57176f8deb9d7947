package com.selvirel.video.qkdbase.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 假装清理后台弹窗，路由 qkan://app/fake_clean_activity_background_pop；空页面
 */
public class FakeCleanBackgroundPopActivity extends AppCompatActivity {
}
