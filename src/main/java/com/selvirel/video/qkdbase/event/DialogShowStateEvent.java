/*
 * Carries a dialog's show-state code, fixed when the event is built and read through getShowState.
 */
package com.selvirel.video.qkdbase.event;

/**
 * 弹窗显示状态变化事件；状态 2 表示弹窗已关闭
 */
public class DialogShowStateEvent {

    private final int showState;

    public DialogShowStateEvent(int showState) {
        this.showState = showState;
    }

    public int getShowState() {
        return showState;
    }
}
