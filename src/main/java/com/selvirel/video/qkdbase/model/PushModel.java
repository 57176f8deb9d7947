/*
 * Holds what one push notification shows and what a tap opens; PushHelper.createNotify reads the
 * id, title, text and PendingIntent from it. newInstance starts a blank model, and every setter
 * except setSoundType returns this, so a model can be built in one chained expression.
 */
package com.selvirel.video.qkdbase.model;

import android.app.PendingIntent;

/**
 * What one push notification shows and opens.
 */
public class PushModel {

    /**
     * Passed to NotificationManager.notify in PushHelper, so a second push with the same id
     * replaces the first one on screen.
     */
    private int notifyId;
    /**
     * Set as the notification's content intent, so it is sent when the notification is tapped.
     */
    private PendingIntent pendingIntent;
    private String title;
    private String text;
    private String imageUrl;
    private boolean useCustomNotify;
    private String playIcon;
    private int operateType;
    private int soundType;

    public static PushModel newInstance() {
        return new PushModel();
    }

    public int getNotifyId() {
        return notifyId;
    }

    public PushModel setNotifyId(int notifyId) {
        this.notifyId = notifyId;
        return this;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public PushModel setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public PushModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getText() {
        return text;
    }

    public PushModel setText(String text) {
        this.text = text;
        return this;
    }

    public PushModel setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public PushModel setUseCustomNotify(boolean useCustomNotify) {
        this.useCustomNotify = useCustomNotify;
        return this;
    }

    public PushModel setPlayIcon(String playIcon) {
        this.playIcon = playIcon;
        return this;
    }

    public PushModel setOperateType(int operateType) {
        this.operateType = operateType;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it has to end a chain or stand as its own
     * statement.
     */
    public void setSoundType(int soundType) {
        this.soundType = soundType;
    }
}
