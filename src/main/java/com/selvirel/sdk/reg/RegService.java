package com.selvirel.sdk.reg;

import com.selvirel.sdk.DataResponse;
import com.selvirel.sdk.reg.model.RegOpenModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The red-packet requests of the backend.
 */
public interface RegService {

    /**
     * Opens a red packet for the signed-in member; the answer holds the coins added and the receivers.
     */
    @FormUrlEncoded
    @POST("reg/open")
    Call<DataResponse<RegOpenModel>> openReg(@Field("type") int type);
}
