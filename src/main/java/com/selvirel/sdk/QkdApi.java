package com.selvirel.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selvirel.sdk.network.ApiService;
import com.selvirel.sdk.network.EMRequest;
import com.selvirel.sdk.user.UserEvent;
import com.selvirel.sdk.user.api.IUserApi;
import com.selvirel.sdk.user.model.CoinTasksResponse;
import com.selvirel.util.ContextUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's way to the backend. Requests run on a background thread; their results are posted on
 * the default EventBus as UserEvent from the main thread.
 * The base address is a setting read at the first request: the system property qkd.base_url, else
 * the value base_url of the SharedPreferences qkd_api.
 */
public class QkdApi {

    public static final String KEY_BASE_URL = "qkd.base_url";
    public static final String PREFS = "qkd_api";
    public static final String PREF_BASE_URL = "base_url";

    private static class Holder {
        static final QkdApi INSTANCE = new QkdApi();
    }

    private static class UserApiHolder {
        static final IUserApi INSTANCE = (IUserApi) Proxy.newProxyInstance(IUserApi.class.getClassLoader(),
                new Class[]{IUserApi.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(UserApiHolder.class, args);
                    }
                    EMRequest request = new EMRequest("user/" + method.getName());
                    for (int i = 0; args != null && i < args.length; i++) {
                        request.param("arg" + i, args[i]);
                    }
                    return request;
                });
    }

    private volatile Retrofit retrofit;
    private volatile ApiService service;
    private volatile String token;
    private volatile String apiParam;

    public static QkdApi getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The backend's user requests. Each call only builds an EMRequest, named after the method with
     * its arguments as arg0, arg1, ...; send() sends it.
     */
    public static IUserApi getUserApi() {
        return UserApiHolder.INSTANCE;
    }

    private QkdApi() {
    }

    /**
     * A retrofit service of the given interface on the base address. The client is made at the
     * first call; it sends the token and the api param with every request, reads and writes JSON
     * with snake_case names and hands answers to their callbacks on the main thread.
     */
    public <T> T create(Class<T> service) {
        if (retrofit == null) {
            synchronized (this) {
                if (retrofit == null) {
                    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        if (token != null) {
                            builder.header("token", token);
                        }
                        if (apiParam != null) {
                            builder.header("api_param", apiParam);
                        }
                        return chain.proceed(builder.build());
                    }).build();
                    Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    retrofit = new Retrofit.Builder()
                            .baseUrl(getBaseUrl())
                            .client(client)
                            .callbackExecutor(mainHandler::post)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();
                }
            }
        }
        return retrofit.create(service);
    }

    /**
     * The service of the network layer's own requests.
     */
    public ApiService getService() {
        if (service == null) {
            service = create(ApiService.class);
        }
        return service;
    }

    /**
     * The base address setting, ending in "/".
     */
    public static String getBaseUrl() {
        String url = System.getProperty(KEY_BASE_URL);
        if (url == null) {
            url = ContextUtil.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PREF_BASE_URL, null);
        }
        if (url == null) {
            throw new IllegalStateException("no backend address: set -D" + KEY_BASE_URL + " or " + PREFS + "/" + PREF_BASE_URL);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The signed-in member's token, sent with every request; null for the guest.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stores a value sent with every later request in the "api_param" header.
     */
    public void updateApiParam(String value) {
        this.apiParam = value;
    }

    /**
     * Posts UserEvent 172 with the DataResponse of the member's Level.
     */
    public void requestLevelInfo() {
        getService().getLevelInfo().enqueue(new EventCallback<>(UserEvent.TYPE.EVENT_172, null));
    }

    /**
     * Posts UserEvent 90 with the CoinTasksResponse; ext is the tag.
     */
    public void requestCoinTasks(String tag) {
        getService().getCoinTasks(tag).enqueue(new EventCallback<CoinTasksResponse>(UserEvent.TYPE.EVENT_90, tag));
    }

    /**
     * Posts UserEvent 81 with the CoinTasksResponse holding the member's coin balance and hour tasks.
     */
    public void requestUserTaskInfo() {
        getService().getUserTaskInfo().enqueue(new EventCallback<CoinTasksResponse>(UserEvent.TYPE.EVENT_81, null));
    }

    /**
     * Posts a UserEvent of the given type: success with the answer, or failure with no data.
     */
    private static class EventCallback<T> implements Callback<T> {

        private final int type;
        private final Object ext;

        EventCallback(int type, Object ext) {
            this.type = type;
            this.ext = ext;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            boolean success = response.isSuccessful() && response.body() != null;
            EventBus.getDefault().post(new UserEvent().set(type, success, response.body(), ext));
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            EventBus.getDefault().post(new UserEvent().set(type, false, null, ext));
        }
    }
}
