package com.selvirel.video.qkdbase.util;

import com.selvirel.sdk.ApiFactory;
import com.selvirel.sdk.DataResponse;
import com.selvirel.sdk.reg.RegEvent;
import com.selvirel.sdk.reg.RegService;
import com.selvirel.sdk.reg.model.RegOpenModel;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.comp.base.ComponentManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the red-packet open request and posts its result as a type-2 RegEvent. Between start and
 * stop it runs; stop cancels an open request still on its way.
 */
public class RpgNotifyUtil {

    public static final int EVENT_OPEN_REG = 2;

    private boolean started;
    private Call<DataResponse<RegOpenModel>> openCall;

    private static class Holder {
        static final RpgNotifyUtil INSTANCE = new RpgNotifyUtil();
    }

    public static RpgNotifyUtil getInstance() {
        return Holder.INSTANCE;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
        if (openCall != null) {
            openCall.cancel();
            openCall = null;
        }
    }

    /**
     * Sends the open request; while stopped it posts a failed result at once. The RegEvent carries tag as its ext, success when the backend answered
     * with success, and the RegOpenModel as data. A successful open changes the member's coins, so
     * the task info (balance) is refreshed too.
     */
    public void sendOpenReg(Object tag, int type) {
        if (!started) {
            post(false, null, tag);
            return;
        }
        openCall = ApiFactory.getInstance().create(RegService.class).openReg(type);
        openCall.enqueue(new Callback<DataResponse<RegOpenModel>>() {
            @Override
            public void onResponse(Call<DataResponse<RegOpenModel>> call, Response<DataResponse<RegOpenModel>> response) {
                DataResponse<RegOpenModel> body = response.body();
                boolean success = response.isSuccessful() && body != null && body.success();
                post(success, success ? body.getData() : null, tag);
                if (success) {
                    ComponentManager.getInstance().getApi(ITaskApi.class).refreshUserTaskInfo();
                }
            }

            @Override
            public void onFailure(Call<DataResponse<RegOpenModel>> call, Throwable t) {
                if (!call.isCanceled()) {
                    post(false, null, tag);
                }
            }
        });
    }

    private void post(boolean success, Object data, Object tag) {
        openCall = null;
        EventBus.getDefault().post(new RegEvent().set(EVENT_OPEN_REG, success, data, tag));
    }
}
