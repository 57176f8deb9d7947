/*
 * Exposes the registration API as a component that delegates to singletons: opening goes to
 * LeOpenRegManager, while init starts RpgNotifyUtil and stopRpgNotify stops it.
 */
package com.selvirel.video.comp.reg;

import android.app.Activity;

import com.selvirel.api.reg.IRegApi;
import com.selvirel.api.reg.constants.RegType;
import com.selvirel.api.reg.listener.OnOpenRegListener;
import com.selvirel.sdk.db.RedPacketMessageDatabase;
import com.selvirel.video.comp.api.BaseComponent;
import com.selvirel.video.comp.reg.manager.LeOpenRegManager;
import com.selvirel.video.qkdbase.util.RpgNotifyUtil;

class RegComp extends BaseComponent implements IRegApi {

    @Override
    public void openReg(Activity activity, RegType type, boolean inBackground, OnOpenRegListener listener) {
        LeOpenRegManager.getInstance().startOpenReg(activity, type, inBackground, listener);
    }

    @Override
    public void stopRpgNotify() {
        RpgNotifyUtil.getInstance().stop();
    }

    @Override
    public void resetMessageDatabase() {
        // Checking getInstanceWithoutCreat first means resetting never creates the database; with
        // none present, the call does nothing.
        if (RedPacketMessageDatabase.getInstanceWithoutCreat() != null) {
            RedPacketMessageDatabase.getInstanceWithoutCreat().reset();
        }
    }

    @Override
    public void init() {
        RpgNotifyUtil.getInstance().start();
    }
}
