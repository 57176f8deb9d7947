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

    @Override
    public void handle(Map<String, Class<?>> groupInner) {
        // account_setting opens AccountActivity and collect opens CollectOrHistoryActivity, so
        // keys cannot be derived from class names.
        groupInner.put("qkan://app/account_setting", AccountActivity.class);
        groupInner.put("qkan://app/person_more", PersonMoreActivity.class);
        groupInner.put("qkan://app/collect", CollectOrHistoryActivity.class);
        // destroy_account opens DestoryAccountActivity; the key and the class are spelled
        // differently, so trace callers by the key string.
        groupInner.put("qkan://app/destroy_account", DestoryAccountActivity.class);
        groupInner.put("qkan://app/adolescent_model_home", AdolescentModelHomeActivity.class);
        groupInner.put("qkan://app/adolescent_model_password", AdolescentModelPasswordActivity.class);
        groupInner.put("qkan://app/grievance", GrievanceActivity.class);
        groupInner.put("qkan://app/offline_video", OfflineVideoActivity.class);
        groupInner.put("qkan://app/fragment/person_more_fragment", PersonMoreFragment.class);
        groupInner.put("qkan://app/about_us", AboutUsActivity.class);
        groupInner.put("qkan://app/setting", SettingActivity.class);
    }
}
