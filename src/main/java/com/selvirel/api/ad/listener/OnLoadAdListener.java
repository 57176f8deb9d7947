package com.selvirel.api.ad.listener;

/**
 * Outcome of loading an ad into a container; both methods do nothing unless overridden.
 */
public class OnLoadAdListener {

    public void onAdFailed() {
    }

    public void onAdLoadSuccess() {
    }
}
