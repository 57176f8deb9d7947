package com.selvirel.api.account.model;

/**
 * The answer of the member info request: the member.
 */
public class MemberInfo {

    private UserModel userModel;

    public UserModel getUserModel() {
        return userModel;
    }
}
