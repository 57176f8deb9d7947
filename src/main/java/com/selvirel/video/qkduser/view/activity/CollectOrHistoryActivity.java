package com.selvirel.video.qkduser.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 收藏夹，路由 qkan://app/collect；空页面
 */
public class CollectOrHistoryActivity extends AppCompatActivity {
}
