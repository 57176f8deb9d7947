/*
 * Checks the wiring done at app start. ComponentManager's singleton must return, for each API
 * interface, an object whose class name matches the component registered for it. AppLifeBroker's
 * singleton must report foreground state and the top activity as Robolectric moves SettingActivity
 * instances through their lifecycles. Because the broker is shared across tests, the second test
 * records the foreground flag first and compares against it at the end instead of assuming false.
 */
package com.selvirel.video.comp.base;

import android.app.Activity;

import com.selvirel.api.account.IAccountApi;
import com.selvirel.api.ad.IAdQkdApi;
import com.selvirel.api.redrain.IRedRainApi;
import com.selvirel.api.reg.IRegApi;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.withdraw.IWithdrawApi;
import com.selvirel.video.qkdbase.common.lifecycle.AppLifeBroker;
import com.selvirel.video.qkduser.view.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * What App registers at start: the component behind each API, and the activity lifecycle broker.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentManagerTest {

    @Test
    public void eachApiGivesTheComponentStartRegistered() {
        ComponentManager manager = ComponentManager.getInstance();
        // Comparing class names as strings keeps this test free of compile-time links to the
        // component classes. A missing registration fails here with a null pointer from getClass.
        assertEquals("com.selvirel.video.comp.task.TaskComp", manager.getApi(ITaskApi.class).getClass().getName());
        assertEquals("com.selvirel.video.comp.reg.RegComp", manager.getApi(IRegApi.class).getClass().getName());
        assertEquals("com.selvirel.comp.redrain.RedRainComp", manager.getApi(IRedRainApi.class).getClass().getName());
        assertEquals("com.selvirel.video.comp.withdraw.WithdrawComp", manager.getApi(IWithdrawApi.class).getClass().getName());
        assertEquals("com.selvirel.video.comp.account.AccountComp", manager.getApi(IAccountApi.class).getClass().getName());
        assertEquals("com.selvirel.video.comp.ad.AdComp", manager.getApi(IAdQkdApi.class).getClass().getName());
    }

    @Test
    public void brokerFollowsForegroundAndTopActivity() {
        AppLifeBroker broker = AppLifeBroker.getInstance();
        boolean before = broker.isForeground(); // activities other tests left started count too
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        assertTrue(broker.isForeground());
        assertSame(first.get(), broker.getTopActivity());

        // The first activity is paused and stopped before the second starts, so the top reported
        // must switch to the second.
        first.pause().stop();
        ActivityController<SettingActivity> second = Robolectric.buildActivity(SettingActivity.class).setup();
        Activity top = broker.getTopActivity();
        assertSame(second.get(), top);

        // After the second is destroyed, the foreground flag must return to its value before the
        // test. The top activity must be null even though the first was only stopped, not
        // destroyed.
        second.pause().stop().destroy();
        assertEquals(before, broker.isForeground());
        assertNull(broker.getTopActivity());
    }
}
