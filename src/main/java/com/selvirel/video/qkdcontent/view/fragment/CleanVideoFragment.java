package com.selvirel.video.qkdcontent.view.fragment;

import android.support.v4.app.Fragment;

/**
 * 视频清理fragment，路由 qkan://app/fragment/clean_video_fragment；空页面
 */
public class CleanVideoFragment extends Fragment {
}
