/*
 * Text view whose setData writes one sentence from a progress model and a sku. A task-left count
 * above zero goes into the remaining-tasks sentence with the sku name. Zero or below gives the
 * completed sentence with the sku name.
 */
package com.selvirel.video.comp.withdraw.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selvirel.sdk.user.model.TaskProgressModel;
import com.selvirel.sdk.user.model.WithdrawSkuModel;

/**
 * Shows how many tasks are left before a task sku can be withdrawn.
 */
public class WithdrawTaskChainView extends TextView {

    public WithdrawTaskChainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(TaskProgressModel model, WithdrawSkuModel sku) {
        setText(model.getTaskLeft() > 0
                ? String.format("再完成%s个任务即可提现%s", model.getTaskLeft(), sku.getName())
                : String.format("任务已完成，可提现%s", sku.getName()));
    }
}
