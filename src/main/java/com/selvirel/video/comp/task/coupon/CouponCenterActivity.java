package com.selvirel.video.comp.task.coupon;

import android.support.v7.app.AppCompatActivity;

/**
 * 领券中心，路由 qkan://app/coupon_center；空页面
 */
public class CouponCenterActivity extends AppCompatActivity {
}
