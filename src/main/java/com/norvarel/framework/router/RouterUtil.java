/*
 * Turns a Uri into a Router jump. qkan links name the route directly, links with a JSON data
 * parameter name a page by destClass, and other web links open the web page route. The jump starts
 * from the given activity with a request code, or from the Application context when no activity is
 * given.
 */
package com.norvarel.framework.router;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.norvarel.bridge.Const;
import com.norvarel.framework.core.common.App;
import com.norvarel.qukan.web.api.model.ApiRequest;
import com.selvirel.video.qkdbase.router.PageIdentity;

/**
 * 打开服务端下发或代码拼出的跳转链接
 */
public class RouterUtil {

    /**
     * 跳转链接 data 中表示“打开 params.extra_web_url 网页”的 destClass
     */
    private static final String DEST_WEB = "qapp_web_trans";

    public static void openSpecifiedPage(Activity activity, Uri uri) {
        // A negative request code makes startActivityForResult act like startActivity.
        openSpecifiedPage(activity, uri, -1);
    }

    /**
     * qkan:// 链接按路由打开，查询参数作为 extras；带 data 的跳转链接按其 destClass 打开；
     * 其余 http(s) 链接在网页中打开；其余链接不做任何事。activity 为 null 时从 Application 打开
     */
    public static void openSpecifiedPage(Activity activity, Uri uri, int requestCode) {
        Router.Builder builder = null;
        ApiRequest.PageSegue pageSegue = getSpecifiedPage(uri);
        if ("qkan".equals(uri.getScheme())) {
            builder = Router.build(uri.getScheme() + "://" + uri.getAuthority() + uri.getPath());
            for (String name : uri.getQueryParameterNames()) {
                builder.with(name, uri.getQueryParameter(name));
            }
        } else if (pageSegue != null) {
            // Only destClass qapp_web_trans is handled; any other destClass, or missing params,
            // leaves builder null.
            if (DEST_WEB.equals(pageSegue.destClass) && pageSegue.params != null) {
                builder = Router.build(PageIdentity.webActivity).with(Const.EXTRA_URL, pageSegue.params.get("extra_web_url"));
            }
        } else if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            builder = Router.build(PageIdentity.webActivity).with(Const.EXTRA_URL, uri.toString());
        }
        if (builder == null) {
            return;
        }
        // Without an activity, go(Context) adds FLAG_ACTIVITY_NEW_TASK and requestCode is ignored.
        if (activity == null) {
            builder.go(App.get());
        } else {
            builder.go(activity, requestCode);
        }
    }

    /**
     * 解析跳转链接的 data 参数；没有 data 或无法解析时返回 null
     */
    public static ApiRequest.PageSegue getSpecifiedPage(Uri uri) {
        // getQueryParameter throws on opaque uris such as mailto:, so those uris are treated as
        // having no data.
        String data = uri.isHierarchical() ? uri.getQueryParameter("data") : null;
        if (data == null) {
            return null;
        }
        try {
            // Malformed JSON makes Gson throw a JsonParseException subclass, which gives null
            // here.
            return new Gson().fromJson(data, ApiRequest.PageSegue.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
