package com.norvarel.framework.router;

import com.norvarel.framework.router.template.RouteTable;
import com.selvirel.video.comp.reg.views.activity.LeRegRedPacketReceivedSuccessActivity;
import com.selvirel.video.comp.reg.views.activity.RegChatActivity;
import com.selvirel.video.comp.reg.views.activity.RegRedPacketReceivedSuccessActivity;
import com.selvirel.video.comp.reg.views.fragment.LeRegChatMainFragment;
import com.selvirel.video.comp.reg.views.fragment.RegMenuMainFragment;

import java.util.Map;

/**
 * 路由表
 *
 */
public class Module_qkdregRouteTable implements RouteTable {

    @Override
    public void handle(Map<String, Class<?>> groupInner) {
        groupInner.put("qkan://app/fragment/le_red_env_group", LeRegChatMainFragment.class);
        groupInner.put("qkan://app/red_packet_received_success", RegRedPacketReceivedSuccessActivity.class);
        groupInner.put("qkan://app/fragment/red_env_group", RegMenuMainFragment.class);
        groupInner.put("qkan://app/activity_reg_chat_group", RegChatActivity.class);
        // Routes with the le_ prefix pair with LeReg classes, and the unprefixed routes pair with
        // Reg classes.
        groupInner.put("qkan://app/le_red_packet_received_success", LeRegRedPacketReceivedSuccessActivity.class);
    }
}
