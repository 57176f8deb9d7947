package com.selvirel.video.comp.task.tomorrowprofit;

import android.support.v7.app.AppCompatActivity;

/**
 * 明日收益，路由 qkan://app/tomorrow_profit；空页面
 */
public class TomorrowProfitActivity extends AppCompatActivity {
}
