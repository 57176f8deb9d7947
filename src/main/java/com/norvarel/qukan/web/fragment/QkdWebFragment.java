package com.norvarel.qukan.web.fragment;

import android.support.v4.app.Fragment;

/**
 * qkdWeb 页面，路由 qkan://app/fragment/qkd_web_fragment；空页面
 */
public class QkdWebFragment extends Fragment {
}
