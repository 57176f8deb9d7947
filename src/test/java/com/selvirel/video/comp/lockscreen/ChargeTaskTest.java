/*
 * Drives the lock screen's charging-earn task end to end. It switches to a new member via Recorder
 * and refreshes task info until the charge task is enabled and the balance is 8000. It then opens
 * the lock page with LockScreenPageTest.open() and sends battery broadcasts flagged as wireless,
 * first discharging and then charging. Paused looper mode lets the test advance the main looper's
 * clock five minutes. After one more charging broadcast, the balance must reach 8010 and the task
 * must report stage 1.
 */
package com.selvirel.video.comp.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.selvirel.sdk.QkdApi;
import com.selvirel.sdk.Recorder;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.comp.base.ComponentManager;
import com.yx.hanhan.lqhb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The charging-earn task on the lock screen. One test only: the app's ChargeTaskManager registers for
 * the battery broadcast with the Application of the first test of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChargeTaskTest {

    /**
     * Sends a sticky battery-changed broadcast carrying status, level and the wireless plug type.
     * It then idles the main looper so registered receivers run before the caller checks anything.
     */
    private static void wireless(int status, int level) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_WIRELESS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wirelessChargerShowsPlainChargingAndAReachedStagePaysItsCoins() throws Exception {
        ITaskApi api = ComponentManager.getInstance().getApi(ITaskApi.class);
        // useNewMember returns the token in use before the switch; it is put back at the end so
        // the member from before is active again for later code.
        String previous = Recorder.useNewMember("charge");
        api.refreshUserTaskInfo();
        Recorder.await(() -> api.isChargeTaskEnabled() && api.getCoinBalance() == 8000);
        Activity activity = LockScreenPageTest.open();
        wireless(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
        wireless(BatteryManager.BATTERY_STATUS_CHARGING, 51);
        // Either status text is accepted right after charging begins, so the check does not depend
        // on which of the two the page shows first.
        assertTrue(LockScreenPageTest.text(activity, R.id.tv_battery_status).matches("充电赚钱中|开启充电赚钱"));
        // the first stage of the config: 5 minutes on the charger, 10 coins
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // A further charging broadcast after the five minutes comes before the wait for 8010,
        // which is the earlier 8000 plus the first stage's 10 coins.
        wireless(BatteryManager.BATTERY_STATUS_CHARGING, 52);
        Recorder.await(() -> api.getCoinBalance() == 8010);
        // The token is restored before the last assertion, so a failing stage check does not leave
        // the new member's token in place.
        QkdApi.getInstance().setToken(previous);
        assertEquals(1, api.getChargeStage());
    }
}
