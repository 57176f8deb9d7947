/*
 * Carries one coin task as the backend describes it. setStatus can change the status locally and
 * setButton can replace the button text, while every other field stays as read. isDone only
 * compares status with STATUS_DONE, so a task with any other status counts as not done.
 */
package com.selvirel.sdk.user.model;

import java.util.List;

/**
 * One coin task: its id, its status (1 start, finish, then claim; 2 claim; 4 done), its progress,
 * its coins and the look of its button.
 */
public class CoinTask {

    /**
     * Status 4; the start and claim statuses have no constant here.
     */
    public static final int STATUS_DONE = 4;

    private String taskId;
    private int status;
    private String title;
    private String jumpUrl;
    private int curValue;
    private int threshold;
    private int progress;
    private int totalProgress;
    private String button;
    /**
     * One ButtonStyle per task status, so a caller can pick the entry whose status matches this
     * task's current status.
     */
    private List<ButtonStyle> buttonStyle;
    private int coin;
    private String bubble;
    private int interval;
    /**
     * Null whenever the answer leaves this object out, so check it before reading the withdraw
     * settings.
     */
    private AbWithdrawModel abWithdrawModel;

    public String getTaskId() {
        return taskId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isDone() {
        return status == STATUS_DONE;
    }

    public String getTitle() {
        return title;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getCurValue() {
        return curValue;
    }

    public int getThreshold() {
        return threshold;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public List<ButtonStyle> getButtonStyle() {
        return buttonStyle;
    }

    public int getCoin() {
        return coin;
    }

    public String getBubble() {
        return bubble;
    }

    public int getInterval() {
        return interval;
    }

    public AbWithdrawModel getAbWithdrawModel() {
        return abWithdrawModel;
    }
}
