/*
 * Home screen that keeps one fragment per bottom tab in a single content container. Each fragment
 * is tagged by its tab's category and switched by show and hide transactions. Tabs come from the
 * BottomTabManager provider, once when the view is set up and again on a cold-start event. The
 * cold-start handler rebuilds everything only when the category and route list changed. findTab
 * reads mTabItems and selectTab moves mCurrentItem. EventBus registration in initView is paired
 * with unregistration in onDestroy.
 */
package com.selvirel.video.qkdbase.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvarel.framework.router.Router;
import com.selvirel.sdk.config.ColdStartEvent;
import com.selvirel.video.qkdbase.util.StatusBarUtil;
import com.selvirel.video.qkdbase.widget.bottomtab.BottomTabItem;
import com.selvirel.video.qkdbase.widget.bottomtab.BottomTabManager;
import com.selvirel.video.qkdbase.widget.bottomtab.CustomBottomTab;
import com.yx.hanhan.lqhb.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：底部 tab 与各 tab 的页面。
 * <p>
 * tab 由 {@link BottomTabManager} 的 provider 给出；点击 tab 显示 {@code Router.build(route).getFragment} 的页面，
 * 其他 tab 的页面只隐藏，保留状态。启动时选中 intent extra "type"（tab 的分类或路由）指定的 tab，
 * 没有时选中 provider 的 defaultTabCategory()。启动配置到达后 tab 有变化时重建 tab。
 */
public class MainActivity extends BaseActivity {

    /**
     * Built tabs in provider order; findTab and the cold-start comparison both rely on this order.
     */
    private final List<BottomTabItem> mTabItems = new ArrayList<>();
    /**
     * Tab whose fragment is showing. It is null before the first selection and right after a
     * rebuild, so the next selectTab hides nothing.
     */
    private BottomTabItem mCurrentItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initFitsSystemWindows() {
        // Content is laid out under the status bar; selectTab adds top padding per tab instead.
        setFitsSystemWindows(false);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        buildTabs(BottomTabManager.getInstance().getProvider().provideTabs());
    }

    /** 建底部 tab，选中第一个 tab，然后调用 provider 的 onTabsLoaded() */
    private void buildTabs(List<CustomBottomTab> tabs) {
        LinearLayout bottomBar = findViewById(R.id.main_bottom_bar);
        BottomTabManager.IBottomTabProvider provider = BottomTabManager.getInstance().getProvider();
        for (CustomBottomTab tab : tabs) {
            final BottomTabItem item = new BottomTabItem(this, tab);
            item.getView().setOnClickListener(v -> selectTab(item));
            // Zero width with weight 1 gives every tab an equal share of the bar.
            bottomBar.addView(item.getView(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mTabItems.add(item);
        }
        BottomTabManager.getInstance().setBottomTabItems(mTabItems);
        // An intent "type" that matches a tab wins. Otherwise the provider's default category is
        // looked up, and if that matches nothing either, no tab is selected.
        BottomTabItem first = findTab(getIntent().getStringExtra("type"));
        selectTab(first != null ? first : findTab(provider.defaultTabCategory()));
        provider.onTabsLoaded();
    }

    /**
     * 启动配置到达后 provider 给出的 tab 与已建的不同时（首次启动时用的是默认 tab），移除原有 tab 与页面，重建 tab。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColdStartEvent(ColdStartEvent event) {
        List<CustomBottomTab> tabs = BottomTabManager.getInstance().getProvider().provideTabs();
        // Tabs count as unchanged only when the sizes match and every position has the same
        // category and route; swapping two tabs counts as a change.
        boolean same = tabs.size() == mTabItems.size();
        for (int i = 0; same && i < tabs.size(); i++) {
            CustomBottomTab built = mTabItems.get(i).getBottomTab();
            same = TextUtils.equals(tabs.get(i).getCategory(), built.getCategory())
                    && TextUtils.equals(tabs.get(i).getRoute(), built.getRoute());
        }
        if (same) {
            return;
        }
        // Old fragments are removed and committed at once, so buildTabs finds no stale fragment
        // under a reused category tag and creates fresh ones.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (BottomTabItem item : mTabItems) {
            Fragment fragment = fragmentManager.findFragmentByTag(item.getBottomTab().getCategory());
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        ((ViewGroup) findViewById(R.id.main_bottom_bar)).removeAllViews();
        mTabItems.clear();
        // Reset so selectTab neither treats a new tab as current nor tries to hide a removed
        // fragment.
        mCurrentItem = null;
        buildTabs(tabs);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent() reads see the new extras; an unknown or missing type keeps
        // the current tab.
        setIntent(intent);
        BottomTabItem item = findTab(intent.getStringExtra("type"));
        if (item != null) {
            selectTab(item);
        }
    }

    /** 分类或路由为 type 的 tab，没有时为 null */
    private BottomTabItem findTab(String type) {
        for (BottomTabItem item : mTabItems) {
            CustomBottomTab tab = item.getBottomTab();
            // A category or route match counts, and the first tab in list order wins.
            // TextUtils.equals treats two nulls as equal, so a null type matches a tab with a null
            // category or route.
            if (TextUtils.equals(tab.getCategory(), type) || TextUtils.equals(tab.getRoute(), type)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 显示 tab 的页面（第一次时由路由新建），隐藏当前页面。路由给不出 Fragment 时不切换。
     */
    private void selectTab(BottomTabItem item) {
        if (item == null || item == mCurrentItem) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = item.getBottomTab().getCategory();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            fragment = Router.build(item.getBottomTab().getRoute()).getFragment(this);
            // Returning here leaves the previous tab selected and the transaction uncommitted.
            if (fragment == null) {
                return;
            }
            transaction.add(R.id.main_content, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        if (mCurrentItem != null) {
            Fragment current = fragmentManager.findFragmentByTag(mCurrentItem.getBottomTab().getCategory());
            if (current != null) {
                transaction.hide(current);
            }
            mCurrentItem.setSelected(false);
        }
        // Committed synchronously and allowing state loss, so the switch also applies after state
        // is saved, such as from a cold-start event.
        transaction.commitNowAllowingStateLoss();
        item.setSelected(true);
        mCurrentItem = item;
        // Tabs that show the status bar get top padding equal to its height; the others let
        // content reach the top edge.
        int top = item.getBottomTab().isStatusBarVisible() ? StatusBarUtil.getStatusBarHeight() : 0;
        findViewById(R.id.main_content).setPadding(0, top, 0, 0);
    }
}
