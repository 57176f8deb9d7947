package com.selvirel.video.qkdcontent.view.fragment;

import android.support.v4.app.Fragment;

/**
 * 小视频fragment 2，路由 qkan://app/fragment/small_video_fragment_2；空页面
 */
public class SmallVideoFragment2 extends Fragment {
}
