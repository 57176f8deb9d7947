package com.selvirel.video.qkdbase.ad.coin;

/**
 * Receives the outcome of a coin dialog.
 */
public interface OnCoinListener {

    void onResult(CoinDialogManager.Result result);
}
