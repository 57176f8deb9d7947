package com.selvirel.video.api.task;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.SparseIntArray;
import android.view.View;

import com.selvirel.sdk.user.model.CoinCompensate;
import com.selvirel.sdk.user.model.CoinTask;
import com.selvirel.sdk.user.model.CoinTasksModel;
import com.selvirel.sdk.user.model.ExtraCoinResponse;
import com.selvirel.sdk.user.model.HourTask;
import com.selvirel.sdk.user.model.Level;
import com.selvirel.sdk.user.model.QappTokenModel;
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
import com.selvirel.video.comp.task.bubble.IHourCoinBubbleManager;
import com.selvirel.video.comp.task.bubble.IVideoCoinBubbleManager;

/**
 * The task component's public API: coin tasks, level, charge, hour, online red packet, super-coin and
 * timer-extension tasks. Obtained with ComponentManager.getInstance().getApi(ITaskApi.class).
 */
public interface ITaskApi {

    ICoinTaskAdapter createCoinTaskAdapter(View coinStartTaskView, View[] coinTaskSingleViews, View[] coinTaskMultiViews, View[] coinTaskNewUserViews, ICardsTaskView[] cardsTaskViews, CoinTaskSpecialItemNewListener specialItemNewListener, int taskFrom);

    ITaskListPresenter createTaskListPresenter(Fragment fragment, ITaskListView iTaskListView, ICoinTaskPresenter iCoinTaskPresenter);

    void updateCoinTasks(CoinTasksModel coinTasksModel, boolean coinAppear, boolean followFlag);

    void updateCoinTask(CoinTask task);

    int getCoinBalance();

    float getCoinExchangeRate();

    long getChargeTime();

    int getChargeStage();

    void completeSuperCoinTask(String token);

    int getChargeCoin();

    void startChargeTask();

    int getDoneTaskCount();

    CoinCompensate getCoinCompensate();

    /** Adds a super-coin listener, keyed by its toString(). */
    void registerSuperCoinTaskActionListener(SuperCoinTaskActionListener listener);

    void startSuperCoinTask();

    void stopSuperCoinTask();

    boolean isReadTaskEnabled();

    boolean hasReadReport();

    boolean isTimerExtTaskRunning();

    void stopTimerExtTask();

    void startTimerExtTask();

    void openTimerExtTask(Context mContext);

    boolean isTimerExtTaskFinished();

    int getCoinTaskStyle();

    int getTaskListStyle(int taskFrom);

    boolean hasOverlayPermission();

    boolean hasNotificationPermission();

    boolean hasAutoStartPermission();

    boolean hasCalendarPermission(Context context);

    void removeChargeListener(ChargeListener listener);

    boolean isHourTaskCountingDown();

    void loadCoinTasks();

    boolean isNewUser();

    boolean isTaskListLoaded();

    void setTaskTabVisible(boolean flag);

    void startReadTimer();

    void setVideoPlaying(boolean flag);

    void stopReadTimer();

    void setTaskEntrance(int from);

    void setTaskProgress(int progress);

    void refreshTaskStatus();

    void setReadTimerEnabled(boolean flag);

    void setFeedVisible(boolean flag);

    CoinTask getTaskBySource(String source);

    CoinTask getTaskByAction(String action);

    CoinTask getTaskByMd5(String mD5Code);

    void startTaskBySource(String source);

    void addChargeListener(ChargeListener listener);

    CoinTask getNextTask();

    CoinTask getCurrentTask();

    void reportTaskShow(String taskName, String cost, String score, int taskFrom);

    void reportTaskClick(String taskName, String cost, String score, int taskFrom);

    void completeTaskBySource(String source);

    IHourCoinBubbleManager createHourCoinBubbleManager();

    IVideoCoinBubbleManager createVideoCoinBubbleManager();

    CoinTask getPendingTask();

    boolean hasUnfinishedTask();

    boolean isPersonPageShown();

    boolean hasNewUserTask();

    boolean isCoinTaskReady();

    boolean isSignedToday();

    boolean isTaskGuideShown();

    boolean isChargeTaskEnabled();

    boolean isChargeTaskAvailable();

    boolean isChargeTaskCompleted();

    boolean isCoinBubbleEnabled();

    void resetCoinTasks();

    boolean isLargeSize();

    Level getLevel();

    boolean isNewTaskStyleEnabled();

    void refreshCoinTasks();

    void requestQappToken();

    ExtraCoinResponse.ExtraCoinModel getExtraCoinModel();

    void requestExtraCoin();

    void requestCoinCompensate();

    void onAppExit();

    boolean hasTaskKey(String keyCode);

    HourTask findHourTask(CoinTasksModel payLoad);

    QappTokenModel getQappToken();

    boolean isHourTaskEnabled();

    long getHourTaskRemainingTime();

    boolean isHourTaskFinished(CoinTasksModel payLoad);

    boolean hasHourTask(CoinTasksModel payLoad);

    void startOnlineRedPacket();

    boolean isOnlineRedPacketAvailable();

    void addOnlineRedPacketListener(HourTaskCountDownListener listener);

    boolean isTaskPage(String url, String taskHost);

    void removeOnlineRedPacketListener(HourTaskCountDownListener listener);

    HourTask getOnlineRedPacketTask();

    void bindActivity(Activity activity);

    void addHourTaskCountDownListener(HourTaskCountDownListener listener);

    void removeHourTaskCountDownListener(HourTaskCountDownListener listener);

    void stopOnlineRedPacket();

    void refreshHourTask();

    void sendTaskLocalEvent();

    SparseIntArray parseChargeConfig(String source);

    /** Claims a task's coins: status 1 start, finish, claim; status 2 claim. */
    void getTaskCoin(CoinTask task, GetTaskCoinListener coinAwardListener);

    void openTaskPage(Activity activity, String sceneName, String taskId);

    boolean isVideoTaskEnabled();

    int getTaskCount();

    boolean isCoinTaskEnabled();

    CoinTasksModel getCoinTasksModel();

    void updateApiParam(String value);

    int getTaskSource();

    int getChargeLevel();

    /** Whether the welfare (task) tab is shown. */
    boolean isWelfareEnabled();

    /** The balance in yuan, converted from the coin balance. */
    double getBalance();

    /** Fetches the member's coin-task info again; UserEvent 81 follows. */
    void refreshUserTaskInfo();

    /** Removes a listener registered with registerSuperCoinTaskActionListener, by its toString() key. */
    void unregisterSuperCoinTaskActionListener(String key);

    /** Pushes the super-coin task's current action and tip to every registered listener. */
    void refreshSuperCoinTask();

    /** The first hour task of the coin-task model, or null. */
    HourTask getHourTask();

    /** True when the hour task exists, is not finished and its countdown has run out. */
    boolean canReceiveHourTask();

    /** The plug type of the charger from the battery broadcast (0 when unplugged). */
    int getChargeType();

    /** True while the withdraw intro of the AB withdraw model is still to be used by the coin dialog. */
    boolean isWithdrawIntroPending();

    void setWithdrawIntroPending(boolean pending);

}
