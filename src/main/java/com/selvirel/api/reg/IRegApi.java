package com.selvirel.api.reg;

import android.app.Activity;

import com.selvirel.api.reg.constants.RegType;
import com.selvirel.api.reg.listener.OnOpenRegListener;

/**
 * The red-packet module's public API: opens a red packet (dialog, ad, open request), stops the
 * red-packet notifier and resets the chat message store.
 */
public interface IRegApi {

    void openReg(Activity activity, RegType type, boolean inBackground, OnOpenRegListener listener);

    void stopRpgNotify();

    void resetMessageDatabase();
}
