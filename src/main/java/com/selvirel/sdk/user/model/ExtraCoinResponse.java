package com.selvirel.sdk.user.model;

import com.selvirel.sdk.DataResponse;

/**
 * The extra coins the member gets on top of a red packet.
 */
public class ExtraCoinResponse extends DataResponse<ExtraCoinResponse.ExtraCoinModel> {

    public static class ExtraCoinModel {

        private int extraCoin;

        public int getExtraCoin() {
            return extraCoin;
        }
    }
}
