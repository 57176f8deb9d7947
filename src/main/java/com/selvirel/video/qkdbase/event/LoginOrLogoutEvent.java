/*
 * Carries a type code in a public, writable field.
 */
package com.selvirel.video.qkdbase.event;

/**
 * 登录或退出登录事件：type 0 为登录，1 为退出
 */
public class LoginOrLogoutEvent {

    public int type;

    public LoginOrLogoutEvent(int type) {
        this.type = type;
    }
}
