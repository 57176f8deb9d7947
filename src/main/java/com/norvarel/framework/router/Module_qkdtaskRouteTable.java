package com.norvarel.framework.router;

import com.norvarel.framework.router.template.RouteTable;
import com.selvirel.video.comp.task.activity.SuperCoinTaskActivity;
import com.selvirel.video.comp.task.charge.ChargeTaskActivity;
import com.selvirel.video.comp.task.coupon.CouponCenterActivity;
import com.selvirel.video.comp.task.fragment.PersonFragment;
import com.selvirel.video.comp.task.reg.RegTasksActivity;
import com.selvirel.video.comp.task.regvip.RegVipTaskFragment;
import com.selvirel.video.comp.task.tomorrowprofit.TomorrowProfitActivity;

import java.util.Map;

/**
 * 路由表
 *
 */
public class Module_qkdtaskRouteTable implements RouteTable {

    @Override
    public void handle(Map<String, Class<?>> groupInner) {
        groupInner.put("qkan://app/charge_task", ChargeTaskActivity.class);
        groupInner.put("qkan://app/super_coin", SuperCoinTaskActivity.class);
        // activity_reg_chat_tasks opens RegTasksActivity, while the similarly named
        // activity_reg_chat_group route in the reg table opens RegChatActivity.
        groupInner.put("qkan://app/activity_reg_chat_tasks", RegTasksActivity.class);
        groupInner.put("qkan://app/tomorrow_profit", TomorrowProfitActivity.class);
        groupInner.put("qkan://app/fragment/person_fragment", PersonFragment.class);
        groupInner.put("qkan://app/coupon_center", CouponCenterActivity.class);
        groupInner.put("qkan://app/fragment/reg_vip", RegVipTaskFragment.class);
    }
}
