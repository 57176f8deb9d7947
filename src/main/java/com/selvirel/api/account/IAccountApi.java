package com.selvirel.api.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selvirel.api.account.model.UserModel;
import com.selvirel.api.account.presenter.IAccountPresenter;
import com.selvirel.api.account.view.IAccountView;

/**
 * The sign-in component: who is signed in, the login pages and the member info request.
 */
public interface IAccountApi {

    boolean isLogin();

    /**
     * Whether this user is the signed-in member.
     */
    boolean isLoggedIn(UserModel userModel);

    /**
     * Whether a member is signed in with a token the backend still knows.
     */
    boolean isLoginValid();

    boolean isGuest();

    /**
     * The signed-in member, or an empty user when signed out; never null.
     */
    UserModel getUserModel();

    void setUserModel(UserModel userModel);

    IAccountPresenter createAccountPresenter(IAccountView view);

    /**
     * Opens the page that binds an account of the type in the bundle (extra_bind_account_type 1 WeChat,
     * 2 phone, 3 Alipay); the fragment gets extra_result back in onActivityResult.
     */
    void toBindAccount(Bundle bundle, int requestCode, Fragment fragment);

    void toLogin(Bundle bundle);

    void showLoginDialog(Bundle bundle);

    boolean isAppStoreTabEnabled();
}
