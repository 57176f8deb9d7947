package com.selvirel.sdk.util;

import com.google.gson.Gson;
import com.selvirel.sdk.DataResponse;
import com.selvirel.sdk.QkdApi;
import com.selvirel.sdk.config.AdMenuEvent;
import com.selvirel.sdk.config.AdMenusConfig;
import com.selvirel.sdk.config.ColdStartEvent;
import com.selvirel.sdk.config.model.ColdStartConfig;
import com.selvirel.util.SpUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import statistic.report.Report;

/**
 * Holds the cold-start config: the copy cached by the last start until load() brings the backend's,
 * and the defaults of ColdStartConfig before any has come in.
 */
public class ColdStartCacheManager {

    private static final String KEY_CONFIG = "key_cold_start_config";

    private static class Holder {
        static final ColdStartCacheManager INSTANCE = new ColdStartCacheManager();
    }

    private volatile ColdStartConfig config;

    public static ColdStartCacheManager getInstance() {
        return Holder.INSTANCE;
    }

    private ColdStartCacheManager() {
        config = new Gson().fromJson(SpUtil.getString(KEY_CONFIG, ""), ColdStartConfig.class);
        if (config == null) {
            config = new ColdStartConfig();
        }
    }

    /**
     * Never null.
     */
    public ColdStartConfig getConfig() {
        return config;
    }

    public String getPushTags() {
        return config.getPushTags();
    }

    /**
     * Fetches the cold-start config. When it is in, it is kept and cached, its ad menus go to
     * AdMenusConfig with an AdMenuEvent, cold start is marked done and a ColdStartEvent is posted.
     */
    public void load() {
        QkdApi.getInstance().getService().getColdStartConfig().enqueue(new Callback<DataResponse<ColdStartConfig>>() {
            @Override
            public void onResponse(Call<DataResponse<ColdStartConfig>> call, Response<DataResponse<ColdStartConfig>> response) {
                DataResponse<ColdStartConfig> body = response.body();
                if (body == null || !body.success() || body.getData() == null) {
                    return;
                }
                config = body.getData();
                SpUtil.putString(KEY_CONFIG, new Gson().toJson(config));
                if (config.getAdMenus() != null) {
                    AdMenusConfig.getInstance().setModel(config.getAdMenus());
                    EventBus.getDefault().post(new AdMenuEvent());
                }
                Report.coldStarted = true;
                EventBus.getDefault().post(new ColdStartEvent());
            }

            @Override
            public void onFailure(Call<DataResponse<ColdStartConfig>> call, Throwable t) {
            }
        });
    }
}
