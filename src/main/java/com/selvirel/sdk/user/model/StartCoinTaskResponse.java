package com.selvirel.sdk.user.model;

import com.selvirel.sdk.DataResponse;

/**
 * The answer to starting a coin task: the key that finishing it must give back.
 */
public class StartCoinTaskResponse extends DataResponse<StartCoinTaskResponse.StartData> {

    public static class StartData {

        private String key;

        public String getKey() {
            return key;
        }
    }
}
