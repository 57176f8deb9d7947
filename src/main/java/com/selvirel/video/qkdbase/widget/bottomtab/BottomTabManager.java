package com.selvirel.video.qkdbase.widget.bottomtab;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页底部栏：持有提供 tab 的 {@link IBottomTabProvider}（应用启动时设置），以及首页建好的各 tab 视图（按分类）。
 */
public class BottomTabManager {

    private IBottomTabProvider mProvider;
    private final Map<String, BottomTabItem> mItems = new LinkedHashMap<>();

    private static class Holder {
        static final BottomTabManager INSTANCE = new BottomTabManager();
    }

    public static BottomTabManager getInstance() {
        return Holder.INSTANCE;
    }

    public void setProvider(IBottomTabProvider provider) {
        mProvider = provider;
    }

    public IBottomTabProvider getProvider() {
        return mProvider;
    }

    /** 首页建好 tab 后调用，替换原有的 tab 视图 */
    public void setBottomTabItems(List<BottomTabItem> items) {
        mItems.clear();
        for (BottomTabItem item : items) {
            mItems.put(item.getBottomTab().getCategory(), item);
        }
    }

    /** 分类为 category 的 tab，没有时为 null */
    public BottomTabItem getBottomTabItem(String category) {
        return mItems.get(category);
    }

    /** 显示或隐藏 tab 的红点，visibility 取 View.VISIBLE / View.GONE 等 */
    public void setRedDotVisibility(String category, int visibility) {
        BottomTabItem item = mItems.get(category);
        if (item != null) {
            item.getPopView().setVisibility(visibility);
        }
    }

    /** 首页底部 tab 的来源 */
    public interface IBottomTabProvider {
        /** 默认选中的 tab 分类 */
        String defaultTabCategory();

        /** 首页建好 tab 后调用 */
        void onTabsLoaded();

        /** 底部栏的 tab，按顺序 */
        List<CustomBottomTab> provideTabs();
    }
}
