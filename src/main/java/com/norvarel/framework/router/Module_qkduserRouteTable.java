package com.norvarel.framework.router;

import com.norvarel.framework.router.template.RouteTable;
import com.selvirel.video.qkduser.view.activity.AboutUsActivity;
import com.selvirel.video.qkduser.view.activity.AccountActivity;
import com.selvirel.video.qkduser.view.activity.AdolescentModelHomeActivity;
import com.selvirel.video.qkduser.view.activity.AdolescentModelPasswordActivity;
import com.selvirel.video.qkduser.view.activity.CollectOrHistoryActivity;
import com.selvirel.video.qkduser.view.activity.DestoryAccountActivity;
import com.selvirel.video.qkduser.view.activity.GrievanceActivity;
import com.selvirel.video.qkduser.view.activity.OfflineVideoActivity;
import com.selvirel.video.qkduser.view.activity.PersonMoreActivity;
import com.selvirel.video.qkduser.view.activity.SettingActivity;
import com.selvirel.video.qkduser.view.fragment.PersonMoreFragment;

import java.util.Map;

/**
 * 路由表
 *
 */
public class Module_qkduserRouteTable implements RouteTable {

    /**
     * Adds eleven routes. Lookups match the full key string exactly.
     */
    @Override
    public void handle(Map<String, Class<?>> groupInner) {
        groupInner.put("qkan://app/account_setting", com.selvirel.video.qkduser.view.activity.AccountActivity.class);
        groupInner.put("qkan://app/person_more", com.selvirel.video.qkduser.view.activity.PersonMoreActivity.class);
        // collect maps to CollectOrHistoryActivity, and no separate history key is registered
        // here.
        groupInner.put("qkan://app/collect", com.selvirel.video.qkduser.view.activity.CollectOrHistoryActivity.class);
        // The key is spelled destroy_account while the class is DestoryAccountActivity. Callers
        // look routes up by the key string.
        groupInner.put("qkan://app/destroy_account", com.selvirel.video.qkduser.view.activity.DestoryAccountActivity.class);
        groupInner.put("qkan://app/adolescent_model_home", com.selvirel.video.qkduser.view.activity.AdolescentModelHomeActivity.class);
        groupInner.put("qkan://app/adolescent_model_password", com.selvirel.video.qkduser.view.activity.AdolescentModelPasswordActivity.class);
        groupInner.put("qkan://app/grievance", com.selvirel.video.qkduser.view.activity.GrievanceActivity.class);
        groupInner.put("qkan://app/offline_video", com.selvirel.video.qkduser.view.activity.OfflineVideoActivity.class);
        // person_more_fragment maps to a fragment, while person_more maps to an activity.
        groupInner.put("qkan://app/fragment/person_more_fragment", com.selvirel.video.qkduser.view.fragment.PersonMoreFragment.class);
        groupInner.put("qkan://app/about_us", com.selvirel.video.qkduser.view.activity.AboutUsActivity.class);
        groupInner.put("qkan://app/setting", com.selvirel.video.qkduser.view.activity.SettingActivity.class);
    }
}
