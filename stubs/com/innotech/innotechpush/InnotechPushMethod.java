package com.innotech.innotechpush;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Innotech push SDK's static methods. Reports are logged; the tags are kept in
 * memory, where the real SDK would send them to its server.
 */
public class InnotechPushMethod {

    private static final String TAG = "InnotechPush";

    private static final List<String> tags = new ArrayList<>();

    /**
     * Reports that a pass-through message was opened.
     */
    public static void reportTransmitPushJump(Context context, String pushType, String taskId) {
        Log.i(TAG, "jump " + pushType + " " + taskId);
    }

    /**
     * Reports that a pass-through message was shown as a notification.
     */
    public static void reportTransmitPushShow(Context context, String pushType, String taskId) {
        Log.i(TAG, "show " + pushType + " " + taskId);
    }

    /**
     * Replaces the tags this device is pushed under.
     */
    public static void setTags(Context context, List<String> newTags) {
        synchronized (tags) {
            tags.clear();
            tags.addAll(newTags);
        }
    }

    public static List<String> getTags() {
        synchronized (tags) {
            return new ArrayList<>(tags);
        }
    }
}
