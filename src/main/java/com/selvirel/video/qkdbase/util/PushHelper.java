package com.selvirel.video.qkdbase.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.selvirel.util.ContextUtil;
import com.selvirel.video.qkdbase.model.PushCustomContentModel;
import com.selvirel.video.qkdbase.model.PushModel;
import com.yx.hanhan.lqhb.R;

/**
 * Reads push payloads and shows push notifications.
 */
public class PushHelper {

    private static final String CHANNEL_ID = "push";

    private static class Holder {
        static final PushHelper INSTANCE = new PushHelper();
    }

    public static PushHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The model of a custom JSON payload, or null when it does not parse.
     */
    public PushCustomContentModel parseMsg(String json) {
        try {
            return new Gson().fromJson(json, PushCustomContentModel.class);
        } catch (Exception e) {
            Log.e("PushHelper", "parseMsg " + json, e);
            return null;
        }
    }

    /**
     * Logs that a message was received ("0") or clicked ("1").
     */
    public void onNotificationReport(PushCustomContentModel model, String action) {
        Log.i("PushHelper", "report " + action + " " + model);
    }

    /**
     * Shows the notification: title, text, and the PendingIntent opened on a click, under the
     * model's notification id. The notification is removed when clicked.
     */
    public void createNotify(PushModel pushModel, PushCustomContentModel model) {
        Context context = ContextUtil.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_push_small)
                .setContentTitle(pushModel.getTitle())
                .setContentText(pushModel.getText())
                .setContentIntent(pushModel.getPendingIntent())
                .setAutoCancel(true);
        manager.notify(pushModel.getNotifyId(), builder.build());
    }
}
