package com.selvirel.sdk.config.model;

import com.selvirel.sdk.user.model.AdExitIntercept;
import com.selvirel.sdk.user.model.AdMenu;

import java.io.Serializable;
import java.util.List;

/**
 * The ad menus of the cold-start config: the Le home page menus, the lock-screen and notify ads and
 * the switches of the other ad entries. Kept in SimpleCache, so Serializable all the way down.
 */
public class AdMenusListModel implements Serializable {

    private AppWidgetAdConfigs appWidgetAdConfigs;
    private CleanFloatBallConfig cleanFloatBallConfig;
    private FloatPermissionTaskConfig floatPermissionTaskConfig;
    private AdMenu frmConfig;
    private InteractiveAdConfig interactiveAdConfig;
    private List<AdMenu> leRegConfig;
    private List<AdMenu> lockScreenBubble;
    private List<AdMenu> notifyAd;
    private List<AdMenu> videoTopAd;
    private AdExitIntercept adExitIntercept;

    public AppWidgetAdConfigs getAppWidgetAdConfigs() {
        return appWidgetAdConfigs;
    }

    public CleanFloatBallConfig getCleanFloatBallConfig() {
        return cleanFloatBallConfig;
    }

    public FloatPermissionTaskConfig getFloatPermissionTaskConfig() {
        return floatPermissionTaskConfig;
    }

    public AdMenu getFrmConfig() {
        return frmConfig;
    }

    public InteractiveAdConfig getInteractiveAdConfig() {
        return interactiveAdConfig;
    }

    public List<AdMenu> getLeRegConfig() {
        return leRegConfig;
    }

    public List<AdMenu> getLockScreenBubble() {
        return lockScreenBubble;
    }

    public List<AdMenu> getNotifyAd() {
        return notifyAd;
    }

    public List<AdMenu> getVideoTopAd() {
        return videoTopAd;
    }

    public AdExitIntercept getAdExitIntercept() {
        return adExitIntercept;
    }
}
