package com.norvarel.framework.router;

import com.norvarel.framework.router.template.RouteTable;
import com.selvirel.video.comp.withdraw.view.CashWithdrawActivity;
import com.selvirel.video.comp.withdraw.view.LargeRewardWithdrawActivity;
import com.selvirel.video.comp.withdraw.view.MIllionRewardActivity;
import com.selvirel.video.comp.withdraw.view.RedPacketWithdrawActivity;
import com.selvirel.video.comp.withdraw.view.SpecialWithdrawActivity;
import com.selvirel.video.comp.withdraw.view.WithdrawActivity;
import com.selvirel.video.comp.withdraw.view.WithdrawProgressActivity;
import com.selvirel.video.comp.withdraw.view.WithdrawTicketActivity;
import com.selvirel.video.comp.withdraw.view.fragment.RegTabWithdrawFragment;

import java.util.Map;

/**
 * 路由表
 *
 */
public class Module_withdrawRouteTable implements RouteTable {

    @Override
    public void handle(Map<String, Class<?>> groupInner) {
        groupInner.put("qkan://app/special_withdraw", SpecialWithdrawActivity.class);
        groupInner.put("qkan://app/withdraw_progress", WithdrawProgressActivity.class);
        // cash_withdraw_laotie and withdraw_laotie below open CashWithdrawActivity and
        // WithdrawActivity, so a key's suffix need not appear in its class name.
        groupInner.put("qkan://app/cash_withdraw_laotie", CashWithdrawActivity.class);
        groupInner.put("qkan://app/red_packet_withdraw", RedPacketWithdrawActivity.class);
        groupInner.put("qkan://app/withdraw_ticket", WithdrawTicketActivity.class);
        groupInner.put("qkan://app/million_reward_activity", MIllionRewardActivity.class);
        groupInner.put("qkan://app/fragment/reg_withdraw", RegTabWithdrawFragment.class);
        groupInner.put("qkan://app/withdraw_laotie", WithdrawActivity.class);
        groupInner.put("qkan://app/large_reward_withdraw", LargeRewardWithdrawActivity.class);
    }
}
