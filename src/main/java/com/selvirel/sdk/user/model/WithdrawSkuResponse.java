package com.selvirel.sdk.user.model;

import com.selvirel.sdk.DataResponse;

import java.util.HashMap;
import java.util.List;

/**
 * The member's own view of the withdraw skus: coins, qualification and price per activity id.
 */
public class WithdrawSkuResponse extends DataResponse<List<WithdrawSkuModel>> {

    /**
     * The skus keyed by activity id; empty when there is no data.
     */
    public HashMap<Integer, WithdrawSkuModel> getItemMap() {
        HashMap<Integer, WithdrawSkuModel> map = new HashMap<>();
        if (getData() != null) {
            for (WithdrawSkuModel sku : getData()) {
                map.put(sku.getActId(), sku);
            }
        }
        return map;
    }
}
