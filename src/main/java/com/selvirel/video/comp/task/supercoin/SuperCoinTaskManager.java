package com.selvirel.video.comp.task.supercoin;

import com.norvarel.framework.router.Router;
import com.selvirel.sdk.user.model.CoinTask;
import com.selvirel.sdk.user.model.RegTaskResponse;
import com.selvirel.sdk.user.service.UserService;
import com.selvirel.util.ContextUtil;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.callback.SuperCoinListener;
import com.selvirel.video.api.task.callback.SuperCoinTaskActionListener;
import com.selvirel.video.api.task.task.GetTaskCoinListener;
import com.selvirel.video.comp.base.ComponentManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the super-coin task (task 6071): its entries get a click action that opens the super-coin
 * page, and the tip "立即领取" while the task runs. Listeners are kept by their toString() key.
 */
public class SuperCoinTaskManager {

    public static final String TASK_ID = "6071";

    private final Map<String, SuperCoinTaskActionListener> listeners = new LinkedHashMap<>();
    private final SuperCoinListener openPage = () -> Router.build("qkan://app/super_coin").go(ContextUtil.getContext());
    private boolean stopped;

    private static class Holder {
        static final SuperCoinTaskManager INSTANCE = new SuperCoinTaskManager();
    }

    public static SuperCoinTaskManager getInstance() {
        return Holder.INSTANCE;
    }

    public void addActionListener(SuperCoinTaskActionListener listener) {
        listeners.put(listener.toString(), listener);
    }

    public void removeActionListener(String key) {
        listeners.remove(key);
    }

    public void startTask() {
        stopped = false;
        refresh();
    }

    /**
     * Tells every entry that the task stopped.
     */
    public void stopTask() {
        stopped = true;
        for (SuperCoinTaskActionListener listener : new ArrayList<>(listeners.values())) {
            listener.onSuperCoinTaskDismiss();
        }
    }

    /**
     * Hands every entry the click action and the current tip; nothing while the task is stopped.
     */
    public void refresh() {
        if (stopped) {
            return;
        }
        for (SuperCoinTaskActionListener listener : new ArrayList<>(listeners.values())) {
            listener.onSuperCoinTaskReady(openPage);
            listener.onSuperCoinTaskStatusChanged(TASK_ID, "立即领取");
        }
    }

    /**
     * Looks up the daily-withdraw task whose id is given as token and claims its coins through
     * ITaskApi.getTaskCoin, then refreshes the entries.
     */
    public void completeTask(String token) {
        UserService.getRegTasks().enqueue(new Callback<RegTaskResponse>() {
            @Override
            public void onResponse(Call<RegTaskResponse> call, Response<RegTaskResponse> response) {
                if (!response.isSuccessful() || !response.body().success() || response.body().getData().getTaskList() == null) {
                    return;
                }
                for (CoinTask task : response.body().getData().getTaskList()) {
                    if (token.equals(task.getTaskId())) {
                        ComponentManager.getInstance().getApi(ITaskApi.class).getTaskCoin(task, new GetTaskCoinListener() {
                            @Override
                            public void onGetCoin(int coinAdd) {
                                refresh();
                            }

                            @Override
                            public void onGetCoinFailed() {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<RegTaskResponse> call, Throwable t) {
            }
        });
    }
}
