/*
 * Declares the backend's endpoints as a Retrofit interface, which QkdApi.create turns into calls.
 * QkdApi.getService keeps one instance and enqueues some of these calls, posting their answers as
 * UserEvents. Answers are DataResponse or its named subtypes, read by QkdApi's snake_case Gson, so
 * a field such as coinRate is matched to coin_rate.
 */
package com.selvirel.sdk.network;

import com.google.gson.JsonElement;
import com.selvirel.api.account.model.MemberInfo;
import com.selvirel.sdk.DataResponse;
import com.selvirel.sdk.config.model.ColdStartConfig;
import com.selvirel.sdk.user.model.CoinAddResponse;
import com.selvirel.sdk.user.model.CoinCompensate;
import com.selvirel.sdk.user.model.CoinTasksResponse;
import com.selvirel.sdk.user.model.ExtraCoinResponse;
import com.selvirel.sdk.user.model.Level;
import com.selvirel.sdk.user.model.QappTokenModel;
import com.selvirel.sdk.user.model.RegTaskResponse;
import com.selvirel.sdk.user.model.StartCoinTaskResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The backend's requests of the network layer, relative to the base address. The member is the one whose token
 * QkdApi sends in the "token" header.
 */
public interface ApiService {

    /**
     * Gson fills a ColdStartConfig whose fields start at their written defaults, so parts the
     * answer lacks keep those values.
     */
    @GET("config/cold_start")
    Call<DataResponse<ColdStartConfig>> getColdStartConfig();

    /**
     * The name goes as a query parameter even though this is a POST.
     */
    @POST("member/login")
    Call<DataResponse<MemberInfo>> login(@Query("name") String name);

    @GET("member/info")
    Call<DataResponse<MemberInfo>> getMemberInfo();

    /**
     * Binds a withdraw account of the member: type 1 WeChat, 2 phone, 3 Alipay.
     */
    @POST("member/bind")
    Call<DataResponse<Object>> bindAccount(@Query("type") int type);

    /**
     * Wrapped in a plain DataResponse, while the task calls below use the named subtypes.
     */
    @GET("user/level")
    Call<DataResponse<Level>> getLevelInfo();

    /**
     * The member's coin balance and hour tasks.
     */
    @GET("task/user_info")
    Call<CoinTasksResponse> getUserTaskInfo();

    /**
     * Retrofit leaves a null tag out of the query.
     */
    @GET("task/coin_tasks")
    Call<CoinTasksResponse> getCoinTasks(@Query("tag") String tag);

    @POST("task/start")
    Call<StartCoinTaskResponse> startCoinTask(@Query("task_id") String taskId);

    /**
     * Takes the same task_id given to startCoinTask, plus a key.
     */
    @POST("task/finish")
    Call<CoinAddResponse> finishCoinTask(@Query("task_id") String taskId, @Query("key") String key);

    @POST("task/claim")
    Call<CoinAddResponse> claimTaskCoin(@Query("task_id") String taskId);

    @POST("task/charge_claim")
    Call<CoinAddResponse> claimChargeCoin(@Query("stage") int stage);

    @GET("task/reg_tasks")
    Call<RegTaskResponse> getRegTasks();

    @GET("task/extra_coin")
    Call<ExtraCoinResponse> getExtraCoin();

    @GET("task/coin_compensate")
    Call<DataResponse<CoinCompensate>> getCoinCompensate();

    @GET("task/qapp_token")
    Call<DataResponse<QappTokenModel>> getQappToken();

    /**
     * Sends a built EMRequest.
     */
    @POST("{path}")
    Call<JsonElement> post(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> params);
}
