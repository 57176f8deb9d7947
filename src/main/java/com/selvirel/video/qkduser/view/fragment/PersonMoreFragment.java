package com.selvirel.video.qkduser.view.fragment;

import android.support.v4.app.Fragment;

/**
 * 个人中心更多fragment，路由 qkan://app/fragment/person_more_fragment；空页面
 */
public class PersonMoreFragment extends Fragment {
}
