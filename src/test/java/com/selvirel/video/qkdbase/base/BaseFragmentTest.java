/*
 * Checks the hooks BaseFragment calls on a subclass, using a Page that records each hook name and
 * each EventBus event it receives. Pages are added to MainActivity's main_content container with
 * commitNow, some hidden in the same transaction, and the recorded calls are compared. A lazy page
 * must load once, on its first visible moment, while an eager page loads at creation even when
 * hidden. Only pages whose useEventBus returns true get registered with the default bus, and
 * removing them unregisters them.
 */
package com.selvirel.video.qkdbase.base;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.selvirel.video.qkdbase.activity.MainActivity;
import com.yx.hanhan.lqhb.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @Test
    public void hooksRunInOrderAndLazyLoadRunsOnceOnFirstVisibility() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        Page visible = new Page();
        Page hidden = new Page();
        Page eager = new Page();
        // With lazy loading off, eager must run lazyLoad even though it is added hidden.
        eager.lazy = false;
        manager.beginTransaction()
                .add(R.id.main_content, visible)
                .add(R.id.main_content, hidden).hide(hidden)
                .add(R.id.main_content, eager).hide(eager)
                .commitNow();

        // This is the expected order for a page that is visible at creation: lazyLoad comes last,
        // after initListener.
        assertEquals(Arrays.asList("beforeInitView", "initData(View)", "initView", "initData", "initListener", "lazyLoad"), visible.calls);
        // The base must keep the host MainActivity both in activityRef and as hostContext.
        assertSame(activity, visible.activityRef.get());
        assertSame(activity, visible.hostContext);
        assertFalse(hidden.calls.contains("lazyLoad"));
        assertTrue(eager.calls.contains("lazyLoad"));

        // Show, hide, then show again: lazyLoad may run only on the first show, so the count must
        // stay at one.
        manager.beginTransaction().show(hidden).commitNow();
        manager.beginTransaction().hide(hidden).commitNow();
        manager.beginTransaction().show(hidden).commitNow();
        assertEquals(1, count(hidden.calls, "lazyLoad"));
        // eager is never shown, and its load at creation stays its only one.
        assertEquals(1, count(eager.calls, "lazyLoad"));
    }

    @Test
    public void onlyPagesThatAskForEventBusAreRegisteredUntilDestroyed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        Page silent = new Page();
        Page listening = new Page();
        listening.eventBus = true;
        manager.beginTransaction().add(R.id.main_content, silent).add(R.id.main_content, listening).commitNow();

        // silent keeps the default eventBus value of false, so the base must not register it.
        assertFalse(EventBus.getDefault().isRegistered(silent));
        assertTrue(EventBus.getDefault().isRegistered(listening));
        // The default thread mode delivers on the posting thread, so the String event is already
        // in listening's list when post returns.
        EventBus.getDefault().post("hello");
        assertEquals(Arrays.asList("hello"), listening.events);
        assertTrue(silent.events.isEmpty());

        // Removing the fragment with commitNow destroys it, and the base must unregister it at
        // that point.
        manager.beginTransaction().remove(listening).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(listening));
    }

    /**
     * Returns how many entries equal name, or zero when there are none.
     */
    private static int count(List<String> calls, String name) {
        int n = 0;
        for (String call : calls) {
            if (call.equals(name)) {
                n++;
            }
        }
        return n;
    }

    /** A page that records the hooks the base calls. */
    public static class Page extends BaseFragment {
        /**
         * Hook names in the order the base called them.
         */
        final List<String> calls = new ArrayList<>();
        final List<String> events = new ArrayList<>();
        /**
         * Pages load lazily and skip EventBus unless a test changes these fields before adding
         * them.
         */
        boolean lazy = true;
        boolean eventBus;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_single_fragment;
        }

        @Override
        protected boolean useEventBus() {
            return eventBus;
        }

        @Override
        protected boolean shouldLoadLazily() {
            return lazy;
        }

        @Override
        protected boolean useDefaultSetup() {
            return false;
        }

        @Override
        protected void beforeInitView(View root) {
            calls.add("beforeInitView");
        }

        @Override
        protected void initData(View root) {
            calls.add("initData(View)");
        }

        @Override
        protected void initView(View root) {
            calls.add("initView");
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }

        @Override
        protected void initListener() {
            calls.add("initListener");
        }

        @Override
        protected void lazyLoad() {
            calls.add("lazyLoad");
        }

        @Subscribe
        public void onEvent(String event) {
            events.add(event);
        }
    }
}
