package com.selvirel.sdk.user.model;

import com.selvirel.sdk.DataResponse;

import java.util.List;

/**
 * The daily-withdraw tasks of the member.
 */
public class RegTaskResponse extends DataResponse<RegTaskResponse.RegTasks> {

    /**
     * The task list, its state (1 = all done) and whether today's withdrawal is taken.
     */
    public static class RegTasks {

        private int status;
        private boolean withdrawed;
        private List<CoinTask> taskList;

        public int getStatus() {
            return status;
        }

        public boolean isWithdrawed() {
            return withdrawed;
        }

        public List<CoinTask> getTaskList() {
            return taskList;
        }
    }
}
