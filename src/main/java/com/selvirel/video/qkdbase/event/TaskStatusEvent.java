package com.selvirel.video.qkdbase.event;

/**
 * 任务状态变化事件
 */
public class TaskStatusEvent {
}
