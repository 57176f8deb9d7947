/*
 * Loads the cold-start config from the backend replacement through ColdStartCacheManager and runs
 * the main looper until a ColdStartEvent is posted, then checks each reader of that config: the
 * report flag, the AB test tab and red-rain values, the bottom tab order, the ad menus, the push
 * tags and the raw JSON kept in SpUtil. The recorder is registered before load() so that no event
 * posted during the load is missed.
 */
package com.selvirel.sdk;

import com.selvirel.flavor.bottombar.BottomTabProvider;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.config.AdMenuEvent;
import com.selvirel.sdk.config.AdMenusConfig;
import com.selvirel.sdk.config.ColdStartEvent;
import com.selvirel.sdk.user.model.AdMenu;
import com.selvirel.sdk.util.ColdStartCacheManager;
import com.selvirel.util.SpUtil;
import com.selvirel.video.qkdbase.widget.bottomtab.CustomBottomTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import statistic.report.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The cold-start config fetched from the backend replacement and what the app's readers get from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ColdStartCacheManagerTest {

    @Test
    public void coldStartConfigFeedsTabsAdMenusAndAbValues() {
        Recorder recorder = Recorder.register();
        ColdStartCacheManager.getInstance().load();
        Recorder.await(() -> recorder.has(ColdStartEvent.class));
        // Nothing is recorded after this point, so the AdMenuEvent checked below must have arrived
        // no later than the ColdStartEvent.
        recorder.unregister();

        assertTrue(recorder.has(AdMenuEvent.class));
        assertTrue(Report.coldStarted);
        assertEquals("le_reg", AbTestManager.getInstance().getDefaultTabCategory());
        List<String> categories = new ArrayList<>();
        for (CustomBottomTab tab : new BottomTabProvider().provideTabs()) {
            categories.add(tab.getCategory());
        }
        // Tab categories in the order BottomTabProvider builds them, with the default tab le_reg
        // first.
        assertEquals("[le_reg, reg_vip, reg_withdraw, person]", categories.toString());
        List<Integer> menuTypes = new ArrayList<>();
        for (AdMenu menu : AdMenusConfig.getInstance().getLeRegConfig()) {
            menuTypes.add(menu.getAdType());
        }
        // The getAdType values of the le_reg ad menus, in config order.
        assertEquals("[0, 1, 2, 3, 4]", menuTypes.toString());
        assertEquals(14, AbTestManager.getInstance().getLeRegConfig().getXingyunLoopTime());
        assertTrue(AbTestManager.getInstance().isRedRainEnabled());
        assertNotNull(ColdStartCacheManager.getInstance().getConfig().getStrLoginTitleDefault());
        assertEquals("lqhb,reg", ColdStartCacheManager.getInstance().getPushTags());
        // The config is also stored as text under key_cold_start_config; one group name from the
        // fetched config must appear in it.
        assertTrue(SpUtil.getString("key_cold_start_config", "").contains("le_red_env_group"));
    }
}
