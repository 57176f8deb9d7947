package com.selvirel.sdk.user.model;

/**
 * Progress of the tasks behind a withdraw sku: how many are left to do.
 */
public class TaskProgressModel {

    private int taskLeft;

    public int getTaskLeft() {
        return taskLeft;
    }

    public void setTaskLeft(int taskLeft) {
        this.taskLeft = taskLeft;
    }

    @Override
    public String toString() {
        return "TaskProgressModel{taskLeft=" + taskLeft + "}";
    }
}
