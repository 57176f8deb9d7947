package com.innotech.innotechpush.bean;

import java.io.Serializable;

/**
 * Stand-in for the Innotech push SDK's message: title, content, data and the app's custom JSON
 * payload.
 */
public class InnotechMessage implements Serializable {

    private String title;
    private String content;
    private String data;
    private String custom;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }
}
