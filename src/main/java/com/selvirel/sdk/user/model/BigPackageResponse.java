package com.selvirel.sdk.user.model;

import com.selvirel.sdk.DataResponse;

import java.util.List;

/**
 * The steps of a large reward withdrawal.
 */
public class BigPackageResponse extends DataResponse<List<BigPackageResponse.Items>> {

    /**
     * One step: its name, its state (0-4) and the seconds left on its countdown.
     */
    public static class Items {

        private String name;
        private int stepStatus;
        private long seconds;

        public String getName() {
            return name;
        }

        public int getStepStatus() {
            return stepStatus;
        }

        public long getSeconds() {
            return seconds;
        }
    }
}
