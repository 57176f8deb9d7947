/*
 * Keeps the latest coin-task model in memory for the task pages. When first used, the singleton
 * registers with EventBus and requests the member's task info. onUserEvent stores the answer
 * through updateCoinTasks, which also passes it to the hour and charge sub-managers. Most getters
 * derive their result from that model's level-task list, and every refresh method issues the same
 * task-info request again. Started tasks keep a per-source key between start and finish, and three
 * side fetches store their results through the shared keep callback.
 */
package com.selvirel.video.comp.task.manager;

import android.app.Activity;

import com.norvarel.framework.router.Router;
import com.selvirel.sdk.DataResponse;
import com.selvirel.sdk.QkdApi;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.user.UserEvent;
import com.selvirel.sdk.user.model.CoinCompensate;
import com.selvirel.sdk.user.model.CoinTask;
import com.selvirel.sdk.user.model.CoinTasksModel;
import com.selvirel.sdk.user.model.CoinTasksResponse;
import com.selvirel.sdk.user.model.ExtraCoinResponse;
import com.selvirel.sdk.user.model.QappTokenModel;
import com.selvirel.sdk.user.service.UserService;
import com.selvirel.sdk.video.model.ReportInfo;
import com.selvirel.video.qkdbase.manager.coin.ChargeTaskManager;
import com.selvirel.video.qkdbase.manager.coin.HourTaskManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import statistic.report.ReportUtil;

/**
 * Holds the member's coin-task model (balance, level tasks, hour tasks) fetched from the backend, the
 * page and timer flags the task pages set, and the charge and hour sub-managers.
 */
public class CoinTaskManager {

    /**
     * Both sub-managers receive the same model as this class in updateCoinTasks.
     */
    private final ChargeTaskManager chargeTaskManager = new ChargeTaskManager();
    private final HourTaskManager hourTaskManager = new HourTaskManager();
    /**
     * Volatile so a read on another thread sees the latest model assigned; it is null until task
     * info is stored and again after resetCoinTasks.
     */
    private volatile CoinTasksModel coinTasksModel;
    private boolean taskListLoaded;
    private boolean taskTabVisible;
    private boolean videoPlaying;
    private boolean feedVisible;
    /**
     * Defaults to true, so startReadTimer runs the timer unless it was switched off first.
     */
    private boolean readTimerEnabled = true;
    private boolean readTimerRunning;
    private int taskEntrance;
    private int taskProgress;
    private boolean withdrawIntroPending;
    /**
     * Weak so holding it does not keep a finished activity alive.
     */
    private WeakReference<Activity> boundActivity;
    private ExtraCoinResponse.ExtraCoinModel extraCoinModel;
    private CoinCompensate coinCompensate;
    private QappTokenModel qappToken;
    /**
     * Maps a task source to the key of its start answer; completeTaskBySource takes the entry out.
     */
    private final Map<String, String> taskKeys = new HashMap<>();

    private static class Holder {
        /**
         * Built on the first getInstance through class initialization, which the JVM runs once
         * even with concurrent callers.
         */
        static final CoinTaskManager INSTANCE = new CoinTaskManager();
    }

    public static CoinTaskManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Subscribes to the task events and fetches the member's task info once.
     */
    private CoinTaskManager() {
        // Registering in the constructor makes the singleton a subscriber for its whole life;
        // loadCoinTasks takes no callback, so its result is not stored here directly.
        EventBus.getDefault().register(this);
        loadCoinTasks();
    }

    /**
     * Stores the task info of UserEvent 81 (before the pages read it, hence the priority) and restarts
     * the hour countdown from it. A reload of the level tasks (UserEvent 90 "leqiang", which follows
     * each level-task claim) fetches the task info again so the balance follows the claim.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onUserEvent(UserEvent event) {
        // Both the event and the response inside it must report success; otherwise the current
        // model stays.
        if (event.type == 81 && event.success && event.data instanceof CoinTasksResponse) {
            CoinTasksResponse response = (CoinTasksResponse) event.data;
            if (response.success()) {
                updateCoinTasks(response.getData(), false, false);
            }
        } else if (event.type == 90 && event.success && "leqiang".equals(event.ext)) {
            loadCoinTasks();
        }
    }

    public void updateCoinTasks(CoinTasksModel model, boolean coinAppear, boolean followFlag) {
        coinTasksModel = model;
        // Passing null clears the model and marks the list as not loaded.
        taskListLoaded = model != null;
        hourTaskManager.update(model);
        chargeTaskManager.update(model);
    }

    /**
     * A single task changed: the whole task info is fetched again.
     */
    public void updateCoinTask(CoinTask task) {
        refreshCoinTasks();
    }

    public CoinTasksModel getCoinTasksModel() {
        return coinTasksModel;
    }

    public int getCoinBalance() {
        return coinTasksModel == null ? 0 : coinTasksModel.getCoinBalance();
    }

    /**
     * Coins per yuan: the configured coin rate times 10000.
     */
    public float getCoinExchangeRate() {
        // The value from AbTestManager is raised to at least 1 first, e.g. 0 gives 10000 and 3
        // gives 30000.
        return Math.max(1, AbTestManager.getInstance().ea()) * 10000f;
    }

    public ChargeTaskManager getChargeTaskManager() {
        return chargeTaskManager;
    }

    public HourTaskManager getHourTaskManager() {
        return hourTaskManager;
    }

    private List<CoinTask> getTasks() {
        return coinTasksModel == null ? null : coinTasksModel.getLevelTasks();
    }

    public int getTaskCount() {
        List<CoinTask> tasks = getTasks();
        // Zero when no model or no level-task list is loaded.
        return tasks == null ? 0 : tasks.size();
    }

    public int getDoneTaskCount() {
        int count = 0;
        List<CoinTask> tasks = getTasks();
        if (tasks != null) {
            for (CoinTask task : tasks) {
                if (task.isDone()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Finds a task by its id; the source, action and md5 look-ups all use the task id.
     */
    public CoinTask getTaskBySource(String source) {
        List<CoinTask> tasks = getTasks();
        // A null source or a missing list gives null; with duplicate ids the first in list order
        // wins.
        if (tasks != null && source != null) {
            for (CoinTask task : tasks) {
                if (source.equals(task.getTaskId())) {
                    return task;
                }
            }
        }
        return null;
    }

    public CoinTask getTaskByAction(String action) {
        return getTaskBySource(action);
    }

    public CoinTask getTaskByMd5(String md5) {
        return getTaskBySource(md5);
    }

    public boolean hasTaskKey(String keyCode) {
        // True only when a level task has this id.
        return getTaskBySource(keyCode) != null;
    }

    /**
     * The first task not done yet, or null.
     */
    public CoinTask getNextTask() {
        List<CoinTask> tasks = getTasks();
        if (tasks != null) {
            for (CoinTask task : tasks) {
                if (!task.isDone()) {
                    return task;
                }
            }
        }
        return null;
    }

    public CoinTask getCurrentTask() {
        // Same result as getNextTask: the first level task in list order that is not done.
        return getNextTask();
    }

    /**
     * The first task whose coins wait to be claimed (status 2), or null.
     */
    public CoinTask getPendingTask() {
        List<CoinTask> tasks = getTasks();
        if (tasks != null) {
            for (CoinTask task : tasks) {
                // Done tasks are skipped even when their status is 2.
                if (!task.isDone() && task.getStatus() == 2) {
                    return task;
                }
            }
        }
        return null;
    }

    public boolean hasUnfinishedTask() {
        return getNextTask() != null;
    }

    public boolean isCoinTaskReady() {
        return getPendingTask() != null;
    }

    /**
     * Starts the task at the backend and keeps the key of the answer for completeTaskBySource.
     */
    public void startTaskBySource(String source) {
        // The key is stored only for a successful answer; if the start fails, completeTaskBySource
        // finds no key and just refreshes.
        UserService.requestStartCoinTask(source).enqueue(keep(data -> taskKeys.put(source, data.getKey())));
    }

    /**
     * Finishes a task started by startTaskBySource with its key, then fetches the task info again.
     */
    public void completeTaskBySource(String source) {
        // Removing the key first means it is sent once; a second call for the same source finds
        // none and only refreshes.
        String key = taskKeys.remove(source);
        if (key != null) {
            // The refresh follows only a successful finish answer; a failed finish leaves the
            // model as it was.
            UserService.requestFinishCoinTask(source, key).enqueue(keep(data -> refreshCoinTasks()));
        } else {
            refreshCoinTasks();
        }
    }

    public void loadCoinTasks() {
        // The model changes only when onUserEvent or updateCoinTasks receives data, not when this
        // request returns here.
        QkdApi.getInstance().requestUserTaskInfo();
    }

    public void refreshCoinTasks() {
        // refreshCoinTasks, refreshTaskStatus and refreshHourTask all issue this same request.
        loadCoinTasks();
    }

    public void refreshTaskStatus() {
        loadCoinTasks();
    }

    public void refreshHourTask() {
        loadCoinTasks();
    }

    public void resetCoinTasks() {
        // Clears the model, so each model-based getter falls back to 0, null or false.
        updateCoinTasks(null, false, false);
    }

    public boolean isTaskListLoaded() {
        return taskListLoaded;
    }

    public boolean isNewUser() {
        return coinTasksModel != null && coinTasksModel.isNewUser();
    }

    public boolean hasNewUserTask() {
        return coinTasksModel != null && coinTasksModel.hasNewUserTask();
    }

    public boolean isSignedToday() {
        // Signed means the model carries a check-in record at all; its content is not checked.
        return coinTasksModel != null && coinTasksModel.getCheckin() != null;
    }

    public boolean isTaskGuideShown() {
        // Tied to the same flag as isTaskListLoaded.
        return taskListLoaded;
    }

    public boolean isCoinBubbleEnabled() {
        return AbTestManager.getInstance().isCoinBubbleEnabled();
    }

    public boolean isReadTaskEnabled() {
        return AbTestManager.getInstance().isReadTaskEnabled();
    }

    public boolean isVideoTaskEnabled() {
        return AbTestManager.getInstance().isVideoTaskEnabled();
    }

    public boolean isCoinTaskEnabled() {
        return AbTestManager.getInstance().isCoinTaskEnabled();
    }

    public boolean hasReadReport() {
        return AbTestManager.getInstance().isReadReportEnabled();
    }

    public int getTaskSource() {
        // Returns the value last passed to setTaskEntrance, 0 until then.
        return taskEntrance;
    }

    public void setTaskTabVisible(boolean visible) {
        taskTabVisible = visible;
    }

    public void setVideoPlaying(boolean playing) {
        videoPlaying = playing;
    }

    public void setFeedVisible(boolean visible) {
        feedVisible = visible;
    }

    public void setTaskEntrance(int from) {
        taskEntrance = from;
    }

    public void setTaskProgress(int progress) {
        taskProgress = progress;
    }

    public void setReadTimerEnabled(boolean enabled) {
        readTimerEnabled = enabled;
    }

    public void startReadTimer() {
        // Runs only if the read timer is enabled; disabling it later does not stop a running
        // timer.
        readTimerRunning = readTimerEnabled;
    }

    public void stopReadTimer() {
        readTimerRunning = false;
    }

    public void reportTaskShow(String taskName, String cost, String score, int taskFrom) {
        reportTask("0", taskName, cost, score, taskFrom);
    }

    public void reportTaskClick(String taskName, String cost, String score, int taskFrom) {
        reportTask("1", taskName, cost, score, taskFrom);
    }

    /**
     * Reports a coin task shown (action "0") or clicked ("1").
     */
    private static void reportTask(String action, String taskName, String cost, String score, int taskFrom) {
        // taskFrom is sent as a string, cost goes in the duration field and score in the value
        // field.
        ReportUtil.reportCoinTask(ReportInfo.newInstance().setAction(action).setTitle(taskName).setDuration(cost)
                .setValue(score).setFrom(String.valueOf(taskFrom)));
    }

    public CoinCompensate getCoinCompensate() {
        return coinCompensate;
    }

    public void requestCoinCompensate() {
        // Readers get null until the first successful answer; a later failure keeps the previous
        // value.
        QkdApi.getInstance().getService().getCoinCompensate().enqueue(keep(data -> coinCompensate = data));
    }

    public ExtraCoinResponse.ExtraCoinModel getExtraCoinModel() {
        return extraCoinModel;
    }

    public void requestExtraCoin() {
        QkdApi.getInstance().getService().getExtraCoin().enqueue(keep(data -> extraCoinModel = data));
    }

    public QappTokenModel getQappToken() {
        return qappToken;
    }

    public void requestQappToken() {
        QkdApi.getInstance().getService().getQappToken().enqueue(keep(data -> qappToken = data));
    }

    private interface Keeper<T> {
        void keep(T data);
    }

    /**
     * A callback handing the data of a successful answer to the keeper; a refusal or a failure
     * keeps what was there.
     */
    private static <R extends DataResponse<T>, T> Callback<R> keep(Keeper<T> keeper) {
        return new Callback<R>() {
            @Override
            public void onResponse(Call<R> call, Response<R> response) {
                // body() is null for a non-2xx answer, so it is checked before success() is
                // called.
                if (response.body() != null && response.body().success()) {
                    keeper.keep(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<R> call, Throwable t) {
            }
        };
    }

    /**
     * Stops the timers when the app leaves.
     */
    public void onAppExit() {
        stopReadTimer();
    }

    public void bindActivity(Activity activity) {
        // A new call replaces the activity bound earlier.
        boundActivity = new WeakReference<>(activity);
    }

    /**
     * Opens the daily-withdraw task page.
     */
    public void openTaskPage(Activity activity, String sceneName, String taskId) {
        // Passes sceneName as "from" and taskId as "task_id" to the route, opened from the
        // caller's activity.
        Router.build("qkan://app/activity_reg_chat_tasks").with("from", sceneName).with("task_id", taskId).go(activity);
    }

    public boolean isWithdrawIntroPending() {
        return withdrawIntroPending;
    }

    public void setWithdrawIntroPending(boolean pending) {
        withdrawIntroPending = pending;
    }
}
