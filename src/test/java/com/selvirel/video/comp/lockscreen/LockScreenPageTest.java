/*
 * Opens the lock-screen activity through its route, as the app does, and checks what it shows and
 * how it reacts. Tests set the battery with sticky broadcasts, wait with settle() while idling the
 * paused main looper, and read views by id. open() is also used by ChargeTaskTest. It waits for
 * the coin tasks and routes to the page. It then asserts that the recorded intent targets
 * LockScreenVideoActivity and builds the activity from that same intent, so the extras the route
 * added reach the page.
 */
package com.selvirel.video.comp.lockscreen;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvarel.framework.router.Router;
import com.selvirel.api.account.IAccountApi;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.lockscreen.view.activity.LockScreenVideoActivity;
import com.selvirel.video.qkdbase.activity.MainActivity;
import com.selvirel.video.qkdbase.router.PageIdentity;
import com.yx.hanhan.lqhb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lock-screen page opened through its route: clock, date, lunar date, battery state and the
 * hour-task coin box; the battery icon by level and charging; Back stays on the page; going home
 * opens the main page; the coin box claims the hour task; the clean tip cleans.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LockScreenPageTest {

    /**
     * The broadcast is sticky, so a receiver registered later still receives the last battery
     * state. Idling afterwards lets receivers already registered run before assertions. Unlike the
     * charge test's helper, no plug type is sent.
     */
    private static void battery(int status, int level) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_LEVEL, level));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds, idling the looper each round so
     * posted callbacks can change the condition. It returns quietly on timeout and leaves failing
     * to the caller's own assertions.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Opens the route once the member's coin tasks (with the hour task) have come from the backend.
     */
    static Activity open() throws InterruptedException {
        ITaskApi taskApi = ComponentManager.getInstance().getApi(ITaskApi.class);
        settle(() -> taskApi.getCoinTasksModel() != null);
        Application app = RuntimeEnvironment.getApplication();
        Router.build(PageIdentity.LOCK_SCREEN_VIDEO_ACTIVITY).go(app);
        // Under Robolectric, Router.go only records the started intent, so the activity is built
        // by hand from the recorded intent next.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenVideoActivity.class.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(LockScreenVideoActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int batteryIcon(Activity activity) {
        // Reads the resource id the shadow recorded as the ImageView drawable's source, so battery
        // icons compare as plain resource ids.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_battery_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTimeDateBatteryAndCoinBox() throws Exception {
        // Sent before open(), this sticky state is the battery state already present when the page
        // starts.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
        Activity activity = open();

        assertTrue(text(activity, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertTrue(text(activity, R.id.tv_date).matches("\\d+月\\d+日 星期."));
        // Lunar date text: an optional leap marker, one character for the month, then two
        // characters for the day.
        assertTrue(text(activity, R.id.tv_lunar).matches("农历闰?.月.."));
        assertEquals("电池养护中", text(activity, R.id.tv_battery_status));
        assertEquals(R.drawable.xw, batteryIcon(activity));
        assertNotNull(ComponentManager.getInstance().getApi(ITaskApi.class).getCoinTasksModel());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mk).getVisibility());
        assertTrue(text(activity, R.id.aui).length() > 0);
    }

    @Test
    public void batteryIconFollowsLevelAndCharging() throws Exception {
        Activity activity = open();
        // Each row holds a status, a level and the expected drawable. 20 and 21 while charging
        // give different icons, which puts a level boundary between them. FULL at 100, discharging
        // at 94 and 5, and not charging at 60 each pin another branch.
        int[][] cases = {
                {BatteryManager.BATTERY_STATUS_CHARGING, 20, R.drawable.xh},
                {BatteryManager.BATTERY_STATUS_CHARGING, 21, R.drawable.xj},
                {BatteryManager.BATTERY_STATUS_FULL, 100, R.drawable.xi},
                {BatteryManager.BATTERY_STATUS_DISCHARGING, 94, R.drawable.xy},
                {BatteryManager.BATTERY_STATUS_NOT_CHARGING, 60, R.drawable.xx},
                {BatteryManager.BATTERY_STATUS_DISCHARGING, 5, R.drawable.xt},
        };
        for (int[] c : cases) {
            battery(c[0], c[1]);
            // The message names the status and level of the failing row, since all rows run in one
            // test.
            assertEquals("status " + c[0] + " level " + c[1], c[2], batteryIcon(activity));
        }
    }

    @Test
    public void backStaysAndHomeOpensMain() throws Exception {
        Activity activity = open();
        // Back is consumed and the page keeps running, so the home control is the way out that the
        // test checks next.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coinBoxTapClaimsTheHourTask() throws Exception {
        IAccountApi account = ComponentManager.getInstance().getApi(IAccountApi.class);
        ITaskApi taskApi = ComponentManager.getInstance().getApi(ITaskApi.class);
        // toLogin is called with no callback. settle waits for both the login and the coin tasks
        // model before the reset below.
        account.toLogin(null);
        settle(() -> account.isLogin() && taskApi.getCoinTasksModel() != null);
        // the signed-in member's task info in place of the guest's
        taskApi.resetCoinTasks();
        taskApi.refreshUserTaskInfo();
        Activity activity = open();
        // The expected balance is taken before the tap. For example, a balance of 100 and an hour
        // task worth 20 coins give 120 once the claim lands.
        int expected = taskApi.getCoinBalance() + taskApi.getHourTask().getCoin();

        activity.findViewById(R.id.mk).performClick();
        // The page finishes at once on the tap, before the claimed coins reach the balance, hence
        // the wait that follows.
        assertTrue(activity.isFinishing());
        settle(() -> taskApi.getCoinBalance() == expected);
        assertEquals(expected, taskApi.getCoinBalance());
        // After a successful claim the hour task is no longer claimable.
        assertFalse(taskApi.canReceiveHourTask());
    }

    @Test
    public void cleanTipTapEndsOtherAppsBackgroundProcesses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // totalMem 100 with availMem 20 gives (100 - 20) / 100 = 80%, the share shown in the tip
        // text.
        memory.totalMem = 100;
        memory.availMem = 20;
        shadowOf(manager).setMemoryInfo(memory);
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        // Installs another package so the clean action has a background process of another app to
        // end. The shadow's getBackgroundPackage reports the package last passed to
        // killBackgroundProcesses.
        shadowOf(app.getPackageManager()).installPackage(other);
        Activity activity = open();
        assertEquals("手机内存已占用80%，点击清理", text(activity, R.id.tv_clean_tip));

        activity.findViewById(R.id.v_clean_tip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(other.packageName, shadowOf(manager).getBackgroundPackage());
    }
}
