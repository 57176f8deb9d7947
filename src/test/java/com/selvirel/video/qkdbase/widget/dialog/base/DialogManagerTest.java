/*
 * Checks DialogManager's per-activity queue of BaseDialog subclasses. Only one dialog shows at a
 * time, and on dismissal the waiting dialog with the highest priority shows next, with ties going
 * to the earlier one. Dialogs whose checkCanShow returns false never show, and queued dialogs are
 * dropped with their destroyed activity. TestDialog records its name on each show, and the test
 * class subscribes to DialogShowStateEvent to record state values.
 */
package com.selvirel.video.qkdbase.widget.dialog.base;

import android.app.Activity;
import android.content.Context;

import com.selvirel.video.qkdbase.event.DialogShowStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    /**
     * Names in the order their dialogs actually showed, across every TestDialog in a test.
     */
    private final List<String> shown = new ArrayList<>();
    private final List<Integer> states = new ArrayList<>();

    @Subscribe
    public void onDialogShowStateEvent(DialogShowStateEvent event) {
        states.add(event.getShowState());
    }

    @Test
    public void showsOneDialogAtATimeByPrioritySkippingThoseThatCannotShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
        TestDialog a = new TestDialog(activity, "a", 1, true);
        TestDialog b = new TestDialog(activity, "b", 1, true);
        TestDialog c = new TestDialog(activity, "c", 5, true);
        TestDialog d = new TestDialog(activity, "d", 5, true);
        TestDialog e = new TestDialog(activity, "e", 9, false);
        for (TestDialog dialog : Arrays.asList(a, b, c, d, e)) {
            DialogManager.showDialog(activity, dialog);
        }
        // a showed because nothing was showing; the other four wait behind it.
        assertEquals(Arrays.asList("a"), shown);
        assertTrue(a.isShowing());
        assertFalse(c.isShowing());

        // Trace: dismissing a shows c, the earlier of the two priority-5 dialogs, and dismissing d
        // while it waits drops it unshown. Dismissing c shows b, while e, priority 9, is passed
        // over because checkCanShow is false.
        a.dismiss();
        d.dismiss();
        c.dismiss();
        b.dismiss();
        EventBus.getDefault().unregister(this);

        assertEquals(Arrays.asList("a", "c", "b"), shown);
        assertFalse(e.isShowing());
        // The states form three show/dismiss pairs, one per shown dialog; d, dismissed before it
        // showed, adds none.
        assertEquals(Arrays.asList(1, 2, 1, 2, 1, 2), states);
    }

    @Test
    public void dialogsWaitOnlyOnTheirPageAndGoWhenItIsDestroyed() {
        // The controller is kept so that this activity can be destroyed mid-test.
        ActivityController<Activity> back = Robolectric.buildActivity(Activity.class).setup();
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        TestDialog a = new TestDialog(back.get(), "a", 1, true);
        DialogManager.showDialog(back.get(), a);
        DialogManager.showDialog(back.get(), new TestDialog(back.get(), "b", 1, true));
        DialogManager.showDialog(front, new TestDialog(front, "c", 1, true));
        // back is destroyed while a shows and b waits there. Dismissing a afterwards must not show
        // b, while c on the other activity still shows.
        back.destroy();
        a.dismiss();
        assertEquals(Arrays.asList("a", "c"), shown);
    }

    private class TestDialog extends BaseDialog {
        private final String name;
        private final int priority;
        private final boolean canShow;

        TestDialog(Context context, String name, int priority, boolean canShow) {
            super(context, 0);
            this.name = name;
            this.priority = priority;
            this.canShow = canShow;
        }

        @Override
        public void show() {
            // The name is recorded after super.show returns, so a show that throws is not counted.
            super.show();
            shown.add(name);
        }

        @Override
        public DialogConstraintImp buildReal(Context context) {
            return null;
        }

        @Override
        public boolean checkCanShow(QKPageConfig.TargetView page) {
            return canShow;
        }

        /**
         * A higher number wins: c at 5 goes before b at 1.
         */
        @Override
        public int getPriority() {
            return priority;
        }
    }
}
