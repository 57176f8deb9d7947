package com.selvirel.video.comp.withdraw.view;

import android.support.v7.app.AppCompatActivity;

/**
 * 红包提现，路由 qkan://app/red_packet_withdraw；空页面
 */
public class RedPacketWithdrawActivity extends AppCompatActivity {
}
