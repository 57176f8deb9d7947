/*
 * Drives the wallet and progress pages end to end under Robolectric's paused looper. A route or
 * IWithdrawApi call records a started activity, and open builds that activity from the recorded
 * intent and returns its first fragment. Assertions read view text through WithdrawTabTest's text
 * and waitFor helpers. The ranking tests create fresh members by calling the login and withdraw
 * services directly. They swap QkdApi's token for each call and then restore the previous token,
 * so others join the ranking while the app's own member stays signed in.
 */
package com.selvirel.video.comp.withdraw.view.fragment;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvarel.framework.router.Router;
import com.selvirel.api.account.IAccountApi;
import com.selvirel.api.account.model.UserModel;
import com.selvirel.sdk.QkdApi;
import com.selvirel.sdk.user.model.WithdrawPayIndexModel;
import com.selvirel.video.api.withdraw.IWithdrawApi;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.withdraw.presenter.WithdrawPresenter;
import com.selvirel.video.comp.withdraw.view.widget.CustomCarouselView;
import com.yx.hanhan.lqhb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.selvirel.video.comp.withdraw.view.fragment.WithdrawTabTest.text;
import static com.selvirel.video.comp.withdraw.view.fragment.WithdrawTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet pages and the progress page open through their routes and show the backend's data.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WithdrawPagesTest {

    /**
     * The application whose recorded activity starts are read by open.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        // Every test needs a signed-in member. waitFor blocks until the login completes, for at
        // most 200 rounds of 50 ms.
        ComponentManager.getInstance().getApi(IAccountApi.class).toLogin(new Bundle());
        waitFor(() -> ComponentManager.getInstance().getApi(IAccountApi.class).isLogin());
    }

    @Test
    public void withdrawApiOpensTheWalletWithTheWithdrawContent() throws Exception {
        Bundle bundle = new Bundle();
        // The value "10" passed as from must reach the fragment's reportFrom unchanged.
        bundle.putString("from", "10");
        ComponentManager.getInstance().getApi(IWithdrawApi.class).openWithdraw(bundle);
        List<View> arrows = new ArrayList<>();
        // The watcher is registered before the activity is set up, so it sees the first
        // onFragmentViewCreated and hooks the group's child additions before any child is added.
        Fragment page = open(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                ((ViewGroup) v.findViewById(R.id.yk)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        arrows.add(child);
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
            }
        });
        assertTrue(page instanceof WithdrawFragment);
        WithdrawFragment wallet = (WithdrawFragment) page;
        // Waits for the pay index, for loading to end, and for at least one child added to the
        // watched group.
        waitFor(() -> wallet.presenter.getPayIndexModel() != null && !wallet.isLoading() && !arrows.isEmpty());
        assertEquals("10", wallet.reportFrom);
        // The balance text is coins divided by 10000 with two decimals; 8000 coins read 0.80.
        assertEquals(String.format("%.2f", wallet.presenter.getPayIndexModel().getCoins() / 10000.0), text(wallet, R.id.atz));

        // The first open's guide arrow (gone again when its animation ends) lay over the 快速提现 cell.
        int quick = 0;
        // Finds the position of the cell whose script text is 快速提现; it runs past the list and
        // throws if there is none.
        while (!"快速提现".equals(wallet.goodsAdapter.getData().get(quick).getScriptText())) {
            quick++;
        }
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, which
        // would throw here.
        View cell = wallet.goodsRecyclerView.findViewHolderForAdapterPosition(quick).itemView;
        int[] cellAt = new int[2];
        int[] guideAt = new int[2];
        cell.getLocationInWindow(cellAt);
        wallet.getView().findViewById(R.id.yk).getLocationInWindow(guideAt);
        View arrow = arrows.get(0);
        // The arrow's center is the group's window position plus the arrow's x and y plus half its
        // layout width. The width is used on both axes, so the arrow is taken as square.
        int size = arrow.getLayoutParams().width;
        assertTrue(new Rect(cellAt[0], cellAt[1], cellAt[0] + cell.getWidth(), cellAt[1] + cell.getHeight())
                .contains(guideAt[0] + (int) arrow.getX() + size / 2, guideAt[1] + (int) arrow.getY() + size / 2));
    }

    @Test
    public void cashWalletShowsTheCoinsAndAnAdEntry() throws Exception {
        // The route only records the started activity; open builds it.
        Router.build("qkan://app/cash_withdraw_laotie").go(app);
        Fragment page = open();
        assertTrue(page instanceof CashWithdrawFragment);
        waitFor(() -> text(page, R.id.avd).length() > 0);
        // The coin text must parse as a positive integer, not as a formatted yuan amount.
        assertTrue(Integer.parseInt(text(page, R.id.avd)) > 0);
        assertEquals("10000金币=1元", text(page, R.id.avh));
        waitFor(() -> page.getView().findViewById(R.id.b8o).getVisibility() == View.VISIBLE);

        // a pay index with an empty menu list and no interactive url: a tap opens nothing
        CustomCarouselView carousel = page.getView().findViewById(R.id.cash_withdraw_carousel);
        // A pay index with an empty menu list replaces the carousel's data before the tap.
        carousel.setData(new Gson().fromJson("{\"adMenus\":[]}", WithdrawPayIndexModel.class), "19", null);
        // Clearing earlier starts means any activity found afterwards came from this click.
        shadowOf(app).clearNextStartedActivities();
        page.getView().findViewById(R.id.b8o).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void progressPageGivesTheMembersPlaceByCoinsAmongAllMembers() throws Exception {
        // The token is switched to a member who withdrew once, so the rank line shows that
        // member's place.
        String previous = QkdApi.getInstance().getToken();
        QkdApi.getInstance().setToken(memberWithdrawing(1).getToken());
        // Splitting on runs of non-digits turns "当前排名第5位，共12人" into ["", "5", "12"], so index 1 is
        // the rank and index 2 the total.
        String[] place = rankLine("7").split("[^0-9]+");
        int rank = Integer.parseInt(place[1]);
        int total = Integer.parseInt(place[2]);
        // A member who withdrew twice holds fewer coins and ranks below, so only the total grows.
        memberWithdrawing(2);
        assertEquals("当前排名第" + rank + "位，共" + (total + 1) + "人", rankLine("7"));
        // A member who never withdrew keeps more coins and takes a place above, pushing the rank
        // down by one.
        UserModel richer = memberWithdrawing(0);
        assertEquals("当前排名第" + (rank + 1) + "位，共" + (total + 2) + "人", rankLine("7"));
        // The newest member's nickname ends with the new total, its count among all members.
        assertEquals("红包达人" + (total + 2), richer.getNickname());
        QkdApi.getInstance().setToken(previous);
    }

    @Test
    public void progressPagesShowTheirSkuAndRankTheMembersByTheirWithdrawals() throws Exception {
        // A ranking line reads two spaces, nickname, two spaces, amount. twice withdrew 0.6元 of
        // sku 1 and once 0.3元, and twice must come first.
        String twice = memberWithdrawing(2).getNickname();
        String once = memberWithdrawing(1).getNickname();
        String ranking = progressRanking("1", "0.3元");
        int twiceAt = ranking.indexOf("  " + twice + "  0.6元");
        assertTrue(twiceAt >= 0 && twiceAt < ranking.indexOf("  " + once + "  0.3元"));
        // The ranking of sku 2 must not list the member, since all its withdrawals were of sku 1.
        assertFalse(progressRanking("2", "1元").contains("  " + twice + "  "));
    }

    /** Signs a new member in, withdraws the first sku the given times and returns the member. */
    private static UserModel memberWithdrawing(int times) throws Exception {
        String previous = QkdApi.getInstance().getToken();
        // A login name made from nanoTime gives a new member on each call.
        UserModel member = QkdApi.getInstance().getService().login("ranked" + System.nanoTime()).execute().body().getData().getUserModel();
        // The withdraw calls below act for whichever member's token is set.
        QkdApi.getInstance().setToken(member.getToken());
        for (int i = 0; i < times; i++) {
            assertTrue(WithdrawPresenter.service().withdraw("1").execute().body().success());
        }
        QkdApi.getInstance().setToken(previous);
        return member;
    }

    /** Opens the progress page of the sku and returns its rank line. */
    private String rankLine(String skuId) throws Exception {
        // Returns the rank line's text as shown once the page's data is in.
        return text(progressPage(skuId), R.id.withdraw_progress_rank);
    }

    /** Opens the progress page of the sku and returns it once its data has come in. */
    private Fragment progressPage(String skuId) throws Exception {
        // The sku id travels in the route as sku_id.
        Router.build("qkan://app/withdraw_progress").with("sku_id", skuId).go(app);
        Fragment page = open();
        // The name text stays empty until the page's data arrives.
        waitFor(() -> text(page, R.id.withdraw_progress_name).length() > 0);
        return page;
    }

    /** Opens the progress page of the sku, checks its name and queue line and returns its ranking's text. */
    private String progressRanking(String skuId, String name) throws Exception {
        Fragment page = progressPage(skuId);
        assertEquals(name, text(page, R.id.withdraw_progress_name));
        assertTrue(text(page, R.id.withdraw_progress_rank).startsWith("当前排名第"));

        // The latest dialog is taken before the call, so the wait can tell when a new one appears.
        Dialog before = ShadowDialog.getLatestDialog();
        ((WithdrawProgressFragment) page).showWithdrawRank();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提现排名", ((TextView) dialog.findViewById(R.id.withdraw_dialog_title)).getText().toString());
        String ranking = ((TextView) dialog.findViewById(R.id.withdraw_dialog_content)).getText().toString();
        // Dismissed so the next call's dialog is the only one open.
        dialog.dismiss();
        return ranking;
    }

    /**
     * Opens with a watcher that overrides nothing.
     */
    private Fragment open() throws Exception {
        return open(new FragmentManager.FragmentLifecycleCallbacks() {
        });
    }

    /** Starts the page the last route asked for, with the watcher on its fragments, and returns the fragment it shows. */
    private Fragment open(FragmentManager.FragmentLifecycleCallbacks watcher) throws Exception {
        // The intent of the last recorded start; if none was recorded, the next line throws.
        Intent started = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, started);
        AppCompatActivity activity = (AppCompatActivity) controller.get();
        // Registered non-recursively before setup, so the callbacks cover the fragments created
        // during onCreate.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(watcher, false);
        controller.setup();
        // Returns the first fragment once the fragment manager holds any.
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        return activity.getSupportFragmentManager().getFragments().get(0);
    }
}
