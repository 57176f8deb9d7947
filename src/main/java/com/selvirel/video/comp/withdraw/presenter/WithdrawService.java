/*
 * Retrofit interface whose calls are created by WithdrawPresenter.service(). The three GETs feed a
 * page load, the two form POSTs send a withdrawal or an exchange, and getProgress backs the
 * progress page.
 */
package com.selvirel.video.comp.withdraw.presenter;

import com.selvirel.sdk.DataResponse;
import com.selvirel.sdk.user.model.WithdrawBindModel;
import com.selvirel.sdk.user.model.WithdrawModel;
import com.selvirel.sdk.user.model.WithdrawPayIndexModel;
import com.selvirel.sdk.user.model.WithdrawSkuResponse;
import com.selvirel.video.comp.withdraw.model.WithdrawProgressModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The withdraw requests to the backend.
 */
public interface WithdrawService {

    @GET("withdraw/bind")
    Call<DataResponse<WithdrawBindModel>> getBindInfo();

    @GET("withdraw/pay_index")
    Call<DataResponse<WithdrawPayIndexModel>> getPayIndex();

    /**
     * Unlike the other calls, the sku list is not wrapped in DataResponse, so callers check
     * success on the response type itself.
     */
    @GET("withdraw/skus")
    Call<WithdrawSkuResponse> getSkus();

    @FormUrlEncoded
    @POST("withdraw/apply")
    Call<DataResponse<WithdrawModel>> withdraw(@Field("sku_id") String skuId);

    @FormUrlEncoded
    @POST("withdraw/exchange")
    Call<DataResponse<Object>> exchange(@Field("sku_id") String skuId, @Field("order_id") String orderId,
                                        @Field("ka_register_id") String kaRegisterId, @Field("is_normal") boolean isNormal,
                                        @Field("pay_type") String payType);

    /**
     * sku_id is sent as a query parameter, which Retrofit omits when the value is null.
     */
    @GET("withdraw/progress")
    Call<DataResponse<WithdrawProgressModel>> getProgress(@Query("sku_id") String skuId);
}
