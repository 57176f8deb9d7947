package com.norvarel.framework.router;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.norvarel.framework.router.template.RouteTable;
import com.selvirel.video.qkdbase.activity.FragmentContainerActivity;
import com.selvirel.video.qkduser.view.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The routes App loads into the Router: each route of the seven tables opens its page; extras, flags and unknown routes.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /**
     * The application serves as the non-activity starter, which is why go() on it is expected to
     * add FLAG_ACTIVITY_NEW_TASK.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyTableRouteOpensItsPage() {
        // TreeMap keeps routes in key order so failures are listed sorted; if two tables share a
        // key, the later table's class replaces the earlier one.
        Map<String, Class<?>> routes = new TreeMap<>();
        RouteTable[] tables = {new Module_accountRouteTable(), new Module_qkdbaseRouteTable(),
                new Module_qkdcontentRouteTable(), new Module_qkdregRouteTable(), new Module_qkdtaskRouteTable(),
                new Module_qkduserRouteTable(), new Module_withdrawRouteTable()};
        for (RouteTable table : tables) {
            table.handle(routes);
        }
        // Failures are collected rather than thrown, so one run reports every broken route at
        // once.
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            try {
                Router.build(route.getKey()).go(app);
                // If go() started nothing, started is null and the next access to it throws, which
                // is caught and listed as this route's failure.
                Intent started = shadowOf(app).getNextStartedActivity();
                boolean fragment = Fragment.class.isAssignableFrom(route.getValue());
                assertEquals(route.getKey().startsWith("qkan://app/fragment/"), fragment);
                Class<?> page = Class.forName(started.getComponent().getClassName());
                assertEquals(fragment ? FragmentContainerActivity.class : route.getValue(), page);
                @SuppressWarnings("unchecked")
                Activity activity = Robolectric.buildActivity((Class<? extends Activity>) page, started).setup().get();
                if (fragment) {
                    // The container's first fragment must be the route's class; getFragment is
                    // then asked separately, with the activity as context, to create that class
                    // too.
                    Fragment shown = ((AppCompatActivity) activity).getSupportFragmentManager().getFragments().get(0);
                    assertEquals(route.getValue(), shown.getClass());
                    assertEquals(route.getValue(), Router.build(route.getKey()).getFragment(activity).getClass());
                }
            } catch (Throwable e) {
                failures.add(route.getKey() + ": " + e);
            }
        }
        // The joined failures form the assertion message, so a failing run shows one line per
        // broken route.
        assertEquals(String.join("\n", failures), Collections.emptyList(), failures);
    }

    @Test
    public void goPassesExtrasAndFlagsAndAddsNewTaskOnlyOutsideAnActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("push_id", "p1");
        // A String, an int, a long, a Serializable list and a Bundle go in; each must come back
        // through its typed getter, e.g. 101 via getIntExtra and 7L via getLongExtra.
        Router.build("qkan://app/setting").with("from", "15").with("type", 101).with("extra_reg_time", 7L)
                .with("extra_args", new ArrayList<>(Collections.singletonList("a"))).with(bundle)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).go(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("15", intent.getStringExtra("from"));
        assertEquals(101, intent.getIntExtra("type", 0));
        assertEquals(7L, intent.getLongExtra("extra_reg_time", 0));
        assertEquals(Collections.singletonList("a"), intent.getSerializableExtra("extra_args"));
        assertEquals("p1", intent.getStringExtra("push_id"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Starting from the application context adds NEW_TASK on top of the CLEAR_TOP the caller
        // asked for.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Router.build("qkan://app/about_us").go(activity);
        intent = shadowOf(activity).getNextStartedActivity();
        // Started from an activity, go() leaves NEW_TASK off.
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void unknownRouteOpensNothingAndGivesNoFragment() {
        // This route is in none of the tables, so go() must return without starting anything and
        // without throwing.
        Router.build("qkan://app/activity_wifi_pop").go(app);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(Router.build("qkan://app/fragment/gold_rush_fragment_withdraw").getFragment(app));
        // A known route that opens an activity, not a fragment, still gives null from getFragment.
        assertNull(Router.build("qkan://app/setting").getFragment(app));
    }
}
