package com.selvirel.sdk.config.model;

/**
 * The rank rule text shown in the reward rule dialog.
 */
public class RankConfig {

    private String rankRule;

    public String getRankRule() {
        return rankRule;
    }
}
