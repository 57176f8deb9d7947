package com.selvirel.video.qkduser.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 个人中心更多，路由 qkan://app/person_more；空页面
 */
public class PersonMoreActivity extends AppCompatActivity {
}
