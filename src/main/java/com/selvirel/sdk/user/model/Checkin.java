package com.selvirel.sdk.user.model;

/**
 * The daily check-in task.
 */
public class Checkin {

    private int id;

    public int getId() {
        return id;
    }
}
