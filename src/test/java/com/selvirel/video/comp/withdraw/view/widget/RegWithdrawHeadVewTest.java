/*
 * Checks that the withdraw header's text switcher shows each announcement line exactly once in one
 * round, from a single seeded item name. The test seeds the shared manager, starts the switcher,
 * then swaps in a TextSwitcher that records each setText call. It advances the paused main looper
 * 2 s per line and compares the recorded texts with the manager's built lines. The manager is a
 * singleton, so its name list is cleared before and after.
 */
package com.selvirel.video.comp.withdraw.view.widget;

import android.os.Looper;
import android.widget.TextSwitcher;

import com.selvirel.video.comp.withdraw.manager.WithdrawViewManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The announcement ticker of the withdraw tab shows one line every 2 s and every line once per round,
 * also across the wrap from the last line to the first.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegWithdrawHeadVewTest {

    /**
     * The manager instance outlives each test, so names left in its list would change the lines
     * that later tests build.
     */
    @After
    public void clearNames() {
        WithdrawViewManager.getInstance().qualifiedItemNames.clear();
    }

    @Test
    public void everyLineShowsOnceARound() {
        WithdrawViewManager manager = WithdrawViewManager.getInstance();
        manager.qualifiedItemNames.clear();
        // One known name keeps the expected set of lines fixed, and it is in place before
        // setSwitcherData starts the ticker.
        manager.qualifiedItemNames.add("0.3元");
        RegWithdrawHeadVew head = new RegWithdrawHeadVew(RuntimeEnvironment.getApplication());
        head.setSwitcherData();
        final List<String> shown = new ArrayList<>();
        // The switcher is swapped after setSwitcherData, so only texts set from then on are
        // recorded; anything set during setSwitcherData itself goes to the replaced view.
        head.mTextSwitcher = new TextSwitcher(RuntimeEnvironment.getApplication()) {
            @Override
            public void setText(CharSequence text) {
                shown.add(text.toString());
            }
        };
        // One 2000 ms step per entry of successNames makes one full round: with five lines, 10 s
        // of looper time and five recorded texts are expected.
        for (int i = 0; i < manager.successNames.length; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        }
        List<String> lines = manager.buildSuccessNames("公告：");
        // Sorting makes the check independent of order, so it passes whatever line the round
        // starts on, wrap included, yet a line shown twice or missed still fails.
        Collections.sort(shown);
        Collections.sort(lines);
        assertEquals(lines, shown);
        head.onDestroy();
    }
}
