package com.selvirel.video.qkduser.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 申诉，路由 qkan://app/grievance；空页面
 */
public class GrievanceActivity extends AppCompatActivity {
}
