/*
 * Drives WithdrawPresenter through a view wrapper whose callbacks put each answer into one list,
 * with a newly signed-in member for each test. load() asks for the page data and returns the coins
 * in the pay index; withdraw() then answers with either a WithdrawModel or an error message.
 * load() clears the list before and after, so each wait looks for exactly one answer.
 */
package com.selvirel.sdk;

import com.selvirel.sdk.user.model.WithdrawBindModel;
import com.selvirel.sdk.user.model.WithdrawModel;
import com.selvirel.sdk.user.model.WithdrawPayIndexModel;
import com.selvirel.sdk.user.model.WithdrawSkuModel;
import com.selvirel.sdk.user.model.WithdrawSkuResponse;
import com.selvirel.video.comp.withdraw.presenter.WithdrawPresenter;
import com.selvirel.video.comp.withdraw.view.WithdrawViewWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A new member's withdrawals through the withdraw page's presenter against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRequestTest {

    /**
     * Answers of mixed types, in arrival order: the page-data response, a WithdrawModel or an
     * error message.
     */
    private final List<Object> answers = new ArrayList<>();
    private WithdrawBindModel bindModel;
    private WithdrawPayIndexModel payIndex;
    private String previousToken;

    /**
     * The wrapper is given a null view; isAlive returns true so the presenter still passes its
     * answers on.
     */
    private final WithdrawPresenter presenter = new WithdrawPresenter(new WithdrawViewWrapper(null) {
        @Override
        public boolean isAlive() {
            return true;
        }

        @Override
        public void onLoadDataSuccess(WithdrawBindModel bind, WithdrawPayIndexModel index, WithdrawSkuResponse response) {
            // The bind and pay-index models are kept for load() and for the final coin check.
            bindModel = bind;
            payIndex = index;
            answers.add(response);
        }

        @Override
        public void onWithdrawSuccess(WithdrawModel model) {
            answers.add(model);
        }

        @Override
        public void onWithdrawFailed(String errorMsg, int errorCode) {
            answers.add(errorMsg);
        }
    });

    @Before
    public void setUp() {
        previousToken = Recorder.useNewMember("withdraw");
    }

    @After
    public void tearDown() {
        QkdApi.getInstance().setToken(previousToken);
    }

    @Test
    public void withdrawalIsRefusedWhenCoinsAreShortAndDeductsThemOtherwise() {
        int coins = load();
        WithdrawSkuModel affordable = null;
        WithdrawSkuModel tooDear = null;
        // Picks the first sku the member can afford and the first that costs more, so the test
        // needs the pay index to offer both to a new member.
        for (WithdrawSkuModel sku : payIndex.getItems()) {
            if (sku.getCoins() <= coins && affordable == null) {
                affordable = sku;
            } else if (sku.getCoins() > coins && tooDear == null) {
                tooDear = sku;
            }
        }
        assertNotNull(affordable);
        assertNotNull(tooDear);

        // The unaffordable sku goes first; the refusal must leave the coins unchanged, which is
        // checked by reloading.
        presenter.withdraw(String.valueOf(tooDear.getSkuId()));
        Recorder.await(() -> answers.size() == 1);
        assertEquals("余额不足，快去赚钱吧", answers.get(0));
        assertEquals(coins, load());

        presenter.withdraw(String.valueOf(affordable.getSkuId()));
        // load() left the list empty, so one answer here is the withdraw result.
        Recorder.await(() -> answers.size() == 1);
        assertTrue(answers.get(0) instanceof WithdrawModel);
        assertEquals(affordable.getCash(), ((WithdrawModel) answers.get(0)).getAmount());
        // With 1000 coins and a 300-coin sku, 700 must remain in both the pay index and the bind
        // model after reloading.
        assertEquals(coins - affordable.getCoins(), load());
        assertEquals(coins - affordable.getCoins(), (int) bindModel.getCoins());
    }

    /**
     * Loads the withdraw page data and returns the member's coins; clears the answers.
     */
    private int load() {
        // Cleared before so the wait sees only this load's answer, and after so the caller's next
        // wait starts from an empty list.
        answers.clear();
        presenter.loadData();
        Recorder.await(() -> answers.size() == 1);
        answers.clear();
        return payIndex.getCoins();
    }
}
