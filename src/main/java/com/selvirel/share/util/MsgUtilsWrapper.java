/*
 * Shows short toasts on the main thread; the one-argument form uses ContextUtil's Context, and
 * calls from other threads post the toast to the main looper.
 */
package com.selvirel.share.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.selvirel.util.ContextUtil;

/**
 * Shows short toasts, on the main thread whatever thread calls.
 */
public class MsgUtilsWrapper {

    public static void showToast(String msg) {
        showToast(ContextUtil.getContext(), msg);
    }

    public static void showToast(Context context, String msg) {
        // The application Context is used so that the toast holds no Activity.
        Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
