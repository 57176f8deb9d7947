package com.norvarel.framework.router;

import com.norvarel.framework.router.template.RouteTable;
import com.selvirel.video.comp.account.view.activity.BindAccountActivity;
import com.selvirel.video.comp.account.view.activity.BindMobileActivity;
import com.selvirel.video.comp.account.view.activity.BindWechatActivity;
import com.selvirel.video.comp.account.view.activity.LoginActivity;
import com.selvirel.video.comp.account.view.activity.SetNicknameAndAvatarActivity;
import com.selvirel.video.comp.account.view.fragment.LoginDialogFragment;

import java.util.Map;

/**
 * 路由表
 *
 */
public class Module_accountRouteTable implements RouteTable {

    @Override
    public void handle(Map<String, Class<?>> groupInner) {
        groupInner.put("qkan://app/bind_wechat", BindWechatActivity.class);
        groupInner.put("qkan://app/bind_tel_by_member", BindMobileActivity.class);
        groupInner.put("qkan://app/fragment/login_fragment", LoginDialogFragment.class);
        groupInner.put("qkan://app/set_nickname_avatar", SetNicknameAndAvatarActivity.class);
        groupInner.put("qkan://app/bind_account", BindAccountActivity.class);
        // The login and register routes both resolve to LoginActivity, so the class alone cannot
        // tell the two routes apart.
        groupInner.put("qkan://app/account_login", LoginActivity.class);
        groupInner.put("qkan://app/account_register", LoginActivity.class);
    }
}
