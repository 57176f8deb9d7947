package com.norvarel.framework.router;

import com.norvarel.framework.router.template.RouteTable;
import com.norvarel.qukan.web.fragment.NovelTabFragment;
import com.norvarel.qukan.web.fragment.QkdWebFragment;
import com.selvirel.video.comp.lockscreen.view.activity.LockScreenVideoActivity;
import com.selvirel.video.qkdbase.activity.BackgroundPopRedEnvelopeActivity;
import com.selvirel.video.qkdbase.activity.BackgroundPopWifiActivity;
import com.selvirel.video.qkdbase.activity.FakeCleanBackgroundPopActivity;
import com.selvirel.video.qkdbase.activity.FakeCleanPopActivity;
import com.selvirel.video.qkdbase.activity.FloatBackJumpActivity;
import com.selvirel.video.qkdbase.activity.FragmentContainerActivity;
import com.selvirel.video.qkdbase.activity.MainActivity;
import com.selvirel.video.qkdbase.activity.MainAliasActivity;
import com.selvirel.video.qkdbase.activity.NetWorkErrorActivity;
import com.selvirel.video.qkdbase.activity.WebActivity;
import com.selvirel.video.qkdbase.activity.push.AppHomeNotifyActivity;
import com.selvirel.video.qkdbase.activity.push.NotifyAdJumpTransitionActivity;
import com.selvirel.video.qkdbase.activity.push.PushJumpTransitionActivity;
import com.selvirel.video.qkdbase.activity.push.PushRouterManagerActivity;
import com.selvirel.video.qkdbase.activity.push.PushTransparentContainerActivity;
import com.selvirel.video.qkdbase.activity.shortcut.JumpSmallVideoFeedTransitionActivity;
import com.selvirel.video.qkdbase.activity.shortcut.JumpVideoFeedTransitionActivity;

import java.util.Map;

/**
 * 路由表
 *
 */
public class Module_qkdbaseRouteTable implements RouteTable {

    @Override
    public void handle(Map<String, Class<?>> groupInner) {
        // Five routes, main through jump, all map to MainActivity, so the class alone does not
        // tell which of them was requested.
        groupInner.put("qkan://app/main", MainActivity.class);
        groupInner.put("qkan://app/main_video", MainActivity.class);
        groupInner.put("qkan://app/main_small_video", MainActivity.class);
        groupInner.put("qkan://app/main_person", MainActivity.class);
        groupInner.put("qkan://app/jump", MainActivity.class);
        groupInner.put("qkan://app/push_jump_transition_activity", PushJumpTransitionActivity.class);
        groupInner.put("qkan://app/network_error", NetWorkErrorActivity.class);
        groupInner.put("qkan://app/notify_ad_jump_transition_activity", NotifyAdJumpTransitionActivity.class);
        // web_activity opens the activity form; web content also has the fragment route
        // fragment/qkd_web_fragment further down.
        groupInner.put("qkan://app/web_activity", WebActivity.class);
        groupInner.put("qkan://app/jump_video_feed_transition_activity", JumpVideoFeedTransitionActivity.class);
        // NovelTabFragment and QkdWebFragment come from com.norvarel.qukan.web rather than this
        // module's own package.
        groupInner.put("qkan://app/fragment/novel_tab_fragment", NovelTabFragment.class);
        // main_alias is the only main-style route here that is not mapped to MainActivity.
        groupInner.put("qkan://app/main_alias", MainAliasActivity.class);
        groupInner.put("qkan://app/push_transparent_container_activity", PushTransparentContainerActivity.class);
        groupInner.put("qkan://app/float_back_jump", FloatBackJumpActivity.class);
        groupInner.put("qkan://app/fake_clean_activity_pop", FakeCleanPopActivity.class);
        groupInner.put("qkan://app/app_home_notify_activity", AppHomeNotifyActivity.class);
        groupInner.put("qkan://app/fragment_container", FragmentContainerActivity.class);
        groupInner.put("qkan://app/jump_small_video_feed_transition_activity", JumpSmallVideoFeedTransitionActivity.class);
        groupInner.put("qkan://app/fragment/qkd_web_fragment", QkdWebFragment.class);
        groupInner.put("qkan://app/activity_background_pop_redenvelope", BackgroundPopRedEnvelopeActivity.class);
        groupInner.put("qkan://app/push_router_manager_activity", PushRouterManagerActivity.class);
        groupInner.put("qkan://app/fake_clean_activity_background_pop", FakeCleanBackgroundPopActivity.class);
        groupInner.put("qkan://app/activity_background_pop_wifi", BackgroundPopWifiActivity.class);
        // LockScreenVideoActivity comes from the comp.lockscreen package, yet it is registered in
        // this base table.
        groupInner.put("qkan://app/lock_screen_video_activity", LockScreenVideoActivity.class);
    }
}
