package com.selvirel.sdk.user.model;

import com.selvirel.sdk.DataResponse;

/**
 * The answer to a coin-paying request: the coins added.
 */
public class CoinAddResponse extends DataResponse<CoinAddResponse.CoinAdd> {

    public static class CoinAdd {

        private int coinAdd;

        public int getCoinAdd() {
            return coinAdd;
        }
    }
}
