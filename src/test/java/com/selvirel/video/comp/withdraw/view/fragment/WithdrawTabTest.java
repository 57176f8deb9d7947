/*
 * Opens the main activity on the reg_withdraw tab and drives its fragment through clicks. openTab
 * finds the visible RegTabWithdrawFragment, and signIn presses the commit button while signed out
 * and waits for data. select and commit advance the looper clock before tapping a sku or the
 * commit button, so consecutive taps are spaced in time. The Before method clears ClickUtil's
 * stored times between tests for the same reason. Assertions compare the presenter's models and
 * the adapter's data with the on-screen text, and the text, settle and waitFor helpers are shared
 * with WithdrawPagesTest.
 */
package com.selvirel.video.comp.withdraw.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.SparseLongArray;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvarel.framework.core.utils.ClickUtil;
import com.selvirel.api.account.IAccountApi;
import com.selvirel.sdk.Recorder;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.user.model.WithdrawSkuModel;
import com.selvirel.sdk.user.model.WithdrawSkuResponse;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.withdraw.presenter.WithdrawPresenter;
import com.selvirel.video.comp.withdraw.view.WithdrawViewWrapper;
import com.selvirel.video.qkdbase.activity.MainActivity;
import com.selvirel.video.qkdbase.event.LoginOrLogoutEvent;
import com.yx.hanhan.lqhb.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The withdraw tab ("提现") of the main page against the backend replacement: skus and balance,
 * a withdrawal refused for too few coins, and one to Alipay that binds it first, then succeeds and
 * takes the sku's coins.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WithdrawTabTest {

    /** ClickUtil keeps the last click time per view id for the whole JVM; each test starts its clock anew. */
    @Before
    public void forgetClicks() throws Exception {
        // The static map is read reflectively and cleared in place, hence get(null).
        Field lastClick = ClickUtil.class.getDeclaredField("LAST_CLICK");
        lastClick.setAccessible(true);
        ((SparseLongArray) lastClick.get(null)).clear();
    }

    @Test
    public void newUserSignsInFromTheTabAndSeesSkusAndBalance() throws Exception {
        // The tab is opened while signed out, so the first checks see the signed-out state.
        RegTabWithdrawFragment tab = openTab();
        // Signed out: the guide state with its placeholder balance.
        assertEquals("100", text(tab, R.id.atz));
        assertEquals("立即提现", text(tab, R.id.avz));

        // Pressing commit while signed out signs the member in.
        signIn(tab);
        List<WithdrawSkuModel> skus = tab.goodsAdapter.getData();
        // The adapter holds every item the pay index returns.
        assertEquals(tab.presenter.getPayIndexModel().getItems().size(), skus.size());
        assertEquals("0.3元", skus.get(0).getName());
        assertEquals(String.format("%.2f", tab.presenter.getPayIndexModel().getCoins() / 10000.0), text(tab, R.id.atz));
        assertEquals("立即提现", text(tab, R.id.avz));
        assertTrue(tab.getView().findViewById(R.id.avz).isEnabled());
    }

    @Test
    public void withdrawalWithTooFewCoinsGivesTheReasonAndOneWithEnoughBindsAlipayAndTakesTheCoins() throws Exception {
        RegTabWithdrawFragment tab = openTab();
        signIn(tab);
        int coins = tab.presenter.getPayIndexModel().getCoins();
        tab.getView().findViewById(R.id.ba6).performClick();

        // Picks a sku the member cannot pay; the refusal must leave the coin count unchanged.
        select(tab, skuWhere(tab, false, coins));
        commit(tab);
        assertEquals("余额不足，快去赚钱吧", ShadowToast.getTextOfLatestToast());
        assertEquals(coins, tab.presenter.getPayIndexModel().getCoins());

        // An affordable sku. Its first commit binds Alipay and takes no coins yet.
        WithdrawSkuModel affordable = skuWhere(tab, true, coins);
        select(tab, affordable);
        commit(tab);
        waitFor(() -> tab.presenter.getBindModel().getIsBindAlipay() == 1 && !tab.isLoading());
        assertEquals(coins, tab.presenter.getPayIndexModel().getCoins());
        // a member's first withdrawal also pays level task 15002, and the tab reloads with it
        ITaskApi api = ComponentManager.getInstance().getApi(ITaskApi.class);
        // Worked example: 8000 coins, a 3000-coin sku and 15002 not yet done give 8000 - 3000 +
        // 1000 = 6000, shown as 0.60.
        int left = coins - affordable.getCoins() + (api.getTaskBySource("15002").isDone() ? 0 : 1000);
        // The second commit, with Alipay bound, makes the withdrawal.
        commit(tab);
        waitFor(() -> String.format("%.2f", left / 10000.0).equals(text(tab, R.id.atz)));
        assertEquals(left, tab.presenter.getPayIndexModel().getCoins());
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickWithdrawalPaysTheWithdrawLevelTaskAndTheTabShowsIt() throws Exception {
        // Signs in, switches to a new member named quick, then posts LoginOrLogoutEvent(0) before
        // the tab opens.
        ComponentManager.getInstance().getApi(IAccountApi.class).toLogin(new Bundle());
        waitFor(() -> ComponentManager.getInstance().getApi(IAccountApi.class).isLogin());
        Recorder.useNewMember("quick");
        EventBus.getDefault().post(new LoginOrLogoutEvent(0));
        RegTabWithdrawFragment tab = openTab();
        waitFor(() -> tab.presenter.getPayIndexModel() != null && !tab.isLoading());
        // The new member starts with exactly 8000 coins, which the numbers below rely on.
        assertEquals(8000, tab.presenter.getPayIndexModel().getCoins());
        tab.getView().findViewById(R.id.ba6).performClick();
        select(tab, tab.goodsAdapter.getData().get(0));
        commit(tab);
        waitFor(() -> tab.presenter.getBindModel().getIsBindAlipay() == 1 && !tab.isLoading());
        commit(tab);
        // LocalEvent 11 claims task 15002 through the app's start, finish, claim chain
        ITaskApi api = ComponentManager.getInstance().getApi(ITaskApi.class);
        // 8000 less the first sku plus the 1000 paid for 15002 must give 6000, so the first sku
        // costs 3000.
        waitFor(() -> api.getCoinBalance() == 6000 && api.getTaskBySource("15002").isDone());
        // the paid task reloads the tab
        waitFor(() -> "0.60".equals(text(tab, R.id.atz)));
    }

    @Test
    public void signedInMemberOpeningTheTabSeesTheBalance() throws Exception {
        ComponentManager.getInstance().getApi(IAccountApi.class).toLogin(new Bundle());
        waitFor(() -> ComponentManager.getInstance().getApi(IAccountApi.class).isLogin());
        RegTabWithdrawFragment tab = openTab();
        waitFor(() -> tab.presenter.getPayIndexModel() != null && !tab.isLoading());
        assertEquals(String.format("%.2f", tab.presenter.getPayIndexModel().getCoins() / 10000.0), text(tab, R.id.atz));
        // More than one sku must be listed for a member who was already signed in.
        assertTrue(tab.goodsAdapter.getData().size() > 1);
    }

    @Test
    public void aLoadWithFewerSkusThanTheSelectedOneKeepsTheTab() throws Exception {
        RegTabWithdrawFragment tab = openTab();
        signIn(tab);
        List<WithdrawSkuModel> skus = tab.goodsAdapter.getData();
        // Selects the last sku, so the reload below drops the selection from the list.
        select(tab, skus.get(skus.size() - 1));
        // the next answer holds only the first sku
        WithdrawSkuResponse first = new Gson().fromJson("{\"code\":0,\"data\":[{\"actId\":" + skus.get(0).getActId()
                + ",\"viewQualify\":true}]}", WithdrawSkuResponse.class);
        // The presenter's private view is read reflectively, so the answer goes straight to
        // onLoadDataSuccess without a request.
        Field view = WithdrawPresenter.class.getDeclaredField("view");
        view.setAccessible(true);
        ((WithdrawViewWrapper) view.get(tab.presenter)).onLoadDataSuccess(tab.presenter.getBindModel(),
                tab.presenter.getPayIndexModel(), first);
        // The list shrinks to one sku and the button keeps its text, though the selected sku is no
        // longer listed.
        assertEquals(1, tab.goodsAdapter.getData().size());
        assertEquals("立即提现", text(tab, R.id.avz));
    }

    static RegTabWithdrawFragment openTab() throws Exception {
        // Waits for the bottom tab config before the activity is built.
        waitFor(() -> AbTestManager.getInstance().getBottomTabConfig() != null);
        // The type extra reg_withdraw asks the main activity for the withdraw tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", "reg_withdraw");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a visible instance counts; other fragments may be attached but not shown.
            if (fragment instanceof RegTabWithdrawFragment && fragment.isVisible()) {
                return (RegTabWithdrawFragment) fragment;
            }
        }
        throw new AssertionError("withdraw tab not shown");
    }

    /**
     * Commit while signed out starts the sign-in. This returns once the pay index has loaded and
     * loading has ended.
     */
    static void signIn(RegTabWithdrawFragment tab) throws Exception {
        commit(tab);
        waitFor(() -> tab.presenter.getPayIndexModel() != null && !tab.isLoading());
    }

    /** The first non-ranked sku whose coins the member can (or cannot) pay. */
    private static WithdrawSkuModel skuWhere(RegTabWithdrawFragment tab, boolean affordable, int coins) {
        for (WithdrawSkuModel sku : tab.goodsAdapter.getData()) {
            // Ranked skus are skipped. Affordable means the sku's coins are at most the balance,
            // so an equal count is affordable.
            if (!sku.isNeedRank() && (sku.getCoins() <= coins) == affordable) {
                return sku;
            }
        }
        throw new AssertionError("no sku with affordable=" + affordable + " for " + coins + " coins");
    }

    private static void select(RegTabWithdrawFragment tab, WithdrawSkuModel sku) throws Exception {
        // indexOf uses the model's equals; a result of -1 gives a null holder and fails the check
        // below.
        int position = tab.goodsAdapter.getData().indexOf(sku);
        RecyclerView.ViewHolder holder = tab.goodsRecyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        // 250 ms pass before the tap, spacing it from earlier clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        holder.itemView.performClick();
        settle();
        // The tapped model must now be the tab's selected sku.
        assertEquals(sku, tab.selectedSku);
    }

    static void commit(RegTabWithdrawFragment tab) throws Exception {
        // 450 ms pass before the tap, spacing it from the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        tab.getView().findViewById(R.id.avz).performClick();
        settle();
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Five rounds of an idle and a 20 ms sleep, about 100 ms, let work from background threads
     * reach the main looper.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Up to 200 rounds of 50 ms, about 10 s, then one last idle and check that fails with "timed
     * out".
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
