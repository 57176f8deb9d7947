package com.selvirel.video.qkdcontent.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 关注用户视频list，路由 qkan://app/following_authors_video_list；空页面
 */
public class FollowingAuthorsVideoListActivity extends AppCompatActivity {
}
