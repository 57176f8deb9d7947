package com.selvirel.sdk.config.model;

/**
 * Loop times, in seconds, of the Le red-packet chat: 手气 packets and 幸运 packets.
 */
public class LeRegConfig {

    private int shouqiLoopTime;
    private int xingyunLoopTime;

    public int getShouqiLoopTime() {
        return shouqiLoopTime;
    }

    public int getXingyunLoopTime() {
        return xingyunLoopTime;
    }
}
