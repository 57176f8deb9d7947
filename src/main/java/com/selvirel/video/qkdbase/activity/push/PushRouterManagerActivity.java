package com.selvirel.video.qkdbase.activity.push;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.norvarel.framework.router.RouterUtil;
import com.selvirel.video.qkdbase.model.PushCustomContentModel;
import com.selvirel.video.qkdbase.router.PageIdentity;

/**
 * Opened by a clicked push notification: opens the link the message carries (a route with its
 * query as extras, or a web page; the main page when it carries none) and closes.
 */
public class PushRouterManagerActivity extends Activity {

    private static final String EXTRA_PUSH_MODEL = "extra_push_model";

    public static Bundle buildExtras(PushCustomContentModel model) {
        Bundle extras = new Bundle();
        extras.putSerializable(EXTRA_PUSH_MODEL, model);
        return extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushCustomContentModel model = (PushCustomContentModel) getIntent().getSerializableExtra(EXTRA_PUSH_MODEL);
        String route = model == null || TextUtils.isEmpty(model.getUrl()) ? PageIdentity.MAIN : model.getUrl();
        RouterUtil.openSpecifiedPage(this, Uri.parse(route));
        finish();
    }
}
