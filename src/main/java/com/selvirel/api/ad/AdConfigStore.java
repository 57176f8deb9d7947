package com.selvirel.api.ad;

import com.selvirel.sdk.config.model.AdListModel2;

/**
 * The ad slot lists by ad key.
 */
public interface AdConfigStore {

    AdListModel2 getAdListModel(String adKey);
}
