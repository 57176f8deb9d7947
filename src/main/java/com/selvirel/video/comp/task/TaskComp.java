/*
 * Implements the task component's ITaskApi mostly by forwarding each call to shared singletons.
 * These are CoinTaskManager with its charge and hour sub-managers, SuperCoinTaskManager,
 * TimerExtTaskManager, OnlineRedPacketManager and LevelTaskManager, plus AbTestManager switches
 * and permission helpers. The class keeps no state of its own, so every answer reflects whatever
 * those singletons currently hold. init should run first: it creates the coin and level managers
 * and registers action 1001, whose handler claims the hour task's coins and then refreshes the
 * hour task. getTaskCoin and claimHourTask are the only places that chain asynchronous UserService
 * calls here. They report outcomes through GetTaskCoinListener and EventBus.
 */
package com.selvirel.video.comp.task;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.norvarel.framework.router.RouterUtil;
import com.norvarel.qukan.web.api.model.ApiRequest;
import com.selvirel.product.AppType;
import com.selvirel.sdk.AppKeyConstants;
import com.selvirel.sdk.QkdApi;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.event.LocalEvent;
import com.selvirel.sdk.user.model.CoinAddResponse;
import com.selvirel.sdk.user.model.CoinCompensate;
import com.selvirel.sdk.user.model.CoinTask;
import com.selvirel.sdk.user.model.CoinTasksModel;
import com.selvirel.sdk.user.model.ExtraCoinResponse;
import com.selvirel.sdk.user.model.HourTask;
import com.selvirel.sdk.user.model.Level;
import com.selvirel.sdk.user.model.QappTokenModel;
import com.selvirel.sdk.user.model.StartCoinTaskResponse;
import com.selvirel.sdk.user.service.UserService;
import com.selvirel.sdk.util.HandleActionManager;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.callback.ChargeListener;
import com.selvirel.video.api.task.callback.SuperCoinTaskActionListener;
import com.selvirel.video.api.task.hour.HourTaskCountDownListener;
import com.selvirel.video.api.task.task.GetTaskCoinListener;
import com.selvirel.video.api.task.task.ICoinTaskPresenter;
import com.selvirel.video.api.task.tasklist.CoinTaskSpecialItemNewListener;
import com.selvirel.video.api.task.tasklist.ICardsTaskView;
import com.selvirel.video.api.task.tasklist.ICoinTaskAdapter;
import com.selvirel.video.api.task.tasklist.ITaskListPresenter;
import com.selvirel.video.api.task.tasklist.ITaskListView;
import com.selvirel.video.comp.api.BaseComponent;
import com.selvirel.video.comp.task.bubble.HourCoinBubbleManager;
import com.selvirel.video.comp.task.bubble.IHourCoinBubbleManager;
import com.selvirel.video.comp.task.bubble.IVideoCoinBubbleManager;
import com.selvirel.video.comp.task.bubble.VideoCoinBubbleManager;
import com.selvirel.video.comp.task.fragment.PersonFragment;
import com.selvirel.video.comp.task.manager.CoinTaskManager;
import com.selvirel.video.comp.task.manager.LevelTaskManager;
import com.selvirel.video.comp.task.supercoin.SuperCoinTaskManager;
import com.selvirel.video.comp.task.tasklist.TaskListPresenter;
import com.selvirel.video.comp.task.timerext.TimerExtTaskActivity;
import com.selvirel.video.comp.task.timerext.TimerExtTaskManager;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.selvirel.video.qkdbase.event.TaskStatusEvent;
import com.selvirel.video.qkdbase.manager.coin.ChargeTaskManager;
import com.selvirel.video.qkdbase.manager.coin.HourTaskManager;
import com.selvirel.video.qkdbase.manager.coin.OnlineRedPacketManager;
import com.selvirel.video.qkdbase.util.AppSettingPermissionHelper;
import com.selvirel.video.qkdbase.util.ChangeSizeManager;
import com.selvirel.video.qkdbase.util.CoinTaskUtil;
import com.selvirel.video.qkdbase.util.OperationWriteCalendarManager;
import com.selvirel.video.qkduser.view.adapter.CoinTaskAdapter;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declares no fields, so separate instances behave identically and share all task state through
 * the manager singletons.
 */
public class TaskComp extends BaseComponent implements ITaskApi {

    @Override
    public void init(Application app) {
        // The returned instance is discarded; the call only ensures the coin task manager exists
        // before any ITaskApi method or registered action reaches it.
        CoinTaskManager.getInstance();
        // The level manager is created eagerly only for the REG app type, although getLevel still
        // calls LevelTaskManager.getInstance for every app type.
        if (AppKeyConstants.appType == AppType.REG) {
            LevelTaskManager.getInstance();
        }
        // The lambda ignores the action's arguments, so every dispatch of action 1001 triggers the
        // same claim for the hour task currently in the cached task model.
        HandleActionManager.getInstance().registerAction(1001, args -> claimHourTask());
    }

    /**
     * Action 1001: claims the hour task's coins at the backend, then fetches the task info (hour
     * task and balance) again.
     */
    private void claimHourTask() {
        // The task id is read from the cached CoinTasksModel at the moment the action fires and is
        // sent as a string, which is the form UserService takes for task ids.
        UserService.requestTaskCoin(String.valueOf(getHourTask().getTaskId())).enqueue(new Callback<CoinAddResponse>() {
            @Override
            public void onResponse(Call<CoinAddResponse> call, Response<CoinAddResponse> response) {
                // The refresh runs for any HTTP response, successful or not, so the cached hour
                // task and balance are fetched again after either outcome; only a transport
                // failure leaves them as they were.
                refreshHourTask();
            }

            // A network failure is ignored here: there is no listener to notify and no refresh, so
            // the UI keeps showing the pre-claim hour task until something else refreshes it.
            @Override
            public void onFailure(Call<CoinAddResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public ICoinTaskAdapter createCoinTaskAdapter(View coinStartTaskView, View[] coinTaskSingleViews, View[] coinTaskMultiViews,
                              View[] coinTaskNewUserViews, ICardsTaskView[] cardsTaskViews,
                              CoinTaskSpecialItemNewListener specialItemNewListener, int taskFrom) {
        // The adapter receives the caller's views unchanged; taskFrom is passed through so the
        // adapter can tell which entry point created it.
        return new CoinTaskAdapter(coinStartTaskView, coinTaskSingleViews, coinTaskMultiViews,
                coinTaskNewUserViews, cardsTaskViews, specialItemNewListener, taskFrom);
    }

    @Override
    public ITaskListPresenter createTaskListPresenter(Fragment fragment, ITaskListView iTaskListView, ICoinTaskPresenter iCoinTaskPresenter) {
        // The fragment is cast to BaseFragment, so callers must pass a BaseFragment subclass or
        // this throws ClassCastException.
        return new TaskListPresenter((BaseFragment) fragment, iTaskListView, iCoinTaskPresenter);
    }

    @Override
    public void updateCoinTasks(CoinTasksModel coinTasksModel, boolean coinAppear, boolean followFlag) {
        // The two flags are passed through untouched; CoinTaskManager decides how they affect the
        // stored model.
        CoinTaskManager.getInstance().updateCoinTasks(coinTasksModel, coinAppear, followFlag);
    }

    @Override
    public void updateCoinTask(CoinTask task) {
        CoinTaskManager.getInstance().updateCoinTask(task);
    }

    @Override
    public int getCoinBalance() {
        return CoinTaskManager.getInstance().getCoinBalance();
    }

    @Override
    public float getCoinExchangeRate() {
        return CoinTaskManager.getInstance().getCoinExchangeRate();
    }

    @Override
    public long getChargeTime() {
        // The charge sub-manager can be null, so this and the other charge getters fall back to 0
        // or false instead of reaching into a missing manager.
        ChargeTaskManager chargeTaskManager = CoinTaskManager.getInstance().getChargeTaskManager();
        if (chargeTaskManager != null) {
            return chargeTaskManager.getChargeTime();
        }
        return 0;
    }

    @Override
    public int getChargeStage() {
        ChargeTaskManager chargeTaskManager = CoinTaskManager.getInstance().getChargeTaskManager();
        if (chargeTaskManager != null) {
            return chargeTaskManager.getChargeStage();
        }
        return 0;
    }

    @Override
    public void completeSuperCoinTask(String token) {
        // The token is handed to the super coin manager, which completes whichever task it is
        // currently tracking.
        SuperCoinTaskManager.getInstance().completeTask(token);
    }

    @Override
    public int getChargeCoin() {
        ChargeTaskManager chargeTaskManager = CoinTaskManager.getInstance().getChargeTaskManager();
        if (chargeTaskManager != null) {
            return chargeTaskManager.getChargeCoin();
        }
        return 0;
    }

    @Override
    public void startChargeTask() {
        // With no charge manager this is a silent no-op; callers get no signal that the charge
        // task did not start.
        ChargeTaskManager chargeTaskManager = CoinTaskManager.getInstance().getChargeTaskManager();
        if (chargeTaskManager != null) {
            chargeTaskManager.startChargeTask();
        }
    }

    @Override
    public int getDoneTaskCount() {
        return CoinTaskManager.getInstance().getDoneTaskCount();
    }

    @Override
    public CoinCompensate getCoinCompensate() {
        return CoinTaskManager.getInstance().getCoinCompensate();
    }

    @Override
    public void registerSuperCoinTaskActionListener(SuperCoinTaskActionListener listener) {
        SuperCoinTaskManager.getInstance().addActionListener(listener);
    }

    @Override
    public void startSuperCoinTask() {
        SuperCoinTaskManager.getInstance().startTask();
    }

    @Override
    public void stopSuperCoinTask() {
        SuperCoinTaskManager.getInstance().stopTask();
    }

    @Override
    public boolean isReadTaskEnabled() {
        return CoinTaskManager.getInstance().isReadTaskEnabled();
    }

    @Override
    public boolean hasReadReport() {
        return CoinTaskManager.getInstance().hasReadReport();
    }

    @Override
    public boolean isTimerExtTaskRunning() {
        // The AB switch is checked first, so with the timer extension disabled this reports not
        // running even if the manager's own flag is still set.
        if (AbTestManager.getInstance().isTimerExtTaskEnabled() && TimerExtTaskManager.getInstance().isRunning()) {
            return true;
        }
        return false;
    }

    @Override
    public void stopTimerExtTask() {
        // Stop and start are both gated on the same AB switch, so toggling the switch off while a
        // timer runs leaves that timer untouched by these calls.
        if (AbTestManager.getInstance().isTimerExtTaskEnabled()) {
            TimerExtTaskManager.getInstance().stop();
        }
    }

    @Override
    public void startTimerExtTask() {
        if (AbTestManager.getInstance().isTimerExtTaskEnabled()) {
            TimerExtTaskManager.getInstance().start();
        }
    }

    @Override
    public void openTimerExtTask(Context mContext) {
        // A null context returns before the AB switch is read, so nothing is started and no
        // exception is thrown.
        if (mContext == null) {
            return;
        }
        if (AbTestManager.getInstance().isTimerExtTaskEnabled()) {
            // The activity is launched from whatever context the caller passes; no extras are
            // added, so TimerExtTaskActivity must read its state from TimerExtTaskManager.
            Intent intent = new Intent(mContext, TimerExtTaskActivity.class);
            mContext.startActivity(intent);
        }
    }

    @Override
    public boolean isTimerExtTaskFinished() {
        if (AbTestManager.getInstance().isTimerExtTaskEnabled() && TimerExtTaskManager.getInstance().isFinished()) {
            return true;
        }
        return false;
    }

    @Override
    public int getCoinTaskStyle() {
        // Style values come straight from the AB configuration; the component applies no default
        // or range check of its own.
        return AbTestManager.getInstance().getCoinTaskStyle();
    }

    @Override
    public int getTaskListStyle(int taskFrom) {
        return AbTestManager.getInstance().getTaskListStyle(taskFrom);
    }

    @Override
    public boolean hasOverlayPermission() {
        return AppSettingPermissionHelper.hasOverlayPermission();
    }

    @Override
    public boolean hasNotificationPermission() {
        return AppSettingPermissionHelper.hasNotificationPermission();
    }

    @Override
    public boolean hasAutoStartPermission() {
        return AppSettingPermissionHelper.hasAutoStartPermission();
    }

    @Override
    public boolean hasCalendarPermission(Context context) {
        // Unlike the other permission checks this one needs a context, which is passed on to the
        // calendar helper.
        return OperationWriteCalendarManager.hasCalendarPermission(context);
    }

    @Override
    public void removeChargeListener(ChargeListener listener) {
        CoinTaskManager.getInstance().getChargeTaskManager().removeChargeListener(listener);
    }

    @Override
    public boolean isHourTaskCountingDown() {
        HourTaskManager hourTaskManager = CoinTaskManager.getInstance().getHourTaskManager();
        // Reports false both when no hour manager exists and when one exists but is not counting
        // down.
        return hourTaskManager != null && hourTaskManager.isCountingDown();
    }

    @Override
    public void loadCoinTasks() {
        CoinTaskManager.getInstance().loadCoinTasks();
    }

    @Override
    public boolean isNewUser() {
        return CoinTaskManager.getInstance().isNewUser();
    }

    @Override
    public boolean isTaskListLoaded() {
        return CoinTaskManager.getInstance().isTaskListLoaded();
    }

    @Override
    public void setTaskTabVisible(boolean flag) {
        CoinTaskManager.getInstance().setTaskTabVisible(flag);
    }

    @Override
    public void startReadTimer() {
        CoinTaskManager.getInstance().startReadTimer();
    }

    @Override
    public void setVideoPlaying(boolean flag) {
        CoinTaskManager.getInstance().setVideoPlaying(flag);
    }

    @Override
    public void stopReadTimer() {
        CoinTaskManager.getInstance().stopReadTimer();
    }

    @Override
    public void setTaskEntrance(int from) {
        CoinTaskManager.getInstance().setTaskEntrance(from);
    }

    @Override
    public void setTaskProgress(int progress) {
        CoinTaskManager.getInstance().setTaskProgress(progress);
    }

    @Override
    public void refreshTaskStatus() {
        CoinTaskManager.getInstance().refreshTaskStatus();
    }

    @Override
    public void setReadTimerEnabled(boolean flag) {
        CoinTaskManager.getInstance().setReadTimerEnabled(flag);
    }

    @Override
    public void setFeedVisible(boolean flag) {
        CoinTaskManager.getInstance().setFeedVisible(flag);
    }

    @Override
    public CoinTask getTaskBySource(String source) {
        return CoinTaskManager.getInstance().getTaskBySource(source);
    }

    @Override
    public CoinTask getTaskByAction(String action) {
        return CoinTaskManager.getInstance().getTaskByAction(action);
    }

    @Override
    public CoinTask getTaskByMd5(String mD5Code) {
        return CoinTaskManager.getInstance().getTaskByMd5(mD5Code);
    }

    @Override
    public void startTaskBySource(String source) {
        CoinTaskManager.getInstance().startTaskBySource(source);
    }

    @Override
    public void addChargeListener(ChargeListener listener) {
        // Charge listeners are attached to the charge sub-manager obtained from CoinTaskManager at
        // call time.
        CoinTaskManager.getInstance().getChargeTaskManager().addChargeListener(listener);
    }

    @Override
    public CoinTask getNextTask() {
        return CoinTaskManager.getInstance().getNextTask();
    }

    @Override
    public CoinTask getCurrentTask() {
        return CoinTaskManager.getInstance().getCurrentTask();
    }

    @Override
    public void reportTaskShow(String taskName, String cost, String score, int taskFrom) {
        CoinTaskManager.getInstance().reportTaskShow(taskName, cost, score, taskFrom);
    }

    @Override
    public void reportTaskClick(String taskName, String cost, String score, int taskFrom) {
        CoinTaskManager.getInstance().reportTaskClick(taskName, cost, score, taskFrom);
    }

    @Override
    public void completeTaskBySource(String source) {
        CoinTaskManager.getInstance().completeTaskBySource(source);
    }

    @Override
    public IHourCoinBubbleManager createHourCoinBubbleManager() {
        return new HourCoinBubbleManager();
    }

    @Override
    public IVideoCoinBubbleManager createVideoCoinBubbleManager() {
        return new VideoCoinBubbleManager();
    }

    @Override
    public CoinTask getPendingTask() {
        return CoinTaskManager.getInstance().getPendingTask();
    }

    @Override
    public boolean hasUnfinishedTask() {
        return CoinTaskManager.getInstance().hasUnfinishedTask();
    }

    @Override
    public boolean isPersonPageShown() {
        // Reads a static flag that PersonFragment maintains itself, so the answer does not depend
        // on any task manager.
        return PersonFragment.isPersonPageShown;
    }

    @Override
    public boolean hasNewUserTask() {
        return CoinTaskManager.getInstance().hasNewUserTask();
    }

    @Override
    public boolean isCoinTaskReady() {
        return CoinTaskManager.getInstance().isCoinTaskReady();
    }

    @Override
    public boolean isSignedToday() {
        return CoinTaskManager.getInstance().isSignedToday();
    }

    @Override
    public boolean isTaskGuideShown() {
        return CoinTaskManager.getInstance().isTaskGuideShown();
    }

    @Override
    public boolean isChargeTaskEnabled() {
        ChargeTaskManager chargeTaskManager = CoinTaskManager.getInstance().getChargeTaskManager();
        if (chargeTaskManager != null) {
            return chargeTaskManager.isChargeTaskEnabled();
        }
        return false;
    }

    @Override
    public boolean isChargeTaskAvailable() {
        ChargeTaskManager chargeTaskManager = CoinTaskManager.getInstance().getChargeTaskManager();
        if (chargeTaskManager != null) {
            return chargeTaskManager.isChargeTaskAvailable();
        }
        return false;
    }

    @Override
    public boolean isChargeTaskCompleted() {
        ChargeTaskManager chargeTaskManager = CoinTaskManager.getInstance().getChargeTaskManager();
        if (chargeTaskManager != null) {
            return chargeTaskManager.isChargeTaskCompleted();
        }
        return false;
    }

    @Override
    public boolean isCoinBubbleEnabled() {
        return CoinTaskManager.getInstance().isCoinBubbleEnabled();
    }

    @Override
    public void resetCoinTasks() {
        CoinTaskManager.getInstance().resetCoinTasks();
    }

    @Override
    public boolean isLargeSize() {
        return ChangeSizeManager.getInstance().isLargeSize();
    }

    @Override
    public Level getLevel() {
        return LevelTaskManager.getInstance().getLevel();
    }

    @Override
    public boolean isNewTaskStyleEnabled() {
        return AbTestManager.getInstance().isNewTaskStyleEnabled();
    }

    @Override
    public void refreshCoinTasks() {
        CoinTaskManager.getInstance().refreshCoinTasks();
    }

    @Override
    public void requestQappToken() {
        CoinTaskManager.getInstance().requestQappToken();
    }

    @Override
    public ExtraCoinResponse.ExtraCoinModel getExtraCoinModel() {
        return CoinTaskManager.getInstance().getExtraCoinModel();
    }

    @Override
    public void requestExtraCoin() {
        CoinTaskManager.getInstance().requestExtraCoin();
    }

    @Override
    public void requestCoinCompensate() {
        CoinTaskManager.getInstance().requestCoinCompensate();
    }

    @Override
    public void onAppExit() {
        CoinTaskManager.getInstance().onAppExit();
    }

    @Override
    public boolean hasTaskKey(String keyCode) {
        return CoinTaskManager.getInstance().hasTaskKey(keyCode);
    }

    @Override
    public HourTask findHourTask(CoinTasksModel payLoad) {
        // These hour-task helpers are static and examine the model passed in, not the cached one,
        // so callers can check a freshly loaded payload before it is stored.
        return HourTaskManager.findHourTask(payLoad);
    }

    @Override
    public QappTokenModel getQappToken() {
        return CoinTaskManager.getInstance().getQappToken();
    }

    @Override
    public boolean isHourTaskEnabled() {
        HourTaskManager hourTaskManager = CoinTaskManager.getInstance().getHourTaskManager();
        if (hourTaskManager != null) {
            // The instance only gates the answer: with no hour manager the result is false,
            // otherwise the static HourTaskManager.isHourTaskEnabled decides.
            return HourTaskManager.isHourTaskEnabled();
        }
        return false;
    }

    @Override
    public long getHourTaskRemainingTime() {
        HourTaskManager hourTaskManager = CoinTaskManager.getInstance().getHourTaskManager();
        if (hourTaskManager != null) {
            // Falls back to 0 when there is no hour manager, which canReceiveHourTask treats as
            // the countdown being over.
            return hourTaskManager.getRemainingTime();
        }
        return 0;
    }

    @Override
    public boolean isHourTaskFinished(CoinTasksModel payLoad) {
        return HourTaskManager.isHourTaskFinished(payLoad);
    }

    @Override
    public boolean hasHourTask(CoinTasksModel payLoad) {
        return HourTaskManager.hasHourTask(payLoad);
    }

    @Override
    public void startOnlineRedPacket() {
        // Online red packet calls go to their own singleton, separate from the hour manager
        // reached through CoinTaskManager.
        OnlineRedPacketManager.getInstance().start();
    }

    @Override
    public boolean isOnlineRedPacketAvailable() {
        return OnlineRedPacketManager.getInstance().isAvailable();
    }

    @Override
    public void addOnlineRedPacketListener(HourTaskCountDownListener listener) {
        OnlineRedPacketManager.getInstance().addCountDownListener(listener);
    }

    @Override
    public boolean isTaskPage(String url, String taskHost) {
        // An empty or null url or host returns false before any parsing is done.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(taskHost)) {
            return false;
        }
        // The url is resolved through the router's page table; it counts as a task page only when
        // a segue is found and its destClass equals taskHost exactly, so a null segue or a
        // differently cased name gives false.
        ApiRequest.PageSegue pageSegue = RouterUtil.getSpecifiedPage(Uri.parse(url));
        if (pageSegue != null && taskHost.equals(pageSegue.destClass)) {
            return true;
        }
        return false;
    }

    @Override
    public void removeOnlineRedPacketListener(HourTaskCountDownListener listener) {
        OnlineRedPacketManager.getInstance().removeCountDownListener(listener);
    }

    @Override
    public HourTask getOnlineRedPacketTask() {
        return OnlineRedPacketManager.getInstance().getHourTask();
    }

    @Override
    public void bindActivity(Activity activity) {
        // The activity is handed to CoinTaskManager, which uses it for later UI work such as
        // opening task pages.
        CoinTaskManager.getInstance().bindActivity(activity);
    }

    @Override
    public void addHourTaskCountDownListener(HourTaskCountDownListener listener) {
        HourTaskManager hourTaskManager = CoinTaskManager.getInstance().getHourTaskManager();
        if (hourTaskManager != null) {
            hourTaskManager.addCountDownListener(listener);
        }
    }

    @Override
    public void removeHourTaskCountDownListener(HourTaskCountDownListener listener) {
        HourTaskManager hourTaskManager = CoinTaskManager.getInstance().getHourTaskManager();
        if (hourTaskManager != null) {
            hourTaskManager.removeCountDownListener(listener);
        }
    }

    @Override
    public void stopOnlineRedPacket() {
        OnlineRedPacketManager.getInstance().stop();
    }

    @Override
    public void refreshHourTask() {
        CoinTaskManager.getInstance().refreshHourTask();
    }

    @Override
    public void sendTaskLocalEvent() {
        // Posts a LocalEvent of type 7 on the default EventBus; what happens next depends entirely
        // on that event's subscribers.
        EventBus.getDefault().post(new LocalEvent().type(7));
    }

    @Override
    public SparseIntArray parseChargeConfig(String source) {
        // Static parse that needs no charge manager instance, so it works even when
        // getChargeTaskManager would return null.
        return ChargeTaskManager.parseChargeConfig(source);
    }

    /**
     * Status 1: start the task, finish it with the returned key, then claim the coins.
     * Status 2: claim the coins directly.
     * A successful claim posts TaskStatusEvent.
     */
    @Override
    public void getTaskCoin(CoinTask task, GetTaskCoinListener coinAwardListener) {
        // Only statuses 1 and 2 are handled; any other status does nothing and the listener is
        // never called, so callers must not wait on it.
        int taskStatus = task.getStatus();
        if (taskStatus == 1) {
            // First step of the three-call chain: starting the task yields the key that the finish
            // call requires.
            UserService.requestStartCoinTask(String.valueOf(task.getTaskId())).enqueue(new Callback<StartCoinTaskResponse>() {
                @Override
                public void onResponse(Call<StartCoinTaskResponse> call, Response<StartCoinTaskResponse> response) {
                    // A non-2xx response or a body reporting failure stops the chain here with
                    // onGetCoinFailed, so the finish and claim requests are never sent.
                    if (!response.isSuccessful() || !response.body().success()) {
                        if (coinAwardListener != null) {
                            coinAwardListener.onGetCoinFailed();
                        }
                        return;
                    }
                    // The key from the start response is sent with the task id; the finish must
                    // follow the start because it cannot be made without that key.
                    UserService.requestFinishCoinTask(String.valueOf(task.getTaskId()), response.body().getData().getKey())
                            .enqueue(new Callback<CoinAddResponse>() {
                                @Override
                                public void onResponse(Call<CoinAddResponse> call, Response<CoinAddResponse> response) {
                                    if (!response.isSuccessful() || !response.body().success()) {
                                        if (coinAwardListener != null) {
                                            coinAwardListener.onGetCoinFailed();
                                        }
                                        return;
                                    }
                                    // Only after the backend accepts the finish is the coin claim
                                    // requested, so a status 1 task takes three round trips before
                                    // coins arrive.
                                    UserService.requestTaskCoin(String.valueOf(task.getTaskId())).enqueue(new Callback<CoinAddResponse>() {
                                        @Override
                                        public void onResponse(Call<CoinAddResponse> call, Response<CoinAddResponse> response) {
                                            // TaskStatusEvent is posted before the listener null
                                            // check, so subscribers learn of a successful claim
                                            // even when the caller passed no listener.
                                            if (response.isSuccessful() && response.body().success()) {
                                                EventBus.getDefault().post(new TaskStatusEvent());
                                            }
                                            if (coinAwardListener == null) {
                                                return;
                                            }
                                            if (response.isSuccessful() && response.body().success()) {
                                                // The listener receives the coin amount reported by
                                                // the claim response, not a value stored on the
                                                // task.
                                                coinAwardListener.onGetCoin(response.body().getData().getCoinAdd());
                                            } else {
                                                coinAwardListener.onGetCoinFailed();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<CoinAddResponse> call, Throwable t) {
                                            // Network failures at each of the three steps all map
                                            // to the same onGetCoinFailed, so the caller cannot
                                            // tell which step failed.
                                            if (coinAwardListener != null) {
                                                coinAwardListener.onGetCoinFailed();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(Call<CoinAddResponse> call, Throwable t) {
                                    if (coinAwardListener != null) {
                                        coinAwardListener.onGetCoinFailed();
                                    }
                                }
                            });
                }

                @Override
                public void onFailure(Call<StartCoinTaskResponse> call, Throwable t) {
                    if (coinAwardListener != null) {
                        coinAwardListener.onGetCoinFailed();
                    }
                }
            });
        } else if (taskStatus == 2) {
            // Status 2 skips the start and finish steps and claims directly, with the same event
            // posting and listener handling as the final step of the status 1 chain.
            UserService.requestTaskCoin(String.valueOf(task.getTaskId())).enqueue(new Callback<CoinAddResponse>() {
                @Override
                public void onResponse(Call<CoinAddResponse> call, Response<CoinAddResponse> response) {
                    if (response.isSuccessful() && response.body().success()) {
                        // As in the status 1 path, the event depends only on the response, and the
                        // listener branch below is independent of it.
                        EventBus.getDefault().post(new TaskStatusEvent());
                    }
                    if (coinAwardListener == null) {
                        return;
                    }
                    if (response.isSuccessful() && response.body().success()) {
                        coinAwardListener.onGetCoin(response.body().getData().getCoinAdd());
                    } else {
                        coinAwardListener.onGetCoinFailed();
                    }
                }

                @Override
                public void onFailure(Call<CoinAddResponse> call, Throwable t) {
                    if (coinAwardListener != null) {
                        coinAwardListener.onGetCoinFailed();
                    }
                }
            });
        }
    }

    @Override
    public void openTaskPage(Activity activity, String sceneName, String taskId) {
        // The scene name and task id go through unchanged; CoinTaskManager builds and opens the
        // page.
        CoinTaskManager.getInstance().openTaskPage(activity, sceneName, taskId);
    }

    @Override
    public boolean isVideoTaskEnabled() {
        return CoinTaskManager.getInstance().isVideoTaskEnabled();
    }

    @Override
    public int getTaskCount() {
        return CoinTaskManager.getInstance().getTaskCount();
    }

    @Override
    public boolean isCoinTaskEnabled() {
        return CoinTaskManager.getInstance().isCoinTaskEnabled();
    }

    @Override
    public CoinTasksModel getCoinTasksModel() {
        return CoinTaskManager.getInstance().getCoinTasksModel();
    }

    @Override
    public void updateApiParam(String value) {
        // The value is handed straight to QkdApi, so it affects that shared API client rather than
        // any task manager.
        QkdApi.getInstance().updateApiParam(value);
    }

    @Override
    public int getTaskSource() {
        return CoinTaskManager.getInstance().getTaskSource();
    }

    @Override
    public int getChargeLevel() {
        // Same null fallback as the other charge getters: 0 when there is no charge manager.
        ChargeTaskManager chargeTaskManager = CoinTaskManager.getInstance().getChargeTaskManager();
        if (chargeTaskManager != null) {
            return chargeTaskManager.getChargeLevel();
        }
        return 0;
    }

    @Override
    public boolean isWelfareEnabled() {
        // Welfare availability is defined as coin tasks being enabled; there is no separate
        // switch.
        return isCoinTaskEnabled();
    }

    @Override
    public double getBalance() {
        // The balance is read in coins and converted by CoinTaskUtil.coinToMoney, so it follows
        // the cached coin balance with no request of its own.
        return CoinTaskUtil.coinToMoney(getCoinBalance());
    }

    @Override
    public void refreshUserTaskInfo() {
        // Has the same effect as refreshCoinTasks; both reload the whole coin task model through
        // CoinTaskManager.
        CoinTaskManager.getInstance().refreshCoinTasks();
    }

    @Override
    public void unregisterSuperCoinTaskActionListener(String key) {
        // Listeners are removed by key rather than by instance, unlike registration, which takes
        // the listener object.
        SuperCoinTaskManager.getInstance().removeActionListener(key);
    }

    @Override
    public void refreshSuperCoinTask() {
        SuperCoinTaskManager.getInstance().refresh();
    }

    @Override
    public HourTask getHourTask() {
        // The hour task is searched for in the cached model on every call and never stored here,
        // so it reflects the latest loaded task list.
        return HourTaskManager.findHourTask(getCoinTasksModel());
    }

    @Override
    public boolean canReceiveHourTask() {
        HourTask hourTask = getHourTask();
        // Receivable only when an hour task exists, is unfinished, and its countdown has reached
        // zero; for example an unfinished task with 30000 remaining gives false, while the same
        // task at 0 gives true.
        return hourTask != null && !hourTask.isFinished() && getHourTaskRemainingTime() <= 0;
    }

    @Override
    public int getChargeType() {
        return CoinTaskManager.getInstance().getChargeTaskManager().getChargeType();
    }

    @Override
    public boolean isWithdrawIntroPending() {
        // This getter and setWithdrawIntroPending share one flag kept in CoinTaskManager, so a
        // value set here is seen by every caller of the getter.
        return CoinTaskManager.getInstance().isWithdrawIntroPending();
    }

    @Override
    public void setWithdrawIntroPending(boolean pending) {
        CoinTaskManager.getInstance().setWithdrawIntroPending(pending);
    }

}
