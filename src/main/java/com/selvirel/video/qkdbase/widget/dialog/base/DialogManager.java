package com.selvirel.video.qkdbase.widget.dialog.base;

import android.app.Activity;
import android.content.Context;

import com.selvirel.video.qkdbase.event.DialogShowStateEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗队列：同一时刻只显示一个 {@link BaseDialog}。正在显示时新弹窗排队，关闭后显示队列中优先级最高的
 * （同优先级先到先显示）；页面已关闭或 checkCanShow 不通过的弹窗被丢弃。
 * 显示时发送 DialogShowStateEvent(1)，关闭时发送 DialogShowStateEvent(2)。
 */
public class DialogManager {

    private static final List<Pending> sQueue = new ArrayList<>();
    private static BaseDialog sShowing;

    /** 显示弹窗，已有弹窗显示时排队 */
    public static void showDialog(Context context, BaseDialog dialog) {
        if (sShowing != null && sShowing.isShowing()) {
            int index = 0;
            while (index < sQueue.size() && sQueue.get(index).dialog.getPriority() >= dialog.getPriority()) {
                index++;
            }
            sQueue.add(index, new Pending(context, dialog));
            return;
        }
        show(context, dialog);
    }

    private static void show(Context context, BaseDialog dialog) {
        if (context instanceof Activity && ((Activity) context).isFinishing()
                || !dialog.checkCanShow(new QKPageConfig.TargetView(context))) {
            showNext();
            return;
        }
        sShowing = dialog;
        dialog.show();
        EventBus.getDefault().post(new DialogShowStateEvent(1));
    }

    /** BaseDialog.dismiss 时调用：显示下一个 */
    static void onDismiss(BaseDialog dialog) {
        for (int i = sQueue.size() - 1; i >= 0; i--) {
            if (sQueue.get(i).dialog == dialog) {
                sQueue.remove(i);
            }
        }
        if (dialog != sShowing) {
            return;
        }
        sShowing = null;
        EventBus.getDefault().post(new DialogShowStateEvent(2));
        showNext();
    }

    private static void showNext() {
        if (!sQueue.isEmpty()) {
            Pending next = sQueue.remove(0);
            show(next.context, next.dialog);
        }
    }

    private static class Pending {
        final Context context;
        final BaseDialog dialog;

        Pending(Context context, BaseDialog dialog) {
            this.context = context;
            this.dialog = dialog;
        }
    }
}
