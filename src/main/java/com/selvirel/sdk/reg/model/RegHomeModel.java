/*
 * Holds one entry of the red-packet group list. The constructor sets all five fields, and only the
 * title can change afterwards. Because the class is Serializable, the whole entry can go through
 * Java serialization, so every field type has to stay serializable.
 */
package com.selvirel.sdk.reg.model;

import java.io.Serializable;

/**
 * One red-packet group of the group list; row 0 carries the member's popularity (renqi).
 */
public class RegHomeModel implements Serializable {

    private int renqi;
    private boolean self;
    private String title;
    private String icon;
    private int chatType;

    public RegHomeModel(int renqi, boolean self, String title, String icon, int chatType) {
        this.renqi = renqi;
        this.self = self;
        this.title = title;
        this.icon = icon;
        this.chatType = chatType;
    }

    public int getRenqi() {
        return renqi;
    }

    public boolean isSelf() {
        return self;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public int getChatType() {
        return chatType;
    }
}
