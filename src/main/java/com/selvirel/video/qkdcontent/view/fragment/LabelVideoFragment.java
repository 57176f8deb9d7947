package com.selvirel.video.qkdcontent.view.fragment;

import android.support.v4.app.Fragment;

/**
 * 标签视频fragment，路由 qkan://app/fragment/fragment_label_video；空页面
 */
public class LabelVideoFragment extends Fragment {
}
