package com.selvirel.video.api.withdraw;

import android.os.Bundle;

/**
 * The withdraw component, reached through ComponentManager.
 */
public interface IWithdrawApi {

    /**
     * Opens the withdraw page (qkan://app/withdraw_laotie) with the bundle as its extras.
     */
    void openWithdraw(Bundle bundle);
}
