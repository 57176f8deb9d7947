/*
 * Sends requests through a WithdrawService built by ApiFactory and forwards results to the
 * WithdrawViewWrapper, checking isAlive before each callback. A load fires three requests at once.
 * Each Part stores its result in a shared field and counts down a shared counter, and the last one
 * to arrive calls onLoadDataSuccess. loadId ties each Part to the load that made it, so after
 * reset or a newer loadData the older answers are ignored. Withdraw and exchange are single
 * requests that answer with a success callback, or a failed callback carrying a message and a
 * code.
 */
package com.selvirel.video.comp.withdraw.presenter;

import com.selvirel.sdk.ApiFactory;
import com.selvirel.sdk.DataResponse;
import com.selvirel.sdk.user.model.WithdrawBindModel;
import com.selvirel.sdk.user.model.WithdrawModel;
import com.selvirel.sdk.user.model.WithdrawPayIndexModel;
import com.selvirel.sdk.user.model.WithdrawSkuResponse;
import com.selvirel.util.DLog;
import com.selvirel.video.comp.withdraw.view.WithdrawViewWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the withdraw page's requests and hands the answers to the view. A load asks for the bind state,
 * the pay index and the sku list at once and answers when all three have come back; a part that failed is
 * passed as null.
 */
public class WithdrawPresenter implements IWithdrawPresenter {

    private static final String TAG = "WithdrawPresenter";

    private final WithdrawViewWrapper view;
    private WithdrawBindModel bindModel;
    private WithdrawPayIndexModel payIndexModel;
    private WithdrawSkuResponse skuResponse;
    /**
     * Counts the loads, so answers of an older load are dropped.
     */
    private int loadId;
    /**
     * Answers still outstanding for the current load; loadData sets it and Part.done counts it
     * down, and the view is told when it reaches 0.
     */
    private int pending;

    public WithdrawPresenter(WithdrawViewWrapper view) {
        this.view = view;
    }

    public static WithdrawService service() {
        return ApiFactory.getInstance().create(WithdrawService.class);
    }

    @Override
    public WithdrawBindModel getBindModel() {
        return bindModel;
    }

    @Override
    public WithdrawPayIndexModel getPayIndexModel() {
        return payIndexModel;
    }

    @Override
    public void loadData() {
        // A new id makes the Parts of any earlier load stop at the id check in done, so their
        // answers neither overwrite the fields nor count down pending.
        final int id = ++loadId;
        // Must equal the number of requests enqueued below: a larger value would never reach 0,
        // and a smaller one would call the view before every field is set.
        pending = 3;
        WithdrawService service = service();
        service.getBindInfo().enqueue(new Part<DataResponse<WithdrawBindModel>>(id) {
            @Override
            void set(DataResponse<WithdrawBindModel> body) {
                // A null body (network failure or non-2xx) or an unsuccessful response leaves
                // bindModel null, replacing the previous load's value.
                bindModel = body != null && body.success() ? body.getData() : null;
            }
        });
        service.getPayIndex().enqueue(new Part<DataResponse<WithdrawPayIndexModel>>(id) {
            @Override
            void set(DataResponse<WithdrawPayIndexModel> body) {
                payIndexModel = body != null && body.success() ? body.getData() : null;
            }
        });
        service.getSkus().enqueue(new Part<WithdrawSkuResponse>(id) {
            @Override
            void set(WithdrawSkuResponse body) {
                // Kept whole rather than unwrapped, since getSkus returns WithdrawSkuResponse
                // itself and not a DataResponse.
                skuResponse = body != null && body.success() ? body : null;
            }
        });
    }

    @Override
    public void withdraw(String skuId) {
        service().withdraw(skuId).enqueue(new Callback<DataResponse<WithdrawModel>>() {
            @Override
            public void onResponse(Call<DataResponse<WithdrawModel>> call, Response<DataResponse<WithdrawModel>> response) {
                // Drops the answer once the host fragment is no longer added, so no view updates
                // run on a detached page.
                if (!view.isAlive()) {
                    return;
                }
                DataResponse<WithdrawModel> body = response.body();
                if (body != null && body.success()) {
                    view.onWithdrawSuccess(body.getData());
                } else {
                    // Without a body, the message is the generic network text and the code is the
                    // HTTP status, e.g. 500; with a body, both come from the server.
                    view.onWithdrawFailed(body != null ? body.getMessage() : "网络异常，请稍后重试", body != null ? body.getCode() : response.code());
                }
            }

            @Override
            public void onFailure(Call<DataResponse<WithdrawModel>> call, Throwable t) {
                if (view.isAlive()) {
                    // -1 marks a call that failed before any HTTP response arrived.
                    view.onWithdrawFailed("网络异常，请稍后重试", -1);
                }
            }
        });
    }

    @Override
    public void exchangeWithdraw(String skuId, String orderId, String kaRegisterId, boolean isNormal, boolean isAlipay) {
        // The boolean is sent as the pay_type field: "alipay" when true, "wx" otherwise.
        service().exchange(skuId, orderId, kaRegisterId, isNormal, isAlipay ? "alipay" : "wx").enqueue(new Callback<DataResponse<Object>>() {
            @Override
            public void onResponse(Call<DataResponse<Object>> call, Response<DataResponse<Object>> response) {
                if (!view.isAlive()) {
                    return;
                }
                DataResponse<Object> body = response.body();
                if (body != null && body.success()) {
                    view.onExchangeSuccess();
                } else {
                    view.onExchangeFailed(body != null ? body.getMessage() : "网络异常，请稍后重试", body != null ? body.getCode() : response.code());
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Object>> call, Throwable t) {
                if (view.isAlive()) {
                    view.onExchangeFailed("网络异常，请稍后重试", -1);
                }
            }
        });
    }

    @Override
    public void refreshBindInfo() {
        // Delegates entirely to the view; no request is sent here unless the page's onReload
        // override starts one.
        view.onReload();
    }

    @Override
    public void reset() {
        // Bumping loadId invalidates answers still in flight, so a load started before reset
        // cannot fill the cleared fields or reach the view.
        loadId++;
        bindModel = null;
        payIndexModel = null;
        skuResponse = null;
    }

    /**
     * One of the three answers of a load; the last one to come back hands all three to the view.
     */
    private abstract class Part<T> implements Callback<T> {
        private final int id;

        Part(int id) {
            this.id = id;
        }

        abstract void set(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Retrofit treats a non-2xx response as a response, not a failure; its body is null,
            // so set receives null exactly as on onFailure.
            done(response.body());
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            DLog.d(TAG, "load failed: " + t);
            done(null);
        }

        private void done(T body) {
            // Stale answer: a newer loadData or a reset has changed loadId since this Part was
            // made.
            if (id != loadId) {
                return;
            }
            set(body);
            // The count goes down even when the view is gone, but the view is only called while
            // alive. For example, as answers arrive pending goes 3, 2, 1, 0, and the third answer
            // hands over all fields, nulls included.
            if (--pending == 0 && view.isAlive()) {
                view.onLoadDataSuccess(bindModel, payIndexModel, skuResponse);
            }
        }
    }
}
