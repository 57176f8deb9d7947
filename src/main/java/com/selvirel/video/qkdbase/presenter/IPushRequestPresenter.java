package com.selvirel.video.qkdbase.presenter;

/**
 * Push requests to the server; PushReceiver keeps a field of this type and makes none.
 */
public interface IPushRequestPresenter {
}
