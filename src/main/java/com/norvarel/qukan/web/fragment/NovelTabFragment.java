package com.norvarel.qukan.web.fragment;

import android.support.v4.app.Fragment;

/**
 * 小说tab页界面，路由 qkan://app/fragment/novel_tab_fragment；空页面
 */
public class NovelTabFragment extends Fragment {
}
