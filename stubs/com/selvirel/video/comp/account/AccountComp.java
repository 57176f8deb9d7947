package com.selvirel.video.comp.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selvirel.api.account.IAccountApi;
import com.selvirel.api.account.model.MemberInfo;
import com.selvirel.api.account.model.UserModel;
import com.selvirel.api.account.presenter.IAccountPresenter;
import com.selvirel.api.account.view.IAccountView;
import com.selvirel.sdk.DataResponse;
import com.selvirel.sdk.QkdApi;
import com.selvirel.video.comp.api.BaseComponent;
import com.selvirel.video.qkdbase.event.LoginOrLogoutEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stand-in for the sign-in component (not the product's login SDK). It starts signed out; toLogin
 * and showLoginDialog sign the local member in at the backend replacement at once, with no page,
 * and post LoginOrLogoutEvent type 0. Member info comes from the backend replacement; binding an
 * account binds the bundle's extra_bind_account_type for the member there, with no page, and answers
 * the fragment with RESULT_OK once bound.
 */
public class AccountComp extends BaseComponent implements IAccountApi {

    /**
     * The login name of the local member.
     */
    public static final String LOCAL_MEMBER = "lqhb_user";

    private volatile UserModel user;

    @Override
    public boolean isLogin() {
        return user != null;
    }

    @Override
    public boolean isLoggedIn(UserModel userModel) {
        return user != null && userModel != null && user.getToken() != null && user.getToken().equals(userModel.getToken());
    }

    @Override
    public boolean isLoginValid() {
        return isLogin();
    }

    @Override
    public boolean isGuest() {
        return !isLogin();
    }

    @Override
    public UserModel getUserModel() {
        return user != null ? user : new UserModel();
    }

    @Override
    public void setUserModel(UserModel userModel) {
        if (user != null) {
            user = userModel;
        }
    }

    @Override
    public IAccountPresenter createAccountPresenter(IAccountView view) {
        return new IAccountPresenter() {
            private Call<DataResponse<MemberInfo>> call;

            @Override
            public void getMemberInfo() {
                call = QkdApi.getInstance().getService().getMemberInfo();
                call.enqueue(new Callback<DataResponse<MemberInfo>>() {
                    @Override
                    public void onResponse(Call<DataResponse<MemberInfo>> call, Response<DataResponse<MemberInfo>> response) {
                        DataResponse<MemberInfo> body = response.body();
                        if (body != null && body.success()) {
                            view.getMemberInfoSuccess(body.getData());
                        } else {
                            view.getMemberInfoFailed(body != null ? body.getCode() : response.code(),
                                    body != null ? body.getMessage() : response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<DataResponse<MemberInfo>> call, Throwable t) {
                        if (!call.isCanceled()) {
                            view.getMemberInfoFailed(-1, t.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onDestroy() {
                if (call != null) {
                    call.cancel();
                }
            }
        };
    }

    @Override
    public void toBindAccount(Bundle bundle, int requestCode, Fragment fragment) {
        QkdApi.getInstance().getService().bindAccount(bundle.getInt("extra_bind_account_type")).enqueue(new Callback<DataResponse<Object>>() {
            @Override
            public void onResponse(Call<DataResponse<Object>> call, Response<DataResponse<Object>> response) {
                DataResponse<Object> body = response.body();
                fragment.onActivityResult(requestCode, body != null && body.success() ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
            }

            @Override
            public void onFailure(Call<DataResponse<Object>> call, Throwable t) {
            }
        });
    }

    @Override
    public void toLogin(Bundle bundle) {
        QkdApi.getInstance().getService().login(LOCAL_MEMBER).enqueue(new Callback<DataResponse<MemberInfo>>() {
            @Override
            public void onResponse(Call<DataResponse<MemberInfo>> call, Response<DataResponse<MemberInfo>> response) {
                DataResponse<MemberInfo> body = response.body();
                if (body != null && body.success()) {
                    user = body.getData().getUserModel();
                    QkdApi.getInstance().setToken(user.getToken());
                    EventBus.getDefault().post(new LoginOrLogoutEvent(0));
                }
            }

            @Override
            public void onFailure(Call<DataResponse<MemberInfo>> call, Throwable t) {
            }
        });
    }

    @Override
    public void showLoginDialog(Bundle bundle) {
        toLogin(bundle);
    }

    @Override
    public boolean isAppStoreTabEnabled() {
        return false;
    }
}
