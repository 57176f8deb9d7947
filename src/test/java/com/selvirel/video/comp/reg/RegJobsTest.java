/*
 * Exercises the red-envelope group chat inside MainActivity. openHome() starts MainActivity on the
 * le_reg tab and finds its LeRegChatMainFragment. chatList() waits for the child chat fragment and
 * its first rows. row() reads the adapter's private entities list by reflection to inspect each
 * message. Each test begins with a cleared click throttle and an emptied message database, so
 * seeded rows and timers start fresh. The tests cover the balance and level, the super-coin entry,
 * packets and upgrade messages arriving on timers and being stored, and one packet's full claim
 * through to the success page and the repeat-tap toast.
 */
package com.selvirel.video.comp.reg;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvirel.api.account.IAccountApi;
import com.selvirel.api.reg.IRegApi;
import com.selvirel.sdk.ApiFactory;
import com.selvirel.sdk.reg.db.RedPacketMessageRepositoryImpl;
import com.selvirel.sdk.reg.model.RegOpenModel;
import com.selvirel.sdk.reg.model.db.RedPacketMessageEntity;
import com.selvirel.util.NumberUtil;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.reg.adapter.LeRegAdapter;
import com.selvirel.video.comp.reg.views.activity.LeRegRedPacketReceivedSuccessActivity;
import com.selvirel.video.comp.reg.views.dialog.RegEnvOpenDialog;
import com.selvirel.video.comp.reg.views.fragment.LeRegChatFragment;
import com.selvirel.video.comp.reg.views.fragment.LeRegChatMainFragment;
import com.selvirel.video.comp.task.activity.SuperCoinTaskActivity;
import com.selvirel.video.qkdbase.activity.MainActivity;
import com.selvirel.video.qkdbase.util.CoinTaskUtil;
import com.yx.hanhan.lqhb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The red-envelope group jobs as the app joins them: MainActivity's "le_reg" tab, its chat, and the
 * open flow through the dialog, the ad stand-in and the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class RegJobsTest {

    /**
     * Set by openHome(); the claim test reads the balance view from it after the packet is opened.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // ClickUtil's throttle remembers the last accepted time per key; Robolectric restarts the clock
        // for every test of the same sandbox, so the memory of an earlier test is cleared
        java.lang.reflect.Field lastClick = com.norvarel.framework.core.utils.ClickUtil.class.getDeclaredField("LAST_CLICK");
        lastClick.setAccessible(true);
        ((android.util.SparseLongArray) lastClick.get(null)).clear();
        // Emptying the message database makes each chat start from its seeded rows rather than
        // from packets an earlier test stored.
        ComponentManager.getInstance().getApi(IRegApi.class).resetMessageDatabase();
    }

    /**
     * Polls up to 200 rounds of 25 ms, about five seconds, then idles once more after the loop so
     * work posted by the last change also runs. It returns quietly on timeout.
     */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LeRegChatMainFragment openHome() throws InterruptedException {
        // The type extra le_reg selects the red-envelope tab, so its fragment is among the
        // activity's fragments right after setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", "le_reg");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LeRegChatMainFragment) {
                return (LeRegChatMainFragment) fragment;
            }
        }
        // Fails the test when setup did not place the chat main fragment.
        throw new AssertionError("le_reg tab not shown");
    }

    private RecyclerView chatList(LeRegChatMainFragment home) throws InterruptedException {
        // The chat fragment is added later as a child, so this waits for it, then takes the first
        // child as LeRegChatFragment and waits for its first rows.
        settle(() -> !home.getChildFragmentManager().getFragments().isEmpty());
        LeRegChatFragment chat = (LeRegChatFragment) home.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = chat.getView().findViewById(R.id.abl);
        settle(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static RedPacketMessageEntity row(RecyclerView list, int position) throws Exception {
        // The adapter keeps its rows in a private list named entities; reading it by reflection
        // gives the entity at any position, bound or not.
        java.lang.reflect.Field field = LeRegAdapter.class.getDeclaredField("entities");
        field.setAccessible(true);
        return ((java.util.List<RedPacketMessageEntity>) field.get(list.getAdapter())).get(position);
    }

    /**
     * Calls toLogin with no callback and polls isLogin; the assertion fails the test if login did
     * not complete within the wait.
     */
    static void signIn() throws InterruptedException {
        IAccountApi account = ComponentManager.getInstance().getApi(IAccountApi.class);
        account.toLogin(null);
        settle(account::isLogin);
        assertTrue(account.isLogin());
    }

    @Test
    public void homePageShowsBalanceAndLevelFromTheBackend() throws Exception {
        LeRegChatMainFragment home = openHome();
        ITaskApi task = ComponentManager.getInstance().getApi(ITaskApi.class);
        TextView balance = home.getView().findViewById(R.id.azi);
        TextView level = home.getView().findViewById(R.id.b0g);
        // Both the balance and the level view depend on backend replies, so the wait covers both
        // before any assertion.
        settle(() -> task.getBalance() > 0 && level.getVisibility() == View.VISIBLE);
        assertTrue(task.getBalance() > 0);
        // The balance text is the amount to two decimals between a currency sign and a unit; for
        // example, 1.5 gives ￥1.50元.
        assertEquals("￥" + NumberUtil.formatDecimal(task.getBalance(), 2) + "元", balance.getText().toString());
        assertEquals(View.VISIBLE, level.getVisibility());
        assertEquals(String.valueOf(task.getLevel().getVipLevel()), level.getText().toString());
    }

    @Test
    public void floatingSuperCoinEntryOpensTheSuperCoinPage() throws Exception {
        View entry = openHome().getView().findViewById(R.id.adq);
        // The entry may not be visible at once, so the test waits for it before clicking; the
        // click must start SuperCoinTaskActivity.
        settle(() -> entry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SuperCoinTaskActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void chatSeedsSixRowsThenPacketsAndUpgradeMessagesArriveOnTimers() throws Exception {
        RecyclerView list = chatList(openHome());
        // A fresh chat has six seeded rows: first a SHOUQI packet, then a XINGYUN packet, then a
        // text message.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(RedPacketMessageEntity.LE_TYPE_SHOUQI, row(list, 0).getType());
        assertEquals(RedPacketMessageEntity.LE_TYPE_XINGYUN, row(list, 1).getType());
        assertEquals(RedPacketMessageEntity.LE_TYPE_MSG, row(list, 2).getType());

        // Advances the main looper's clock by 60 seconds so the chat's timers fire. A condition
        // that is never true makes settle run its full 200 rounds as a fixed wait for background
        // work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        settle(() -> false);
        int packets = 0;
        int normal = 0;
        boolean upgrade = false;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RedPacketMessageEntity message = row(list, i);
            if (message.getType() == RedPacketMessageEntity.LE_TYPE_MSG) {
                // An upgrade message counts only past the six seeded rows, so a seeded text cannot
                // satisfy the check.
                upgrade |= i >= 6 && message.getContent().contains("等级升级为");
            } else {
                packets++;
                normal += message.isNormal() ? 1 : 0;
            }
        }
        // At least six packet rows in total after the minute, the seeded ones included.
        assertTrue("packets arrived: " + packets, packets >= 6);
        assertTrue(upgrade);
        View tip = list.getRootView().findViewById(R.id.a0q);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // The pending tip counts only packets whose isNormal is true; for example, 7 packets of
        // which 5 are normal give 5个红包待领取.
        assertEquals(normal + "个红包待领取", ((TextView) tip.findViewById(R.id.axq)).getText().toString());
        // stored as they arrive: a new chat page loads them as its history
        int arrived = packets - 4;
        settle(() -> ApiFactory.getInstance().create(RedPacketMessageRepositoryImpl.class)
                .getMessages(RedPacketMessageEntity.CHAT_TYPE_LE).size() >= arrived);
        // Reopening the home page builds a new chat page. Its first row must carry the stored chat
        // type and a non-zero timestamp.
        RecyclerView again = chatList(openHome());
        assertEquals(RedPacketMessageEntity.CHAT_TYPE_LE, row(again, 0).getChatType());
        assertTrue(row(again, 0).getTimeStamp() > 0);
    }

    @Test
    public void openingAPacketGoesThroughDialogAdAndBackendToTheSuccessPage() throws Exception {
        // The member is signed in before the home page is built, so the page starts with the
        // signed-in account.
        signIn();
        RecyclerView list = chatList(openHome());
        ITaskApi task = ComponentManager.getInstance().getApi(ITaskApi.class);
        settle(() -> task.getBalance() > 0);
        double before = task.getBalance();
        int position = list.getAdapter().getItemCount() - 1;
        // Walks back from the last row to the newest packet that has a bound view holder, skipping
        // text messages; rows with no holder cannot be tapped.
        while (list.findViewHolderForAdapterPosition(position) == null || row(list, position).getType() == RedPacketMessageEntity.LE_TYPE_MSG) {
            position--;
        }
        RedPacketMessageEntity packet = row(list, position);

        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The assertion message prints whatever dialog appeared, so a different dialog shows up by
        // name in the failure.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof RegEnvOpenDialog);
        assertEquals("红包福利官", ((TextView) dialog.findViewById(R.id.azq)).getText().toString());
        dialog.findViewById(R.id.ui).performClick();

        // A one-element array lets the polling lambda keep the intent it finds, since a lambda
        // cannot assign a captured local.
        Intent[] started = new Intent[1];
        settle(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("success page opened", started[0]);
        assertEquals(LeRegRedPacketReceivedSuccessActivity.class.getName(), started[0].getComponent().getClassName());
        RegOpenModel model = (RegOpenModel) started[0].getSerializableExtra("extra_args");
        assertTrue(model.getAddCoin() > 0);
        // SHOUQI packets must show 手气红包 as the type name, all other packets 幸运红包.
        String typeName = packet.getType() == RedPacketMessageEntity.LE_TYPE_SHOUQI ? "手气红包" : "幸运红包";
        assertEquals(typeName, started[0].getStringExtra("extra_reg_type_name"));

        // the row is received, shown and saved; the balance shows the new total
        assertTrue(packet.isReceived());
        View holder = list.findViewHolderForAdapterPosition(position).itemView;
        // b17 shown and b77 hidden is how the received row looks in its holder.
        assertEquals(View.VISIBLE, holder.findViewById(R.id.b17).getVisibility());
        assertEquals(View.GONE, holder.findViewById(R.id.b77).getVisibility());
        settle(() -> task.getBalance() > before);
        // The new balance is the old one plus the added coins converted by
        // CoinTaskUtil.coinToMoney, compared within 0.001 to absorb floating-point error.
        assertEquals(before + CoinTaskUtil.coinToMoney(model.getAddCoin()), task.getBalance(), 0.001);
        TextView balance = activity.findViewById(R.id.azi);
        assertEquals("￥" + NumberUtil.formatDecimal(task.getBalance(), 2) + "元", balance.getText().toString());
        // Saving happens asynchronously, so the test polls the repository by the packet's
        // timestamp, its lookup key, until the stored row is marked received.
        settle(() -> {
            RedPacketMessageEntity stored = ApiFactory.getInstance().create(RedPacketMessageRepositoryImpl.class)
                    .getMessage(packet.getTimeStamp());
            return stored != null && stored.isReceived();
        });
        assertTrue(ApiFactory.getInstance().create(RedPacketMessageRepositoryImpl.class).getMessage(packet.getTimeStamp()).isReceived());

        // The success page is built from the captured intent, whose extras carry the RegOpenModel
        // and the type name.
        LeRegRedPacketReceivedSuccessActivity success = Robolectric.buildActivity(LeRegRedPacketReceivedSuccessActivity.class, started[0]).setup().get();
        settle(() -> false);
        View page = success.getWindow().getDecorView();
        assertEquals(NumberUtil.formatDecimal(CoinTaskUtil.coinToMoney(model.getAddCoin()), 2), ((TextView) page.findViewById(R.id.b2o)).getText().toString());
        assertEquals(typeName, ((TextView) page.findViewById(R.id.azq)).getText().toString());
        RecyclerView receivers = page.findViewById(R.id.nr);
        // The receiver list holds one row more than the model's list.
        assertEquals(model.getList().size() + 1, receivers.getAdapter().getItemCount());
        // Tapping b2s must finish the success page.
        page.findViewById(R.id.b2s).performClick();
        assertTrue(success.isFinishing());

        // a claimed packet only says so
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertEquals("红包已经领取", ShadowToast.getTextOfLatestToast());
    }
}
