/*
 * Drives the red-packet group pages through Robolectric. It covers four cases: the main activity's
 * menu strip opening a red-packet dialog, the own group row counting down each second, group pages
 * keeping one child page when their view is rebuilt, and a group chat whose timed messages reach
 * both the list and the message store. Router calls only queue an intent. next() waits, reads that
 * queued intent and builds the named activity, so each navigation step must be followed by next()
 * before its views are read.
 */
package com.selvirel.video.comp.reg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvarel.framework.router.Router;
import com.selvirel.api.reg.IRegApi;
import com.selvirel.sdk.ApiFactory;
import com.selvirel.sdk.reg.db.RedPacketMessageRepositoryImpl;
import com.selvirel.sdk.reg.model.db.RedPacketMessageEntity;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.reg.views.activity.RegChatActivity;
import com.selvirel.video.comp.reg.views.dialog.RegEnvOpenDialog;
import com.selvirel.video.comp.reg.views.fragment.RegMenuMainFragment;
import com.selvirel.video.qkdbase.activity.MainActivity;
import com.yx.hanhan.lqhb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The menu strip's red-rain entry (IRedRainApi, RedRainManager, IRegApi) and the regular group pages:
 * the group list, a group's chat with its timed messages in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class RegPagesTest {

    @Before
    public void setUp() {
        // Empties the message store before every test, so the chat test's count of exactly two
        // stored rows starts from zero.
        ComponentManager.getInstance().getApi(IRegApi.class).resetMessageDatabase();
    }

    /**
     * Turns the most recently queued start into a running activity. It reads the next started
     * intent from the application shadow, loads the class named by its component and builds it
     * with that intent through setup, so the lifecycle up to resume has run before views are
     * looked up. A class that cannot be loaded becomes an AssertionError, so callers need not
     * declare the checked exception.
     */
    private static Activity next() throws InterruptedException {
        // The condition never holds, so settle is never told to stop early; this gives the
        // Router's queued start time to land before the intent is read.
        RegJobsTest.settle(() -> false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void redRainMenuEntryOpensARedPacket() throws Exception {
        // The same le_reg string is later used as the tag of the tab fragment, so this extra
        // decides which tab the activity opens on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", "le_reg");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewGroup menus = activity.findViewById(R.id.b9f);
        // The menu rows appear only after setup, so the scan waits until the strip has at least
        // one child.
        RegJobsTest.settle(() -> menus.getChildCount() > 0);
        View redRain = null;
        // Every row is checked and the last one whose b4r text reads 红包雨 is kept, so the entry is
        // found by its text and not by its position.
        for (int i = 0; i < menus.getChildCount(); i++) {
            if ("红包雨".contentEquals(((TextView) menus.getChildAt(i).findViewById(R.id.b4r)).getText())) {
                redRain = menus.getChildAt(i);
            }
        }
        // The awk view inside the entry must be hidden before the click.
        assertEquals(View.GONE, redRain.findViewById(R.id.awk).getVisibility());
        redRain.performClick();
        // The click must show a RegEnvOpenDialog, and clicking its sv view must close it again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RegEnvOpenDialog);
        dialog.findViewById(R.id.sv).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void ownGroupRowCountsDownSecondBySecond() throws Exception {
        // The sign-in comes before the group list opens, so the list is built for a signed-in
        // user.
        RegJobsTest.signIn();
        Router.build("qkan://app/fragment/red_env_group").go(RuntimeEnvironment.getApplication());
        // The list is taken as the first child of the b_8 container on the activity started by the
        // Router.
        RecyclerView list = (RecyclerView) ((ViewGroup) next().findViewById(R.id.b_8)).getChildAt(0);
        // Adapter position 1 must be the own group, which is checked by its title suffix.
        View own = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(((TextView) own.findViewById(R.id.b1t)).getText().toString().endsWith("(我的群)"));
        TextView timer = own.findViewById(R.id.a1e);
        for (int i = 0; i < 3; i++) {
            String before = timer.getText().toString();
            // The timer must read 00:00 to 00:19. For example, 00:05 then 00:04 gives 5 − 4 = 1,
            // and 00:00 then 00:15 gives floorMod(0 − 15, 16) = 1. Each pass advances the looper
            // clock one second, three ticks in all.
            assertTrue(before, before.matches("00:[01]\\d"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // the own group's packets come every 16 s, so after 00:00 or 00:01 the count starts again
            assertEquals(1, Math.floorMod(Integer.parseInt(before.substring(3)) - Integer.parseInt(timer.getText().toString().substring(3)), 16));
        }
    }

    /**
     * First MainActivity is recreated, and its le_reg tab must end with exactly one child
     * fragment. Then the group page is detached and reattached so its view is built again, and it
     * too must still hold one child page. A second child would mean the child page was added again
     * on rebuild.
     */
    @Test
    public void groupPagesKeepOneChildPageWhenTheirViewIsBuiltAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", "le_reg");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controller.recreate();
        RegJobsTest.settle(() -> false);
        Fragment tab = controller.get().getSupportFragmentManager().findFragmentByTag("le_reg");
        assertEquals(1, tab.getChildFragmentManager().getFragments().size());

        Router.build("qkan://app/fragment/red_env_group").go(RuntimeEnvironment.getApplication());
        FragmentManager fragments = ((FragmentActivity) next()).getSupportFragmentManager();
        Fragment page = fragments.getFragments().get(0);
        assertTrue(page instanceof RegMenuMainFragment);
        // commitNow applies each transaction at once, so the view is torn down and rebuilt before
        // the child count is read.
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        RegJobsTest.settle(() -> false);
        assertEquals(1, page.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void groupPageOpensAChatWhereMessagesArriveAndAreStored() throws Exception {
        Router.build("qkan://app/fragment/red_env_group").go(RuntimeEnvironment.getApplication());
        Activity groups = next();
        RecyclerView list = (RecyclerView) ((ViewGroup) groups.findViewById(R.id.b_8)).getChildAt(0);
        // Position 2 may not be laid out at once, so the test waits until its view holder exists.
        RegJobsTest.settle(() -> list.findViewHolderForAdapterPosition(2) != null);
        View group = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("欢乐红包群", ((TextView) group.findViewById(R.id.b1t)).getText().toString());
        group.performClick();

        Activity chat = next();
        assertTrue(chat instanceof RegChatActivity);
        assertEquals("欢乐红包群", ((TextView) chat.findViewById(R.id.b28)).getText().toString());
        RecyclerView messages = chat.findViewById(R.id.abl);
        // Each pass advances eight seconds and waits for i + 1 items: one message after 8 s and
        // two after 16 s. The count is copied into a final local so the lambda can capture it.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            int count = i + 1;
            RegJobsTest.settle(() -> messages.getAdapter().getItemCount() == count);
        }
        // Chat type 0 holds this group's messages. The first stored row is a red packet and the
        // second a text carrying the greeting.
        List<RedPacketMessageEntity> stored = ApiFactory.getInstance().create(RedPacketMessageRepositoryImpl.class).getMessages(0);
        assertEquals(2, stored.size());
        assertEquals(RedPacketMessageEntity.MESSAGE_TYPE_RED_PACKET, stored.get(0).getType());
        assertEquals("恭喜发财，大吉大利", stored.get(1).getContent());
        assertEquals(2, messages.getAdapter().getItemCount());
        // The first row's b1_ text must equal the stored packet's name, which ties the list row to
        // the stored entity.
        View packet = messages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(stored.get(0).getName(), ((TextView) packet.findViewById(R.id.b1_)).getText().toString());
        // Finishing the chat activity ends its timed messages within this test.
        chat.finish();
    }
}
