package com.selvirel.video.qkdcontent.view.fragment;

import android.support.v4.app.Fragment;

/**
 * 视频详情fragment，路由 qkan://app/fragment/video_detail_fragment；空页面
 */
public class VideoDetailFragment extends Fragment {
}
