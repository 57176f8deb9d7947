/*
 * Carries the single token string, which is null when the answer lacks it.
 */
package com.selvirel.sdk.user.model;

/**
 * Mini-app token answer.
 */
public class QappTokenModel {

    private String token;

    public String getToken() {
        return token;
    }
}
