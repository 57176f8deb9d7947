package com.selvirel.sdk.event;

/**
 * An in-app event on the default EventBus: type says what happened (7 task done, 11 withdraw, 12 share,
 * 13 auth, 14 joined a group with the group in ext, 15 open the join-group page).
 */
public class LocalEvent {

    public int type;
    public Object ext;

    public LocalEvent type(int type) {
        this.type = type;
        return this;
    }

    public LocalEvent ext(Object ext) {
        this.ext = ext;
        return this;
    }
}
