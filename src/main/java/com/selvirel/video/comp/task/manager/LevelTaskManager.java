/*
 * Keeps the user's level and level coin-task list in memory, backed by a local cache, and claims
 * tasks when app events report them finished. On construction it registers on the default
 * EventBus, loads cached values asynchronously and may start a network fetch. Results arrive later
 * as UserEvent posts, which the handler stores and caches. Login, logout, cold start and
 * successful claims all go through requestTasks, which asks for both the level and the task list.
 * Local events map to task ids, which are looked up in the latest list and acted on only while the
 * task is not done.
 */
package com.selvirel.video.comp.task.manager;

import android.app.Activity;
import android.net.Uri;

import com.norvarel.framework.router.RouterUtil;
import com.selvirel.sdk.DataResponse;
import com.selvirel.sdk.QkdApi;
import com.selvirel.sdk.config.ColdStartEvent;
import com.selvirel.sdk.event.LocalEvent;
import com.selvirel.sdk.user.UserEvent;
import com.selvirel.sdk.user.model.CoinTask;
import com.selvirel.sdk.user.model.CoinTasksModel;
import com.selvirel.sdk.user.model.CoinTasksResponse;
import com.selvirel.sdk.user.model.Level;
import com.selvirel.util.SpUtil;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.task.GetTaskCoinListener;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.qkdbase.common.lifecycle.AppLifeBroker;
import com.selvirel.video.qkdbase.event.LoginOrLogoutEvent;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import statistic.report.Report;

public class LevelTaskManager {

    /**
     * Cache keys; the task key stores the whole CoinTasksModel, of which only the level task list
     * is kept in memory.
     */
    private static final String levelInfoKey = "level_info";
    private static final String levelTaskKey = "level_task";

    /**
     * True when the constructor itself started a fetch, so onColdStartEvent skips a second
     * request.
     */
    private volatile AtomicBoolean fetchStarted = new AtomicBoolean(false);
    /**
     * Written from cache callbacks and from the main-thread event handler, so volatile makes the
     * newest value visible to readers on any thread.
     */
    private volatile Level level;
    private volatile List<CoinTask> tasks;

    /**
     * The holder class is loaded on the first getInstance call, so the shared instance is created
     * lazily and once.
     */
    private static class InstanceHolder {

        public static final LevelTaskManager instance = new LevelTaskManager();
    }

    public LevelTaskManager() {
        EventBus.getDefault().register(this);
        // A cache read fills a field only while it is still null, so a network result stored first
        // is not overwritten by the older cached value.
        SpUtil.getObjectAsync(levelTaskKey, CoinTasksModel.class, false, coinTasksModel -> {
            if (tasks == null && coinTasksModel != null) {
                tasks = coinTasksModel.getLevelTasks();
            }
        });
        SpUtil.getObjectAsync(levelInfoKey, Level.class, false, value -> {
            if (level == null) {
                level = value;
            }
        });
        // If Report.coldStarted is already set, the fetch starts here and fetchStarted records it.
        if (Report.coldStarted) {
            fetchStarted.set(true);
            requestTasks();
        }
    }

    public static LevelTaskManager getInstance() {
        return InstanceHolder.instance;
    }

    public Level getLevel() {
        return level;
    }

    public List<CoinTask> getTasks() {
        return tasks;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColdStartEvent(ColdStartEvent event) {
        if (!fetchStarted.get()) {
            requestTasks();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalEvent(LocalEvent event) {
        // Types 11 to 13 each claim one fixed task id. Type 14 claims task 15005 only when its
        // jump URL contains the event's extra text. Type 15 opens that same task's page instead of
        // claiming it.
        switch (event.type) {
            case 11:
                CoinTask taskPay = findTask("15002");
                executeTask(taskPay);
                break;
            case 12:
                CoinTask taskShare = findTask("15003");
                executeTask(taskShare);
                break;
            case 13:
                CoinTask taskAuth = findTask("15004");
                executeTask(taskAuth);
                break;
            case 14:
                CoinTask taskJoinGroup = findTask("15005");
                if (taskJoinGroup != null) {
                    String joinGroupUrl = taskJoinGroup.getJumpUrl();
                    if (joinGroupUrl.contains((CharSequence) event.ext)) {
                        executeTask(taskJoinGroup);
                    }
                }
                break;

            case 15:
                CoinTask coinTask = findTask("15005");
                if (coinTask != null && !coinTask.isDone()) {
                    // Navigation needs a live activity; when none is on top or it is finishing,
                    // the event is dropped.
                    Activity context = AppLifeBroker.getInstance().getTopActivity();
                    if (context != null && !context.isFinishing()) {
                        RouterUtil.openSpecifiedPage(context, Uri.parse(coinTask.getJumpUrl()));
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOrLogoutEvent(LoginOrLogoutEvent event) {
        switch (event.type) {
            case 0:
            case 1:
                requestTasks();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        switch (event.type) {
            // coin task list
            case 90:
                // Only results tagged "leqiang" are taken, matching the argument requestTasks
                // passes.
                if (event.success && "leqiang".equals(event.ext)) {
                    CoinTasksResponse response = (CoinTasksResponse) event.data;
                    if (response.success()) {
                        // The full model is cached in the shape the constructor reads back with
                        // CoinTasksModel.class.
                        SpUtil.putObject(levelTaskKey, response.getData());
                        tasks = response.getData().getLevelTasks();
                    }
                }
                break;
            // level info
            case 172:
                if (event.success) {
                    DataResponse<Level> response = (DataResponse<Level>) event.data;
                    if (response.success()) {
                        level = response.getData();
                        SpUtil.putObject(levelInfoKey, level);
                    }
                }
                break;
        }
    }

    public void requestTasks() {
        QkdApi.getInstance().requestLevelInfo();
        QkdApi.getInstance().requestCoinTasks("leqiang");
    }

    /**
     * Linear scan that returns the first task whose id equals taskId, or null when the list is not
     * loaded or has no match.
     */
    private CoinTask findTask(String taskId) {
        if (tasks != null) {
            for (CoinTask task : tasks) {
                if (task.getTaskId().equals(taskId)) {
                    return task;
                }
            }
        }
        return null;
    }

    private void executeTask(CoinTask coinTask) {
        if (coinTask != null && !coinTask.isDone()) {
            // A successful claim refetches level and tasks, so the claimed task comes back marked
            // done and is not claimed again; a failed claim changes nothing.
            ComponentManager.getInstance().getApi(ITaskApi.class).getTaskCoin(coinTask, new GetTaskCoinListener() {

                @Override
                public void onGetCoin(int coin) {
                    getInstance().requestTasks();
                }

                @Override
                public void onGetCoinFailed() {
                }
            });
        }
    }
}
