package com.selvirel.api.account.presenter;

/**
 * Asks the backend for the signed-in member's info and hands the answer to its IAccountView.
 */
public interface IAccountPresenter {

    void getMemberInfo();

    void onDestroy();
}
