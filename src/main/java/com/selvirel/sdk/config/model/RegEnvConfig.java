package com.selvirel.sdk.config.model;

/**
 * Red-packet group settings: the suffix appended to the member's own group name.
 */
public class RegEnvConfig {

    private String self_group_suffix = "";

    public String getSelf_group_suffix() {
        return self_group_suffix;
    }
}
