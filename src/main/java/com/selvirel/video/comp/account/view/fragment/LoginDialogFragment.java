package com.selvirel.video.comp.account.view.fragment;

import android.support.v4.app.Fragment;

/**
 * 登录fragment，路由 qkan://app/fragment/login_fragment；空页面
 */
public class LoginDialogFragment extends Fragment {
}
