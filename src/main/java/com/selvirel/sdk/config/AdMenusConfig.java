/*
 * Holds one process-wide ad-menu configuration model, restores it from SimpleCache when the
 * singleton is first built, and hands out its sub-configs. Each getter returns null while no model
 * is loaded. setModel replaces the model in memory at once and writes it to the cache on a
 * background executor, so the next construction in a new process starts from the last saved model.
 */
package com.selvirel.sdk.config;

import com.selvirel.cache.SimpleCache;
import com.selvirel.sdk.config.model.AdMenusListModel;
import com.selvirel.sdk.config.model.AppWidgetAdConfigs;
import com.selvirel.sdk.config.model.CleanFloatBallConfig;
import com.selvirel.sdk.config.model.FloatPermissionTaskConfig;
import com.selvirel.sdk.config.model.InteractiveAdConfig;
import com.selvirel.sdk.user.model.AdExitIntercept;
import com.selvirel.sdk.user.model.AdMenu;
import com.selvirel.util.ContextUtil;

import java.util.List;

import selvirel.thread.QTThreadFactory;
import selvirel.thread.ThreadPriority;

public class AdMenusConfig {

    /**
     * The holder class is initialized on the first call, so the constructor and its cache read run
     * lazily, once, under the JVM's class-initialization lock.
     */
    public static AdMenusConfig getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final AdMenusConfig INSTANCE = new AdMenusConfig();
    }

    /**
     * The constructor reads and setModel writes under this same key, so changing it leaves models
     * saved under the old text unreachable.
     */
    private final String cacheKey = "key_ad_menus_config";

    private AdMenusListModel model;

    public AdMenusListModel getModel() {
        return model;
    }

    public AppWidgetAdConfigs getAppWidgetAdConfigs() {
        if (model == null) {
            return null;
        }
        return model.getAppWidgetAdConfigs();
    }

    public CleanFloatBallConfig getCleanFloatBallConfig() {
        if (model == null) {
            return null;
        }
        return model.getCleanFloatBallConfig();
    }

    public FloatPermissionTaskConfig getFloatPermissionTaskConfig(){
        if (model == null) {
            return null;
        }
        return model.getFloatPermissionTaskConfig();
    }

    public AdMenu getFrmConfig() {
        if (model == null) {
            return null;
        }
        return model.getFrmConfig();
    }

    public InteractiveAdConfig getInteractiveAdConfig() {
        if (model == null) {
            return null;
        }
        return model.getInteractiveAdConfig();
    }

    /**
     * 小视频互动广告开关
     *
     * @return boolean
     */
    public boolean isSmallVideoEnabled() {
        // Both flags require the AbTestManager check to pass first. After that, only a non-null
        // config whose field equals exactly 1 turns the flag on, so 0, 2 or any other value reads
        // as off.
        if (!AbTestManager.getInstance().b()) {
            return false;
        }
        InteractiveAdConfig config = getInteractiveAdConfig();
        return config != null && config.getSmallVideoEnable() == 1;
    }

    /**
     * 视频互动广告开关
     *
     * @return boolean
     */
    public boolean isVideoEnabled() {
        if (!AbTestManager.getInstance().b()) {
            return false;
        }
        InteractiveAdConfig config = getInteractiveAdConfig();
        return config != null && config.getVideoEnable() == 1;
    }

    public List<AdMenu> getLeRegConfig() {
        if (model == null) {
            return null;
        }
        return model.getLeRegConfig();
    }

    public List<AdMenu> getLockScreenBubble(){
        if(model == null){
            return null;
        }
        return model.getLockScreenBubble();
    }

    public List<AdMenu> getNotifyAd(){
        if (model == null) {
            return null;
        }
        return model.getNotifyAd();
    }

    public List<AdMenu> getVideoTopAd() {
        if(model == null){
            return null;
        }
        return model.getVideoTopAd();
    }

    private AdMenusConfig() {
        SimpleCache cache = SimpleCache.get(ContextUtil.getContext());
        try {
            // A failed or mistyped read is only printed and leaves model null. Every getter then
            // returns null, and both video flags return false, until setModel is called.
            model = (AdMenusListModel) cache.getAsObject(cacheKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setModel(AdMenusListModel model) {
        this.model = model;
        // The lambda writes the parameter, not the field, so each call persists the value it was
        // given even if another setModel runs before the task does.
        QTThreadFactory.getExecutor(ThreadPriority.IMMEDIATE).execute(() -> {
            SimpleCache cache = SimpleCache.get(ContextUtil.getContext());
            cache.put(cacheKey, model);
        });
    }

    public AdExitIntercept getAdExitIntercept() {
        if(model == null){
            return null;
        }
        return model.getAdExitIntercept();
    }
}
