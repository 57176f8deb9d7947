package com.selvirel.video.comp.withdraw.view;

import android.support.v7.app.AppCompatActivity;

/**
 * 提现卷提现，路由 qkan://app/withdraw_ticket；空页面
 */
public class WithdrawTicketActivity extends AppCompatActivity {
}
