/*
 * Builds the bottom-bar tab list and picks the tab shown first. provideTabs takes tabs from the
 * remote BottomTabConfig when it is open and yields any usable item; otherwise it falls back to a
 * built-in set gated by AbTestManager switches. It then relabels "video" tabs and drops "reg"
 * tabs. defaultTabCategory rebuilds that list and returns the configured default only if a tab
 * with that category survives.
 */
package com.selvirel.flavor.bottombar;

import android.text.TextUtils;
import android.view.View;

import com.selvirel.api.account.IAccountApi;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.config.model.BottomTabConfig;
import com.selvirel.sdk.config.model.BottomTabItemConfig;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.qkdbase.widget.bottomtab.BottomTabItem;
import com.selvirel.video.qkdbase.widget.bottomtab.BottomTabManager;
import com.selvirel.video.qkdbase.widget.bottomtab.CustomBottomTab;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BottomTabProvider implements BottomTabManager.IBottomTabProvider {

    @Override
    public String defaultTabCategory() {
        // Calls provideTabs again, so the config and switches are re-read and new BottomTab
        // objects are built on each call.
        List<CustomBottomTab> items = provideTabs();
        String category = AbTestManager.getInstance().getDefaultTabCategory();
        if (TextUtils.isEmpty(category)) {
            category = "video";
        }
        // For example, if the configured default is "novel" but the novel tab was filtered out,
        // the first tab's category is returned instead, such as "le_reg" in the default set.
        for (CustomBottomTab item : items) {
            if (TextUtils.equals(item.getCategory(), category)) {
                return category;
            }
        }
        if (!items.isEmpty()) {
            return items.get(0).getCategory();
        }
        // Reached only when the list is empty, for example when the config yields only "reg" tabs
        // and the reg switch is off.
        return category;
    }

    @Override
    public void onTabsLoaded() {
        BottomTabItem item = BottomTabManager.getInstance().getBottomTabItem("activity_center");
        // The red dot is shown only when the activity_center tab exists and has both a pop view
        // and a bottom tab.
        if (item != null && item.getPopView() != null && item.getBottomTab() != null) {
            BottomTabManager.getInstance().setRedDotVisibility("activity_center", View.VISIBLE);
        }
    }

    @Override
    public List<CustomBottomTab> provideTabs() {
        List<CustomBottomTab> tabs = new ArrayList<>();
        BottomTabConfig config = AbTestManager.getInstance().getBottomTabConfig();
        // The config is used only when it is open and has at least one item; otherwise the default
        // set below is built.
        if (config != null && config.isOpen() && config.getItems() != null && config.getItems().size() > 0) {
            for (BottomTabItemConfig itemConfig : config.getItems()) {
                // Items missing either a category or a route are skipped.
                if (!TextUtils.isEmpty(itemConfig.getCategory()) && !TextUtils.isEmpty(itemConfig.getRoute())) {
                    if (AbTestManager.getInstance().isVideoTabEnabled() || !TextUtils.equals(itemConfig.getCategory(), "video")) {
                        // Short-circuiting means IAccountApi is looked up only for "app_store"
                        // items.
                        if (!"app_store".equals(itemConfig.getCategory()) || ComponentManager.getInstance().getApi(IAccountApi.class).isAppStoreTabEnabled()) {
                            // With welfare off, a configured "person" item ignores its own route
                            // and uses person_more_fragment.
                            if ("person".equals(itemConfig.getCategory()) && !ComponentManager.getInstance().getApi(ITaskApi.class).isWelfareEnabled()) {
                                tabs.add(new BottomTab("person", "qkan://app/fragment/person_more_fragment"));
                            } else {
                                tabs.add(new BottomTab(itemConfig.getCategory(), itemConfig.getRoute()));
                            }
                        }
                    }
                }
            }
        }
        // Also reached when the config is open but every item was filtered out.
        if (tabs.isEmpty()) { // 默认配置
            // 首页
            tabs.add(new BottomTab("le_reg", "qkan://app/fragment/le_red_env_group"));
            if (AbTestManager.getInstance().isSmallVideoTabEnabled()) {
                //看视频
                tabs.add(new BottomTab("small_video", "qkan://app/fragment/small_video_fragment_2"));
            }
            if (AbTestManager.getInstance().isCarefullyTabEnabled() && AbTestManager.getInstance().isCarefullyContentEnabled()) {
                // 精选
                tabs.add(new BottomTab("carefully", "qkan://app/fragment/carefully_video_fragment"));
            }
            if (AbTestManager.getInstance().isMusicTabEnabled()) {
                // 音乐
                tabs.add(new BottomTab("music", "qkan://app/fragment/music_fragment"));
            }
            if (AbTestManager.getInstance().isNovelTabEnabled()) {
                //小说
                tabs.add(new BottomTab("novel", "qkan://app/fragment/novel_tab_fragment"));
            }
            // 个人中心
            if (!AbTestManager.getInstance().isPersonTabHidden()) {
                if (ComponentManager.getInstance().getApi(ITaskApi.class).isWelfareEnabled()) {
                    //福利
                    tabs.add(new BottomTab("person", "qkan://app/fragment/person_fragment"));
                } else {
                    //我的
                    tabs.add(new BottomTab("person", "qkan://app/fragment/person_more_fragment"));
                }
            }
        }
        // Runs after both branches and overrides the labels BottomTab chose from the route; the
        // setters return the tab, so they chain.
        for (CustomBottomTab tab : tabs) {
            if ("video".equals(tab.getCategory())) {
                tab.setUnSelectedText("首页").setSelectedText("首页");
            }
        }
        // An explicit iterator lets tabs be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<CustomBottomTab> iterator = tabs.iterator();
        while (iterator.hasNext()) {
            CustomBottomTab tab = iterator.next();
            // Matches only the exact category "reg"; "le_reg" tabs are kept.
            if (TextUtils.equals(tab.getCategory(), "reg") && !AbTestManager.getInstance().isRegTabEnabled()) {
                iterator.remove();
            }
        }
        return tabs;
    }
}
