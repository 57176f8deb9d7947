package com.selvirel.video.api.task.callback;

/**
 * Lets the super-coin task push its click action, its tip text and its reset to a UI entry. Listeners
 * are registered and removed by their toString() key.
 */
public interface SuperCoinTaskActionListener {

    /**
     * Hands over the action to run when the entry is tapped.
     */
    void onSuperCoinTaskReady(SuperCoinListener listener);

    /**
     * Gives the task id and the tip text to show ("立即领取" once the reward can be claimed).
     */
    void onSuperCoinTaskStatusChanged(String id, String status);

    /**
     * Tells the entry that the task stopped.
     */
    void onSuperCoinTaskDismiss();
}
