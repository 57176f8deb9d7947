package com.selvirel.video.qkdcontent.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 作者个人页，路由 qkan://app/author_home_page；空页面
 */
public class AuthorHomePageActivity extends AppCompatActivity {
}
