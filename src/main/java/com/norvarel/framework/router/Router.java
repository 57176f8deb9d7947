/*
 * Maps route strings to page classes and opens them. init has each module's RouteTable fill one
 * static map, and build starts a Builder that gathers extras and flags. go or getFragment then
 * looks the route up at call time. Activity routes start that activity, and Fragment routes start
 * FragmentContainerActivity with the route under PageIdentity.FRAGMENT_ROUTE_KEY. init must run
 * before any lookup, as App does.
 */
package com.norvarel.framework.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norvarel.framework.router.template.RouteTable;
import com.selvirel.video.qkdbase.activity.FragmentContainerActivity;
import com.selvirel.video.qkdbase.router.PageIdentity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 路由：按路由地址打开页面或创建 Fragment
 */
public class Router {

    /**
     * Filled by init and then read by every Builder.
     */
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();

    /**
     * 载入各模块的路由表
     */
    public static void init() {
        RouteTable[] tables = {
                new Module_accountRouteTable(),
                new Module_qkdbaseRouteTable(),
                new Module_qkdcontentRouteTable(),
                new Module_qkdregRouteTable(),
                new Module_qkdtaskRouteTable(),
                new Module_qkduserRouteTable(),
                new Module_withdrawRouteTable()
        };
        for (RouteTable table : tables) {
            table.handle(ROUTES);
        }
    }

    /**
     * 开始一次到 route 的跳转
     */
    public static Builder build(String route) {
        return new Builder(route);
    }

    /**
     * 一次跳转：路由地址、参数和 Intent flags
     */
    public static class Builder {

        private final String route;
        private final Bundle extras = new Bundle();
        /**
         * Intent flags, OR-ed together by addFlags and added to the intent in intent().
         */
        private int flags;

        Builder(String route) {
            this.route = route;
        }

        /**
         * 按值的类型放入参数
         */
        public Builder with(String key, Object value) {
            // Only String, Integer and Long get typed puts. Any other value is cast to
            // Serializable, so a value that is not Serializable throws ClassCastException, and
            // null is stored as a null Serializable.
            if (value instanceof String) {
                extras.putString(key, (String) value);
            } else if (value instanceof Integer) {
                extras.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                extras.putLong(key, (Long) value);
            } else {
                extras.putSerializable(key, (Serializable) value);
            }
            return this;
        }

        public Builder with(Bundle bundle) {
            // Copies every entry of the bundle, replacing keys already set by with.
            extras.putAll(bundle);
            return this;
        }

        public Builder addFlags(int flags) {
            // Flags add up: addFlags(A).addFlags(B) gives A | B.
            this.flags |= flags;
            return this;
        }

        /**
         * 打开路由对应的 Activity；Fragment 路由在 FragmentContainerActivity 中打开；未知路由不做任何事
         */
        public void go(Context context) {
            Intent intent = intent(context);
            if (intent == null) {
                return;
            }
            // Starting an activity from a context that is not an Activity, such as App.get(),
            // needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /**
         * 以 requestCode 打开路由对应的页面
         */
        public void go(Activity activity, int requestCode) {
            Intent intent = intent(activity);
            // An unknown route is skipped silently, so no result comes back for requestCode.
            if (intent != null) {
                activity.startActivityForResult(intent, requestCode);
            }
        }

        /**
         * 新建路由对应的 Fragment，参数作为 arguments；不是 Fragment 路由时返回 null
         */
        public Fragment getFragment(Context context) {
            Class<?> target = ROUTES.get(route);
            // An activity route also gives null here.
            if (target == null || !Fragment.class.isAssignableFrom(target)) {
                return null;
            }
            // The builder's extras become the fragment's arguments.
            return Fragment.instantiate(context, target.getName(), extras);
        }

        private Intent intent(Context context) {
            Class<?> target = ROUTES.get(route);
            if (target == null) {
                return null;
            }
            Intent intent;
            // The container activity gets only the route string under FRAGMENT_ROUTE_KEY, not the
            // class.
            if (Fragment.class.isAssignableFrom(target)) {
                intent = new Intent(context, FragmentContainerActivity.class);
                intent.putExtra(PageIdentity.FRAGMENT_ROUTE_KEY, route);
            } else {
                intent = new Intent(context, target);
            }
            // The extras are added after the route key, so an extra with the same name as
            // FRAGMENT_ROUTE_KEY would replace it.
            return intent.putExtras(extras).addFlags(flags);
        }
    }
}
