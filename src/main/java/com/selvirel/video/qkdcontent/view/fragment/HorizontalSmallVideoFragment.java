package com.selvirel.video.qkdcontent.view.fragment;

import android.support.v4.app.Fragment;

/**
 * 横向小视频fragment，路由 qkan://app/fragment/horizontal_small_video_fragment；空页面
 */
public class HorizontalSmallVideoFragment extends Fragment {
}
