/*
 * Gson model for one ad menu entry in a BaseRecyclerViewAdapterHelper multi-type list; getItemType
 * always returns ITEM_TYPE_AD, so every AdMenu uses the same view type. The AD_TYPE constants are
 * listed for adType, and loginMode feeds the two login checks.
 */
package com.selvirel.sdk.user.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdMenu implements Serializable, MultiItemEntity {

    public static final int AD_TYPE_REWARD = 1; // 激励视频
    public static final int AD_TYPE_H5 = 2; // H5
    public static final int AD_TYPE_PULL_LIVE = 3; // 直播

    public static final int ITEM_TYPE_AD = 1; // MultiItemEntity 的条目类型


    /**
     * name, icon, key and label have no SerializedName, so Gson matches them to JSON keys of the
     * same names.
     */
    private String name;
    private String icon;
    private String key;
    @SerializedName("ad_task_id")
    private int adTaskId;
    @SerializedName("ad_type")
    private int adType;
    @SerializedName("jump_url")
    private String jumpUrl;
    /**
     * The initializer runs because Gson uses the class's implicit no-argument constructor, so an
     * entry without ad_dismiss_count keeps 1 rather than 0.
     */
    @SerializedName("ad_dismiss_count")
    private int adDismissCount = 1;
    /**
     * Has no setter and is read only through shouldLogin and shouldLoginInGuestModel.
     */
    @SerializedName("login_mode")
    private int loginMode;
    @SerializedName("float_icon")
    private String floatIcon;
    private String label;

    @Override
    public int getItemType() {
        return ITEM_TYPE_AD;
    }

    public int getAdDismissCount() {
        return adDismissCount;
    }

    public int getAdTaskId() {
        return adTaskId;
    }

    public int getAdType() {
        return adType;
    }

    public String getFloatIcon() {
        return floatIcon;
    }

    public String getIcon() {
        return icon;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public void setAdDismissCount(int adDismissCount) {
        this.adDismissCount = adDismissCount;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * True for any non-zero mode, including 2, so a guest-mode entry also passes this check.
     */
    public boolean shouldLogin() {
        return loginMode != 0;
    }

    /**
     * Only mode 2; with mode 1, shouldLogin is true but this returns false.
     */
    public boolean shouldLoginInGuestModel() {
        return loginMode == 2;
    }
}
