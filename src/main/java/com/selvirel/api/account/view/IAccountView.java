/*
 * Two callbacks for the member info answer: success brings the member, failure brings a code and a
 * message.
 */
package com.selvirel.api.account.view;

import com.selvirel.api.account.model.MemberInfo;

/**
 * Receives the answer of IAccountPresenter.getMemberInfo().
 */
public interface IAccountView {

    void getMemberInfoSuccess(MemberInfo memberInfo);

    void getMemberInfoFailed(int code, String message);
}
