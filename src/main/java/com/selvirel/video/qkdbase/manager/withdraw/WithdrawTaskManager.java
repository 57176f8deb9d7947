package com.selvirel.video.qkdbase.manager.withdraw;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvirel.sdk.user.model.TaskProgressModel;
import com.selvirel.sdk.user.model.WithdrawSkuModel;
import com.selvirel.share.util.MsgUtilsWrapper;

/**
 * The task chain of a task sku: the sku unlocks once the server reports no task left (kaTasks 0). Keeps
 * the state of the sku bound last (4 = all tasks done).
 */
public class WithdrawTaskManager {

    public static final int STATE_FINISHED = 4;

    private int state;

    public static WithdrawTaskManager getInstance() {
        return Holder.INSTANCE;
    }

    public int getState() {
        return state;
    }

    public void showUnfinishedTip() {
        MsgUtilsWrapper.showToast("完成全部任务后即可提现");
    }

    /**
     * Task skus withdraw under their own id once the chain is done.
     */
    public String getOrderId(String skuId) {
        return state == STATE_FINISHED ? skuId : null;
    }

    /**
     * Fills the model with the sku's progress, sets the state and the button and hands the model on.
     */
    public void bindProgress(WithdrawSkuModel sku, TaskProgressModel model, FrameLayout rewardLayout, FrameLayout progressLayout, TextView commitButton, TaskProgressListener listener) {
        model.setTaskLeft(sku.getKaTasks());
        state = model.getTaskLeft() <= 0 ? STATE_FINISHED : 1;
        commitButton.setText(state == STATE_FINISHED ? "立即提现" : "完成任务解锁");
        if (listener != null) {
            listener.onProgress(model);
        }
    }

    public void onWithdrawSuccess(int skuId) {
        state = 0;
    }

    public void reset() {
        state = 0;
    }

    public void release() {
        state = 0;
    }

    private static class Holder {
        static final WithdrawTaskManager INSTANCE = new WithdrawTaskManager();
    }
}
