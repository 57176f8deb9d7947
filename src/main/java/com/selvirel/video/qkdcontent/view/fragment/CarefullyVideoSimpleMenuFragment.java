package com.selvirel.video.qkdcontent.view.fragment;

import android.support.v4.app.Fragment;

/**
 * 精选视频fragment，路由 qkan://app/fragment/carefully_video_fragment；空页面
 */
public class CarefullyVideoSimpleMenuFragment extends Fragment {
}
