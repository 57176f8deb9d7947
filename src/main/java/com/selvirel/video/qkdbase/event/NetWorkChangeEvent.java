/*
 * Carries the network code in a public final field, set once.
 */
package com.selvirel.video.qkdbase.event;

/**
 * 网络类型变化事件：1001 Wi-Fi，1002 无网络，1003 移动网络
 */
public class NetWorkChangeEvent {

    public final int code;

    public NetWorkChangeEvent(int code) {
        this.code = code;
    }
}
