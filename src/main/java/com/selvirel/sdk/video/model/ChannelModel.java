/*
 * A plain serializable channel value with an int id and a title, read and written through getters
 * and setters that make no checks.
 */
package com.selvirel.sdk.video.model;

import java.io.Serializable;

/**
 * A content channel: its id and its title.
 */
public class ChannelModel implements Serializable {

    private int id;
    /**
     * Null until set.
     */
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
