package com.selvirel.sdk.network;

/**
 * A backend result posted on the default EventBus: type says which request, success whether the
 * request got an answer, data holds the parsed answer and ext echoes the tag the request was made with.
 */
public class BaseNetworkEvent {

    public int type;
    public boolean success;
    public Object data;
    public Object ext;

    /**
     * Fills the fields and returns this event, ready to post.
     */
    public BaseNetworkEvent set(int type, boolean success, Object data, Object ext) {
        this.type = type;
        this.success = success;
        this.data = data;
        this.ext = ext;
        return this;
    }
}
