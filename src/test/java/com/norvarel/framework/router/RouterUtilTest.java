package com.norvarel.framework.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.norvarel.bridge.Const;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.withdraw.view.WithdrawProgressActivity;
import com.selvirel.video.qkdbase.activity.WebActivity;
import com.selvirel.video.qkduser.view.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jump links: qkan:// routes with query extras, the web jump link the code builds, plain web urls, and links that map to nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterUtilTest {

    /**
     * %s takes the web url; data is raw JSON in which destClass qapp_web_trans selects the web
     * page and params.extra_web_url carries the url.
     */
    private static final String WEB_JUMP = "qkd://app.example/jump?data={\"destClass\":\"qapp_web_trans\",\"version\":30001,\"params\":{\"extra_web_url\":\"%s\"}}";

    @Test
    public void openSpecifiedPageOpensRoutesAndWebPages() {
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        RouterUtil.openSpecifiedPage(activity, Uri.parse("qkan://app/withdraw_progress?sku_id=3"));
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(WithdrawProgressActivity.class.getName(), intent.getComponent().getClassName());
        // Query values arrive as strings: sku_id=3 gives the String "3", not an int.
        assertEquals("3", intent.getStringExtra("sku_id"));

        // Request code 4 makes openSpecifiedPage start for result, so the intent is read from the
        // for-result queue along with that code.
        RouterUtil.openSpecifiedPage(activity, Uri.parse(String.format(WEB_JUMP, "https://h5.lqhb.example/reg/popularity")), 4);
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(4, forResult.requestCode);
        assertEquals(WebActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals("https://h5.lqhb.example/reg/popularity", forResult.intent.getStringExtra(Const.EXTRA_URL));
        // Clearing drops whatever the for-result start left behind, so the next read sees only the
        // plain url's intent.
        shadow.clearNextStartedActivities();

        // A plain https url is passed on whole, query string included.
        RouterUtil.openSpecifiedPage(activity, Uri.parse("https://h5.lqhb.example/user/faq?a=1"));
        assertEquals("https://h5.lqhb.example/user/faq?a=1", shadow.getNextStartedActivity().getStringExtra(Const.EXTRA_URL));

        RouterUtil.openSpecifiedPage(activity, Uri.parse("qkan://app/activity_wifi_pop"));
        // An unknown route and a jump link with another destClass must both start nothing, so the
        // queue is still empty after two calls.
        RouterUtil.openSpecifiedPage(activity, Uri.parse("qkd://app.example/jump?data={\"destClass\":\"other\"}"));
        assertNull(shadow.getNextStartedActivity());

        // With a null activity the start goes through the application context, so its intent is
        // read from the application's shadow.
        RouterUtil.openSpecifiedPage(null, Uri.parse("qkan://app/setting"));
        assertEquals(SettingActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void taskPageIsTheDestClassOfTheJumpLink() {
        ITaskApi taskApi = ComponentManager.getInstance().getApi(ITaskApi.class);
        assertTrue(taskApi.isTaskPage(String.format(WEB_JUMP, "https://h5.lqhb.example/x"), "qapp_web_trans"));
        assertFalse(taskApi.isTaskPage("qkan://app/setting", "qapp_web_trans"));
        assertFalse(taskApi.isTaskPage("qkd://app.example/jump?data={broken", "qapp_web_trans"));
    }
}
