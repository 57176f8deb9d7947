package com.selvirel.sdk.config.model;

/**
 * Whether the coin dialog shows its H5 animation page.
 */
public class CoinDialogAnimaConfig {

    private boolean enable;

    public boolean enable() {
        return enable;
    }
}
