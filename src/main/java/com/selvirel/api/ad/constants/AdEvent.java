package com.selvirel.api.ad.constants;

/**
 * Ad lifecycle events broadcast by AdEventObservable.
 */
public enum AdEvent {
    AD_LOADED
}
