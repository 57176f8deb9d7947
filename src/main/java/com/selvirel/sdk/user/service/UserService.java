package com.selvirel.sdk.user.service;

import com.selvirel.sdk.QkdApi;
import com.selvirel.sdk.user.model.CoinAddResponse;
import com.selvirel.sdk.user.model.RegTaskResponse;
import com.selvirel.sdk.user.model.StartCoinTaskResponse;

import retrofit2.Call;

/**
 * The coin task requests, built on the backend service of QkdApi; the caller enqueues them.
 */
public class UserService {

    /**
     * Starts a status-1 task; the answer holds the key that finishing it needs.
     */
    public static Call<StartCoinTaskResponse> requestStartCoinTask(String taskId) {
        return QkdApi.getInstance().getService().startCoinTask(taskId);
    }

    public static Call<CoinAddResponse> requestFinishCoinTask(String taskId, String key) {
        return QkdApi.getInstance().getService().finishCoinTask(taskId, key);
    }

    /**
     * Claims the coins of a finished task; the answer holds the coins added.
     */
    public static Call<CoinAddResponse> requestTaskCoin(String taskId) {
        return QkdApi.getInstance().getService().claimTaskCoin(taskId);
    }

    /**
     * Claims the coins of a charge stage reached (1 for the first).
     */
    public static Call<CoinAddResponse> requestChargeCoin(int stage) {
        return QkdApi.getInstance().getService().claimChargeCoin(stage);
    }

    public static Call<RegTaskResponse> getRegTasks() {
        return QkdApi.getInstance().getService().getRegTasks();
    }
}
