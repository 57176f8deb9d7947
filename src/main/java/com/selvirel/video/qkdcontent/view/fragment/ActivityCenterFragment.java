package com.selvirel.video.qkdcontent.view.fragment;

import android.support.v4.app.Fragment;

/**
 * 活动中心，路由 qkan://app/fragment/activity_center；空页面
 */
public class ActivityCenterFragment extends Fragment {
}
