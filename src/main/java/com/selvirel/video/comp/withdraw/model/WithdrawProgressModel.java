package com.selvirel.video.comp.withdraw.model;

import com.selvirel.sdk.user.model.BigPackageResponse;

import java.util.List;

/**
 * The progress of a ranked sku's withdrawal: the member's place in the queue and the steps it is paid in.
 */
public class WithdrawProgressModel {

    private String name;
    private int rank;
    private int total;
    private String status;
    private List<BigPackageResponse.Items> items;
    private List<Rank> ranks;

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public int getTotal() {
        return total;
    }

    public String getStatus() {
        return status;
    }

    public List<BigPackageResponse.Items> getItems() {
        return items;
    }

    public List<Rank> getRanks() {
        return ranks;
    }

    /**
     * One line of the ranking.
     */
    public static class Rank {
        private String name;
        private String amount;
        private int rank;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public int getRank() {
            return rank;
        }
    }
}
