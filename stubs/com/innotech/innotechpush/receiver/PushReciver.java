package com.innotech.innotechpush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.innotech.innotechpush.bean.InnotechMessage;

/**
 * Stand-in for the Innotech push SDK's receiver base (the SDK is not served here). It turns the
 * SDK's broadcasts into the SDK's callbacks: a message broadcast carries an {@link InnotechMessage}
 * under {@link #EXTRA_MESSAGE} and the push channel under {@link #EXTRA_PUSH_TYPE}; a guid
 * broadcast carries the guid under {@link #EXTRA_GUID}.
 */
public abstract class PushReciver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE_ARRIVED = "com.innotech.innotechpush.action.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "com.innotech.innotechpush.action.MESSAGE_CLICKED";
    public static final String ACTION_PASS_THROUGH = "com.innotech.innotechpush.action.PASS_THROUGH";
    public static final String ACTION_GUID = "com.innotech.innotechpush.action.GUID";

    public static final String EXTRA_MESSAGE = "innotech_message";
    public static final String EXTRA_PUSH_TYPE = "push_type";
    public static final String EXTRA_GUID = "guid";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_GUID.equals(action)) {
            onReceiveGuid(context, intent.getStringExtra(EXTRA_GUID));
            return;
        }
        InnotechMessage message = (InnotechMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        String pushType = intent.getStringExtra(EXTRA_PUSH_TYPE);
        if (message == null) {
            return;
        }
        if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, message, pushType);
        } else if (ACTION_MESSAGE_CLICKED.equals(action)) {
            onNotificationMessageClicked(context, message, pushType);
        } else if (ACTION_PASS_THROUGH.equals(action)) {
            onReceivePassThroughMessage(context, message, pushType);
        }
    }

    /**
     * A notification shown by the SDK has arrived.
     */
    public abstract void onNotificationMessageArrived(Context context, InnotechMessage message, String pushType);

    /**
     * A notification shown by the SDK was clicked.
     */
    public abstract void onNotificationMessageClicked(Context context, InnotechMessage message, String pushType);

    /**
     * A pass-through message arrived; the app decides what to show.
     */
    public abstract void onReceivePassThroughMessage(Context context, InnotechMessage message, String pushType);

    /**
     * The SDK has registered this device under a guid. The stand-in does nothing with it.
     */
    public void onReceiveGuid(Context context, String guid) {
    }
}
