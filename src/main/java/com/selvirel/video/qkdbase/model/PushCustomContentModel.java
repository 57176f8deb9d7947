package com.selvirel.video.qkdbase.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The custom JSON payload of a push message: what to show, the route to open and the ids the
 * reports carry.
 */
public class PushCustomContentModel implements Serializable {

    private String id;
    private String title;
    private String desc;
    @SerializedName("big_image")
    private String bigImage;
    /**
     * 1 shows the message in the custom notification layout.
     */
    private int layout;
    @SerializedName("play_icon")
    private String playIcon;
    private int sound;
    /**
     * 1 marks a message that counts against the daily push limit.
     */
    @SerializedName("operate_type")
    private int operateType;
    @SerializedName("innotech_task_id")
    private String innotechTaskId;
    /**
     * The route opened when the notification is clicked.
     */
    private String url;
    private int notificationId;
    private String pushChannelType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public String getBigImage() {
        return bigImage;
    }

    public int getLayout() {
        return layout;
    }

    public String getPlayIcon() {
        return playIcon;
    }

    public int getSound() {
        return sound;
    }

    public int getOperateType() {
        return operateType;
    }

    public String getInnotechTaskId() {
        return innotechTaskId;
    }

    public String getUrl() {
        return url;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setPushChannelType(String pushChannelType) {
        this.pushChannelType = pushChannelType;
    }

    @Override
    public String toString() {
        return "PushCustomContentModel{id=" + id + ", title=" + title + ", desc=" + desc + ", url=" + url
                + ", operateType=" + operateType + ", notificationId=" + notificationId
                + ", pushChannelType=" + pushChannelType + "}";
    }
}
