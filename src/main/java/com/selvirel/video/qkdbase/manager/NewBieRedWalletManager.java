package com.selvirel.video.qkdbase.manager;

import android.app.Activity;

import com.selvirel.util.SpUtil;
import com.selvirel.video.qkdbase.widget.dialog.WithdrawFaqDialog;
import com.selvirel.video.qkdbase.widget.dialog.base.DialogManager;

/**
 * The newbie red-packet wallet on the withdraw tab: tells a new member once that the first small
 * withdrawal is free of conditions.
 */
public class NewBieRedWalletManager {

    private static final String KEY_SHOWN = "key_newbie_red_wallet_shown";

    private boolean closed;

    public static NewBieRedWalletManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The handler of a permission request of the wallet flow; null while none is pending.
     */
    public PermissionCallback getPermissionCallback() {
        return null;
    }

    /**
     * True until the wallet prompt was shown once or its goods dialog was closed.
     */
    public boolean needShow() {
        return !closed && !SpUtil.getBoolean(KEY_SHOWN, false);
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WithdrawFaqDialog dialog = new WithdrawFaqDialog(activity);
        dialog.setData("新人红包", "新人专享：首次提现0.3元，无门槛秒到账");
        DialogManager.showDialog(activity, dialog);
        SpUtil.putBoolean(KEY_SHOWN, true);
    }

    /**
     * Called with true when the member closed the result dialog of the newbie goods.
     */
    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public interface PermissionCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, boolean fromWithdraw, boolean showTip);
    }

    private static class Holder {
        static final NewBieRedWalletManager INSTANCE = new NewBieRedWalletManager();
    }
}
