/*
 * Feeds push messages to the app's receiver as broadcasts of the push SDK's actions, addressed to
 * the app's own package. It checks two outcomes: notifications, read back from the
 * NotificationManager shadow, and intents that go through PushRouterManagerActivity. The router
 * page starts the page named by the message url and finishes. Each message's custom field is a
 * JSON string whose id, title, desc, url and operate_type drive the receiver. Two tests first wait
 * for start-up data, the bottom tab config and the cold-start push tags, before sending anything.
 */
package com.selvirel.video.comp.push;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.innotech.innotechpush.InnotechPushMethod;
import com.innotech.innotechpush.bean.InnotechMessage;
import com.innotech.innotechpush.receiver.PushReciver;
import com.norvarel.bridge.Const;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.util.ColdStartCacheManager;
import com.selvirel.util.SpUtil;
import com.selvirel.video.comp.lockscreen.view.activity.LockScreenVideoActivity;
import com.selvirel.video.comp.push.receiver.PushReceiver;
import com.selvirel.video.qkdbase.activity.MainActivity;
import com.selvirel.video.qkdbase.activity.WebActivity;
import com.selvirel.video.qkdbase.activity.push.PushRouterManagerActivity;
import com.selvirel.video.qkdbase.model.DailyLimitModel;
import com.selvirel.video.qkdbase.widget.bottomtab.BottomTabManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages as the push SDK broadcasts them to the manifest's PushReceiver.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushReceiverTest {

    /**
     * App-scheme route of the lock-screen page, used as a message url that must resolve to
     * LockScreenVideoActivity.
     */
    private static final String LOCK_ROUTE = "qkan://app/lock_screen_video_activity";

    /**
     * Wraps the custom JSON in the SDK's message object and broadcasts it with a push type extra,
     * limited to this app's package. It then idles so work the receiver posted, such as showing a
     * notification, runs before the caller checks.
     */
    private static void send(String action, String custom) {
        Application app = RuntimeEnvironment.getApplication();
        InnotechMessage message = new InnotechMessage();
        message.setCustom(custom);
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra(PushReciver.EXTRA_MESSAGE, message).putExtra(PushReciver.EXTRA_PUSH_TYPE, "innotech"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void passThroughMessageNotifiesAndClickOpensItsRoute() throws Exception {
        // The title holds a !!nickName!! placeholder and desc has surrounding spaces. The
        // assertions show the placeholder replaced by a generic greeting and the text trimmed.
        send(PushReciver.ACTION_PASS_THROUGH, "{\"id\":\"m1\",\"title\":\"!!nickName!!，红包到账\",\"desc\":\" 快来领取 \","
                + "\"url\":\"" + LOCK_ROUTE + "\"}");

        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("亲爱的用户，红包到账", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("快来领取", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Application app = RuntimeEnvironment.getApplication();
        // Sending the content intent acts as a tap on the notification. It starts the router page,
        // not the target page directly.
        notification.contentIntent.send();
        Intent clicked = shadowOf(app).getNextStartedActivity();
        assertEquals(PushRouterManagerActivity.class.getName(), clicked.getComponent().getClassName());
        Activity router = Robolectric.buildActivity(PushRouterManagerActivity.class, clicked).setup().get();
        // The router page finishes during setup, after starting the routed page.
        assertTrue(router.isFinishing());
        assertEquals(LockScreenVideoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sdkClickOpensTheRouteThroughTheRouterPage() {
        // An SDK click starts the router page at once, with no notification step in between.
        send(PushReciver.ACTION_MESSAGE_CLICKED, "{\"id\":\"m2\",\"url\":\"" + LOCK_ROUTE + "\"}");
        Application app = RuntimeEnvironment.getApplication();
        Intent clicked = shadowOf(app).getNextStartedActivity();
        assertEquals(PushRouterManagerActivity.class.getName(), clicked.getComponent().getClassName());
        Robolectric.buildActivity(PushRouterManagerActivity.class, clicked).setup();
        assertEquals(LockScreenVideoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clickedLinksOpenWithTheirQueryOrAsWebPages() throws Exception {
        // Waits up to about five seconds for the bottom tab config before any message is sent,
        // since this test then checks which tab MainActivity selects.
        for (int i = 0; i < 100 && AbTestManager.getInstance().getBottomTabConfig() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Application app = RuntimeEnvironment.getApplication();
        // A route with a query reaches MainActivity, and the tab keyed by the type value,
        // reg_withdraw, ends up selected.
        send(PushReciver.ACTION_MESSAGE_CLICKED, "{\"id\":\"m3\",\"url\":\"qkan://app/main?type=reg_withdraw\"}");
        Robolectric.buildActivity(PushRouterManagerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertTrue(BottomTabManager.getInstance().getBottomTabItem("reg_withdraw").getView().isSelected());

        String url = "https://example.com/event?id=1";
        // An https url is opened as a web page: the router starts WebActivity with the url passed
        // through unchanged in Const.EXTRA_URL.
        send(PushReciver.ACTION_MESSAGE_CLICKED, "{\"id\":\"m4\",\"url\":\"" + url + "\"}");
        Robolectric.buildActivity(PushRouterManagerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra(Const.EXTRA_URL));
    }

    @Test
    public void dailyLimitDropsCountedMessagesOnly() {
        // The stored limit record carries today's date as yyyyMMdd, a limit of 1 and none used, so
        // exactly one counted message is allowed today.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        SpUtil.putString("key_push_limit", "{\"day\":\"" + today + "\",\"dailyLimit\":1,\"dailyCurrentUsedAmount\":0}");
        PushReceiver.resetDailyLimit();

        // operate_type 1 counts against the limit; this first message raises the used amount to 1.
        send(PushReciver.ACTION_PASS_THROUGH, "{\"id\":\"c1\",\"title\":\"一\",\"operate_type\":1}");
        assertEquals(1, DailyLimitModel.getModelFromSp("key_push_limit").getDailyCurrentUsedAmount());
        send(PushReciver.ACTION_PASS_THROUGH, "{\"id\":\"c2\",\"title\":\"二\",\"operate_type\":1}");
        // The second counted message is dropped, so the newest notification still carries the
        // first message's title.
        assertEquals("一", notifications().get(notifications().size() - 1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        send(PushReciver.ACTION_PASS_THROUGH, "{\"id\":\"c3\",\"title\":\"三\",\"operate_type\":0}");
        // operate_type 0 is not counted: it is shown past the limit and leaves the used amount at
        // 1.
        assertEquals("三", notifications().get(notifications().size() - 1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(1, DailyLimitModel.getModelFromSp("key_push_limit").getDailyCurrentUsedAmount());
    }

    @Test
    public void guidSetsTheColdStartPushTags() throws Exception {
        // Waits until the cold-start push tags are loaded before sending the GUID broadcast.
        for (int i = 0; i < 100 && ColdStartCacheManager.getInstance().getPushTags().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(PushReciver.ACTION_GUID).setPackage(app.getPackageName()).putExtra(PushReciver.EXTRA_GUID, "g1"));
        shadowOf(Looper.getMainLooper()).idle();
        // After the GUID arrives, the tags set on the push SDK are exactly lqhb and reg, in that
        // order.
        assertEquals(Arrays.asList("lqhb", "reg"), InnotechPushMethod.getTags());
    }
}
