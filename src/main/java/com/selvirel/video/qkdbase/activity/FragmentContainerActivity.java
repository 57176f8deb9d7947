/*
 * The host's createFragment passes the intent's whole extras bundle to the route, so the route key
 * reaches the fragment too. A missing route, or one that yields no fragment, falls back to a plain
 * Fragment, so the container never gets null.
 */
package com.selvirel.video.qkdbase.activity;

import android.support.v4.app.Fragment;

import com.norvarel.framework.router.Router;
import com.selvirel.video.qkdbase.base.SingleFragmentActivity;
import com.selvirel.video.qkdbase.router.PageIdentity;

/**
 * Fragment容器activity，路由 qkan://app/fragment_container：显示 extra fragment_route 对应的 Fragment，
 * 其余 extras 作为它的参数；没有对应的 Fragment 时页面为空
 */
public class FragmentContainerActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        String route = getIntent().getStringExtra(PageIdentity.FRAGMENT_ROUTE_KEY);
        Fragment fragment = route == null ? null : Router.build(route).with(getIntent().getExtras()).getFragment(this);
        return fragment != null ? fragment : new Fragment();
    }
}
