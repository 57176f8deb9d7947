package com.selvirel.sdk.config.model;

import java.io.Serializable;

/**
 * Switches of the interactive ads in the video pages: 1 is on.
 */
public class InteractiveAdConfig implements Serializable {

    private int smallVideoEnable;
    private int videoEnable;

    public int getSmallVideoEnable() {
        return smallVideoEnable;
    }

    public int getVideoEnable() {
        return videoEnable;
    }
}
