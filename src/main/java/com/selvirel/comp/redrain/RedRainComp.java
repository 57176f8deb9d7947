/*
 * Forwards red-rain calls to the shared RedRainManager singleton. Every call except setting the
 * source is gated by AbTestManager's red-rain switch, which is read again on each call, so when
 * the switch is off those calls do nothing.
 */
package com.selvirel.comp.redrain;

import com.selvirel.api.redrain.IRedRainApi;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.video.common.manager.RedRainManager;
import com.selvirel.video.common.widget.RedRainActionListener;
import com.selvirel.video.comp.api.BaseComponent;

class RedRainComp extends BaseComponent implements IRedRainApi {
    @Override
    public void dismissRedRain() {
        if (AbTestManager.getInstance().isRedRainEnabled()) {
            RedRainManager.getInstance().dismiss();
        }
    }

    @Override
    public void setActionListener(RedRainActionListener actionListener) {
        if (AbTestManager.getInstance().isRedRainEnabled()) {
            RedRainManager.getInstance().setActionListener(actionListener);
        }
    }

    @Override
    public void setRedRainSource(String source) {
        // Unlike the other methods, the source is passed on whether or not the red-rain switch is
        // on.
        RedRainManager.getInstance().setSource(source);
    }

    @Override
    public void removeRedRainListener(String key) {
        if (AbTestManager.getInstance().isRedRainEnabled()) {
            RedRainManager.getInstance().removeActionListener(key);
        }
    }

    @Override
    public void refreshRedRain() {
        if (AbTestManager.getInstance().isRedRainEnabled()) {
            RedRainManager.getInstance().refresh();
        }
    }
}
