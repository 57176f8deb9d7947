package com.selvirel.video.qkdcontent.view.fragment;

import android.support.v4.app.Fragment;

/**
 * 小说推荐频道fragment，路由 qkan://app/fragment/novel_fragment；空页面
 */
public class NovelWebFragment extends Fragment {
}
