package com.selvirel.video.qkdbase.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.yx.hanhan.lqhb.R;

/**
 * 首页：底部 tab 与各 tab 的页面
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
