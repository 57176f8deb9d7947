package com.selvirel.video.comp.lockscreen.util.lockscreen;

/**
 * What a lock-screen page asks of its host.
 */
public interface IScreenFragmentCallback {

    /**
     * Leaves the lock screen for the app's main page.
     */
    void onGoHome();
}
