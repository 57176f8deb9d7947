package com.selvirel.video.api.task.callback;

/**
 * Runs the super-coin task action when the user taps its entry.
 */
public interface SuperCoinListener {

    void onSuperCoinClick();
}
