package com.selvirel.video.qkdbase.manager.withdraw;

import com.selvirel.sdk.user.model.WithdrawSkuModel;

/**
 * Helpers for task skus.
 */
public class WithdrawTaskUtil {

    /**
     * The task type of the sku, as reported: its withdraw type.
     */
    public static String getTaskType(WithdrawSkuModel sku) {
        return String.valueOf(sku.getWithdrawType());
    }
}
