package com.selvirel.video.comp.withdraw.presenter;

import com.selvirel.sdk.user.model.WithdrawBindModel;
import com.selvirel.sdk.user.model.WithdrawPayIndexModel;

/**
 * Presenter of the withdraw pages: loads the bind state, the pay index and the sku list, and sends the
 * withdrawals. Answers go to the WithdrawViewWrapper it was made with.
 */
public interface IWithdrawPresenter {

    /**
     * The bind state of the last load, or null.
     */
    WithdrawBindModel getBindModel();

    /**
     * The pay index of the last load, or null.
     */
    WithdrawPayIndexModel getPayIndexModel();

    /**
     * Loads the bind state, the pay index and the sku list, then calls onLoadDataSuccess once with all three.
     */
    void loadData();

    /**
     * Withdraws the sku; answers with onWithdrawSuccess or onWithdrawFailed.
     */
    void withdraw(String skuId);

    /**
     * Exchanges the sku with an order id; answers with onExchangeSuccess or onExchangeFailed.
     */
    void exchangeWithdraw(String skuId, String orderId, String kaRegisterId, boolean isNormal, boolean isAlipay);

    /**
     * Reloads everything after an account was bound.
     */
    void refreshBindInfo();

    /**
     * Forgets the loaded data, for example before another member signs in.
     */
    void reset();
}
