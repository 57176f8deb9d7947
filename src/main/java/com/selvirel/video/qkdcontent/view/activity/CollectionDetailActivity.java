package com.selvirel.video.qkdcontent.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 合集详情，路由 qkan://app/collection_detail；空页面
 */
public class CollectionDetailActivity extends AppCompatActivity {
}
