/*
 * Shares two static structures across all pages: sQueue, waiting dialogs sorted by priority, and
 * sShowing, the dialog currently shown per page. showDialog queues or calls show;
 * BaseDialog.dismiss calls onDismiss, which frees the page and calls showNext. show also calls
 * showNext when it skips a dialog, so skipped dialogs are passed over until one shows or the
 * page's queue is empty.
 */
package com.selvirel.video.qkdbase.widget.dialog.base;

import android.app.Activity;
import android.content.Context;

import com.selvirel.video.qkdbase.event.DialogShowStateEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 弹窗队列：每个页面同一时刻只显示一个 {@link BaseDialog}。页面正在显示时新弹窗排队，关闭后显示该页面排队中
 * 优先级最高的（同优先级先到先显示）；页面已关闭或 checkCanShow 不通过的弹窗被丢弃，页面销毁时丢弃它的弹窗。
 * 显示时发送 DialogShowStateEvent(1)，关闭时发送 DialogShowStateEvent(2)。
 */
public class DialogManager {

    private static final List<Pending> sQueue = new ArrayList<>();
    private static final Map<Context, BaseDialog> sShowing = new HashMap<>();

    /** 显示弹窗，该页面已有弹窗显示时排队 */
    public static void showDialog(Context context, BaseDialog dialog) {
        BaseDialog showing = sShowing.get(context);
        // A recorded dialog that is no longer showing does not block; the new one is shown and
        // replaces it in sShowing.
        if (showing != null && showing.isShowing()) {
            int index = 0;
            // The new dialog goes after every entry of equal or higher priority: with queued
            // priorities [5, 1], a 1 lands at index 2 and a 3 at index 1, so the queue stays
            // sorted and ties keep arrival order.
            while (index < sQueue.size() && sQueue.get(index).dialog.getPriority() >= dialog.getPriority()) {
                index++;
            }
            sQueue.add(index, new Pending(context, dialog));
            return;
        }
        show(context, dialog);
    }

    private static void show(Context context, BaseDialog dialog) {
        // Skipped dialogs are not put in sShowing and post no event.
        if (context instanceof Activity && ((Activity) context).isFinishing()
                || !dialog.checkCanShow(new QKPageConfig.TargetView(context))) {
            showNext(context);
            return;
        }
        sShowing.put(context, dialog);
        dialog.show();
        EventBus.getDefault().post(new DialogShowStateEvent(1));
    }

    /** BaseDialog.dismiss 时调用：显示下一个 */
    static void onDismiss(BaseDialog dialog) {
        // Drops any queued copy of the dialog, such as one dismissed before its turn.
        for (int i = sQueue.size() - 1; i >= 0; i--) {
            if (sQueue.get(i).dialog == dialog) {
                sQueue.remove(i);
            }
        }
        for (Map.Entry<Context, BaseDialog> entry : sShowing.entrySet()) {
            if (entry.getValue() == dialog) {
                // Returning right after the remove keeps the loop from going on over the changed
                // map.
                sShowing.remove(entry.getKey());
                EventBus.getDefault().post(new DialogShowStateEvent(2));
                showNext(entry.getKey());
                return;
            }
        }
    }

    /** 页面销毁时调用：丢弃该页面的弹窗 */
    public static void onPageDestroyed(Context context) {
        sShowing.remove(context);
        for (int i = sQueue.size() - 1; i >= 0; i--) {
            if (sQueue.get(i).context == context) {
                sQueue.remove(i);
            }
        }
    }

    private static void showNext(Context context) {
        // The first match is the page's highest-priority entry, since sQueue is sorted across all
        // pages.
        for (int i = 0; i < sQueue.size(); i++) {
            if (sQueue.get(i).context == context) {
                Pending next = sQueue.remove(i);
                show(next.context, next.dialog);
                return;
            }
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
