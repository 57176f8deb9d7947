package com.selvirel.sdk.network;

import com.google.gson.JsonElement;
import com.selvirel.sdk.QkdApi;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A built backend request that is not sent yet: a path under the base address and its form
 * parameters. send() posts it; the answer is not read.
 */
public class EMRequest {

    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();

    public EMRequest(String path) {
        this.path = path;
    }

    public EMRequest param(String name, Object value) {
        params.put(name, String.valueOf(value));
        return this;
    }

    public String getPath() {
        return path;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Posts the request on a background thread.
     */
    public void send() {
        QkdApi.getInstance().getService().post(path, params).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }
}
