package com.selvirel.video.comp.withdraw.view;

import android.support.v7.app.AppCompatActivity;

/**
 * 特殊提现，路由 qkan://app/special_withdraw；空页面
 */
public class SpecialWithdrawActivity extends AppCompatActivity {
}
