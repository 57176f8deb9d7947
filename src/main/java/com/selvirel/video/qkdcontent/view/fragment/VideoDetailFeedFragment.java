package com.selvirel.video.qkdcontent.view.fragment;

import android.support.v4.app.Fragment;

/**
 * 视频详情feed fragment，路由 qkan://app/fragment/video_detail_feed_fragment；空页面
 */
public class VideoDetailFeedFragment extends Fragment {
}
