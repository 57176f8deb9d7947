package com.selvirel.api.account.model;

/**
 * A member as the backend knows it: member name, login name, nickname, avatar and token.
 */
public class UserModel {

    private String memberName;
    private String loginUserName;
    private String nickname;
    private String avatar;
    private String token;

    public String getMemberName() {
        return memberName;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    public void setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }
}
