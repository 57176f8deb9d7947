package com.selvirel.api.account.view;

import android.support.v4.app.Fragment;

import com.selvirel.api.account.model.MemberInfo;

/**
 * An IAccountView tied to a fragment; its methods do nothing, subclasses add what the page needs.
 */
public class AccountViewWrapper implements IAccountView {

    protected final Fragment fragment;

    public AccountViewWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getMemberInfoSuccess(MemberInfo memberInfo) {
    }

    @Override
    public void getMemberInfoFailed(int code, String message) {
    }
}
