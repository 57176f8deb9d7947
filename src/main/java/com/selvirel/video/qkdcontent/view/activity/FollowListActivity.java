package com.selvirel.video.qkdcontent.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 关注列表，路由 qkan://app/follow_list；空页面
 */
public class FollowListActivity extends AppCompatActivity {
}
