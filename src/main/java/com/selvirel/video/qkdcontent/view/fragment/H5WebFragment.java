package com.selvirel.video.qkdcontent.view.fragment;

import android.support.v4.app.Fragment;

/**
 * H5 Fragment，路由 qkan://app/fragment/h5_web_fragment；空页面
 */
public class H5WebFragment extends Fragment {
}
