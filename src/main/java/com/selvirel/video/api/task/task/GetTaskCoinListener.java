package com.selvirel.video.api.task.task;

/**
 * Result of a coin claim: exactly one of the two methods is called per claim.
 */
public interface GetTaskCoinListener {

    void onGetCoin(int coinAdd);

    void onGetCoinFailed();
}
