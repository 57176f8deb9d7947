package com.selvirel.video.qkdcontent.view.fragment;

import android.support.v4.app.Fragment;

/**
 * 视频列表fragment，路由 qkan://app/fragment/video_fragment；空页面
 */
public class VideoSimpleMenuFragment extends Fragment {
}
