/*
 * Exercises the coin-task features under Robolectric against the backend replacement: the VIP tab
 * and its level data, level-task claims, the daily-withdraw task page, CoinDialogManager's
 * outcomes and CoinTaskButtonCountdownTextView's countdown. settle polls a condition while idling
 * the main looper, and every asynchronous request is followed by it rather than by a fixed wait.
 * Several tests switch to a separate member with Recorder.useNewMember and put the earlier token
 * back with QkdApi.setToken. LevelTaskManager's shared level and task list are read through
 * getLevel and levelTask, and the settle conditions poll these.
 */
package com.selvirel.video.comp.task;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvarel.framework.router.Router;
import com.selvirel.api.account.IAccountApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvirel.sdk.DataResponse;
import com.selvirel.sdk.QkdApi;
import com.selvirel.sdk.Recorder;
import com.selvirel.sdk.event.LocalEvent;
import com.selvirel.sdk.user.model.CoinTask;
import com.selvirel.sdk.user.UserEvent;
import com.selvirel.sdk.user.model.Level;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.coindialog.CoinDialogFrom;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.reg.views.dialog.RegEnvOpenDialog;
import com.selvirel.video.comp.task.fragment.PersonFragment;
import com.selvirel.video.comp.task.manager.LevelTaskManager;
import com.selvirel.video.comp.task.reg.RegTaskFragment;
import com.selvirel.video.comp.task.reg.RegTasksActivity;
import com.selvirel.video.comp.task.regvip.RegVipTaskFragment;
import com.selvirel.video.qkdbase.activity.MainActivity;
import com.selvirel.video.qkdbase.ad.coin.CoinDialogManager;
import com.selvirel.video.qkdbase.widget.CoinTaskButtonCountdownTextView;
import com.yx.hanhan.lqhb.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import statistic.report.Report;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coin-task features as the app joins them: the VIP tab of MainActivity, a level-task claim, the
 * daily-withdraw task page, the coin dialog and the countdown button, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class TaskJobsTest {

    /**
     * Checks done up to 200 times, idling the main looper and sleeping 25 ms between checks, so it
     * gives up after about five seconds of real time. It idles once more whether or not done
     * became true, so a timeout does not fail here but shows up in the caller's next assertion.
     * The real sleeps give work on other threads time to post back to the main looper.
     */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds a task by id in LevelTaskManager's current list. It returns null both when the list
     * has not loaded and when the id is absent, so callers check for null before using the task.
     */
    static CoinTask levelTask(String id) {
        List<CoinTask> tasks = LevelTaskManager.getInstance().getTasks();
        if (tasks != null) {
            for (CoinTask task : tasks) {
                if (id.equals(task.getTaskId())) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first top-level fragment of the class; fragments nested in child managers are
     * not searched. If none is found, it fails with the class name.
     */
    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /**
     * Idles 100 ms of looper time so pending adapter updates are laid out, then collects the text
     * of the given view id from each attached row. Rows where that id is missing or is not a
     * TextView are skipped, and only rows currently laid out are read, so the results depend on
     * the screen size set in Config.
     */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = (RecyclerView) view;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = list.getChildAt(i).findViewById(id);
            if (found instanceof TextView) {
                texts.add(((TextView) found).getText().toString());
            }
        }
        return texts;
    }

    private RegVipTaskFragment openVipTab() throws InterruptedException {
        // the tabs come from the cold-start config; a first launch builds them before it arrives
        settle(() -> Report.coldStarted);
        // The reg_vip extra opens MainActivity on the VIP tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", "reg_vip");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RegVipTaskFragment vip = fragment(activity, RegVipTaskFragment.class);
        RecyclerView list = vip.getView().findViewById(R.id.ahy);
        // The tab is ready once its list holds 8 items and the level has loaded.
        settle(() -> list.getAdapter().getItemCount() == 8 && LevelTaskManager.getInstance().getLevel() != null);
        return vip;
    }

    @Test
    public void vipTabShowsLevelAndTasksFromTheBackend() throws Exception {
        RegVipTaskFragment vip = openVipTab();
        RecyclerView list = vip.getView().findViewById(R.id.ahy);
        assertEquals(8, list.getAdapter().getItemCount());
        Level level = LevelTaskManager.getInstance().getLevel();
        // The header reads 等级 followed by the VIP level, and b_9 shows vipIncome unchanged.
        assertEquals("等级" + level.getVipLevel(), ((TextView) list.findViewById(R.id.a4m)).getText().toString());
        assertEquals(level.getVipIncome(), ((TextView) list.findViewById(R.id.b_9)).getText().toString());
        CoinTask first = LevelTaskManager.getInstance().getTasks().get(0);
        // The first task row reads title(progress/total), so a task with 0 of 1 done shows as its
        // title followed by (0/1).
        assertEquals(String.format("%s(%d/%d)", first.getTitle(), first.getProgress(), first.getTotalProgress()),
                texts(list, R.id.aj1).get(0));

        // after a half-way level, one with no experience on either side, as a fresh member's can be, shows 0%
        TextView progress = list.findViewById(R.id.a4n);
        for (String data : new String[]{"{\"vipLevel\":1,\"curExpval\":50,\"nextExpval\":50}", "{\"vipLevel\":1}"}) {
            // Each level is wrapped in a code 0 DataResponse, the same shape the backend answers
            // with.
            DataResponse<Level> loaded = new Gson().fromJson("{\"code\":0,\"data\":" + data + "}",
                    new TypeToken<DataResponse<Level>>() { }.getType());
            // twice, so the second one finds the level stored whichever subscriber hears it first
            for (int i = 0; i < 2; i++) {
                EventBus.getDefault().post(new UserEvent().set(172, true, loaded, null));
            }
            // The data with 50 on both sides must show 50.00%, and the data with no experience
            // fields must show 0.00%.
            assertEquals(data.contains("50") ? "50.00%" : "0.00%", progress.getText().toString());
        }
        Level posted = LevelTaskManager.getInstance().getLevel();
        // The tasks are requested again so the hand-posted level is replaced. The wait compares
        // object identity, so it ends once the manager holds any new Level.
        LevelTaskManager.getInstance().requestTasks();
        settle(() -> LevelTaskManager.getInstance().getLevel() != posted);
    }

    @Test
    public void coinTaskStateAndAnswersComeFromTheBackend() throws Exception {
        settle(() -> Report.coldStarted);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", "person");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // the config enables the coin tasks: the person tab is the welfare page
        PersonFragment person = fragment(activity, PersonFragment.class);
        assertTrue(person.isVisible());
        // Switches to a fresh member keyed coin and keeps the earlier token, so it can be restored
        // once the four requests have answered.
        String previous = Recorder.useNewMember("coin");
        ITaskApi api = ComponentManager.getInstance().getApi(ITaskApi.class);
        api.refreshUserTaskInfo();
        api.requestExtraCoin();
        api.requestCoinCompensate();
        api.requestQappToken();
        // The token is put back only after all four answers have arrived.
        settle(() -> api.isNewUser() && api.getExtraCoinModel() != null && api.getCoinCompensate() != null && api.getQappToken() != null);
        QkdApi.getInstance().setToken(previous);
        assertTrue(api.hasNewUserTask());
        assertEquals("8000金币，已完成0个任务", ((TextView) person.getView().findViewById(R.id.person_balance)).getText().toString());
        // a new member: tasks 15000 and 15001 wait to be claimed; 8000 coins lack 2000 for 1元
        assertEquals(800, api.getExtraCoinModel().getExtraCoin());
        assertEquals(2000, api.getCoinCompensate().getCoin());
    }

    @Test
    public void platformIncomeGrowsWithAnotherMembersEarnings() throws Exception {
        LevelTaskManager levels = LevelTaskManager.getInstance();
        levels.requestTasks();
        // The level is loaded first, so its platform income can be used as the base.
        settle(() -> levels.getLevel() != null);
        Level before = levels.getLevel();
        String previous = Recorder.useNewMember("earner");
        // execute runs the claim synchronously on the test thread, so it has finished before the
        // earlier token is restored.
        QkdApi.getInstance().getService().claimTaskCoin("15001").execute();
        QkdApi.getInstance().setToken(previous);
        levels.requestTasks();
        // Another member's claim of 15001 must raise the platform income by 0.05. The value is a
        // string, so it is parsed and compared within 0.001.
        settle(() -> levels.getLevel() != before);
        assertEquals(Double.parseDouble(before.getPlateformIncome()) + 0.05,
                Double.parseDouble(levels.getLevel().getPlateformIncome()), 0.001);
    }

    @Test
    public void claimingALevelTaskAddsItsCoinsToTheBalance() throws Exception {
        RegVipTaskFragment vip = openVipTab();
        ITaskApi api = ComponentManager.getInstance().getApi(ITaskApi.class);
        // The balance loads asynchronously and must be positive before it is taken as the base.
        settle(() -> api.getCoinBalance() > 0);
        int before = api.getCoinBalance();
        CoinTask share = levelTask("15003");
        // Task 15003 must still be open, so that its coins are added by this claim.
        assertFalse(share.isDone());
        // LocalEvent 12 (shared) claims task 15003: start, finish, claim, then the lists reload
        EventBus.getDefault().post(new LocalEvent().type(12));
        // The wait ends only when the task is done and the balance has grown by exactly that
        // task's coin.
        settle(() -> levelTask("15003").isDone() && api.getCoinBalance() == before + share.getCoin());
        assertEquals(before + share.getCoin(), api.getCoinBalance());
        RecyclerView list = vip.getView().findViewById(R.id.ahy);
        // The list reloads after the claim, so the test waits for an e5 view reading 已完成 before
        // checking the task title.
        settle(() -> texts(list, R.id.e5).contains("已完成"));
        assertTrue(texts(list, R.id.aj1).contains("分享给好友(1/1)"));
        assertTrue(texts(list, R.id.e5).contains("已完成"));
    }

    @Test
    public void tappingThePacketTaskOpensAPacketThenClaimsTheTask() throws Exception {
        IAccountApi account = ComponentManager.getInstance().getApi(IAccountApi.class);
        // toLogin(null) starts a login, and settle waits until the account reports that it is
        // signed in.
        account.toLogin(null);
        settle(account::isLogin);
        RegVipTaskFragment vip = openVipTab();
        // Waits until task 15000 exists and is not yet done.
        settle(() -> levelTask("15000") != null && !levelTask("15000").isDone());
        RecyclerView list = vip.getView().findViewById(R.id.ahy);
        settle(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The row at adapter position 1 carries its CoinTask as the view tag, and that task must
        // be 15000.
        assertEquals("15000", ((CoinTask) list.findViewHolderForAdapterPosition(1).itemView.getTag()).getTaskId());
        // each test restarts the shadow clock, while the open flow's double-event guard keeps the time of
        // an earlier test's open: move the clock past it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // the red packet opens through the reg component's dialog, then the task is claimed
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof RegEnvOpenDialog);
        // Clicking ui in the dialog opens the packet; the claim of 15000 follows asynchronously.
        dialog.findViewById(R.id.ui).performClick();
        settle(() -> levelTask("15000").isDone());
        assertTrue(levelTask("15000").isDone());
        settle(() -> texts(list, R.id.aj1).contains("开手气红包(1/1)"));
        assertTrue(texts(list, R.id.aj1).contains("开手气红包(1/1)"));
    }

    @Test
    public void dailyWithdrawTaskPageListsItsTasks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Router only queues the start on main, so the intent is read from main's shadow and
        // the page is built from it.
        Router.build("qkan://app/activity_reg_chat_tasks").go(main);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RegTasksActivity.class.getName(), started.getComponent().getClassName());
        RegTasksActivity page = Robolectric.buildActivity(RegTasksActivity.class, started).setup().get();
        RegTaskFragment fragment = fragment(page, RegTaskFragment.class);
        RecyclerView list = fragment.getView().findViewById(R.id.ahy);
        // The page is ready once it holds five items.
        settle(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(texts(list, R.id.aj1).toString().contains("抢3个手气红包("));
        TextView withdraw = fragment.getView().findViewById(R.id.a_g);
        assertEquals("立即提现", withdraw.getText().toString());
        assertTrue(withdraw.isEnabled());
        withdraw.performClick();
        // The withdraw button's start is read from the task page's shadow.
        Intent withdrawPage = shadowOf(page).getNextStartedActivity();
        assertEquals("15", withdrawPage.getStringExtra("from"));
        // The withdraw intent must carry from as the string "15" and type as the int 101. The int
        // is read with 0 as the default, so a missing extra fails.
        assertEquals(101, withdrawPage.getIntExtra("type", 0));
    }

    @Test
    public void coinDialogReportsEachOutcome() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<CoinDialogManager.Result> results = new ArrayList<>();

        CoinDialogManager coin = new CoinDialogManager.Builder().setActivity(activity).setType(CoinDialogManager.Type.COIN)
                .setFrom(CoinDialogFrom.TASK_HOUR).build();
        coin.setOnCoinListener(results::add);
        coin.show();
        ShadowDialog.getLatestDialog().findViewById(R.id.coin_dialog_button).performClick();

        CoinDialogManager ad = new CoinDialogManager.Builder().setActivity(activity).setType(CoinDialogManager.Type.REWARD_AD)
                .setFrom(CoinDialogFrom.TASK_HOUR).build();
        ad.setOnCoinListener(results::add);
        ad.show();
        ShadowDialog.getLatestDialog().findViewById(R.id.coin_dialog_button).performClick();
        // The reward-ad outcome arrives asynchronously, so the test waits for the second result
        // before showing the next dialog.
        settle(() -> results.size() == 2);

        CoinDialogManager onlyAd = new CoinDialogManager.Builder().setActivity(activity).setType(CoinDialogManager.Type.REWARD_AD)
                .setFrom(CoinDialogFrom.WITHDRAW_REWARD).setOnlyRewardAd(true).build();
        onlyAd.setOnCoinListener(results::add);
        // There is no click here: with setOnlyRewardAd(true), the dialog reports its success by
        // itself.
        onlyAd.show();
        settle(() -> results.size() == 3);

        CoinDialogManager countdown = new CoinDialogManager.Builder().setActivity(activity).setType(CoinDialogManager.Type.COIN)
                .setFrom(CoinDialogFrom.WITHDRAW_GO_TASK).countdown(3).buttonText("自动签到").build();
        countdown.setOnCoinListener(results::add);
        countdown.show();
        assertEquals("自动签到", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.coin_dialog_button)).getText().toString());
        // Advancing three seconds lets the countdown of 3 run out, so the dialog presses its own
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // A Builder given only an activity builds a default dialog; tapping its close view yields
        // FRONT_DIALOG_CLOSE.
        CoinDialogManager closed = new CoinDialogManager.Builder().setActivity(activity).build();
        closed.setOnCoinListener(results::add);
        closed.show();
        ShadowDialog.getLatestDialog().findViewById(R.id.coin_dialog_close).performClick();

        assertEquals(java.util.Arrays.asList(CoinDialogManager.Result.BTN_CLICK_BY_OTHER_TYPE,
                CoinDialogManager.Result.REWARD_AD_SUCCESS_CLOSE, CoinDialogManager.Result.ONLY_REWARD_AD_SUCCESS,
                CoinDialogManager.Result.BTN_CLICK_BY_COUNTDOWN, CoinDialogManager.Result.FRONT_DIALOG_CLOSE), results);
    }

    @Test
    public void countdownButtonTicksAndFinishes() {
        // minutes stay minutes in a zone half an hour off the hour
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // Only the construction runs under the half-hour zone; the default is restored at once, so
        // later code keeps its usual zone.
        CoinTaskButtonCountdownTextView button = new CoinTaskButtonCountdownTextView(RuntimeEnvironment.getApplication());
        TimeZone.setDefault(zone);
        List<Long> ticks = new ArrayList<>();
        boolean[] finished = new boolean[1];
        button.setCountdownListener(new CoinTaskButtonCountdownTextView.CountdownListener() {
            @Override
            public void onCountdown(long time) {
                ticks.add(time);
            }

            @Override
            public void onCountdownFinish() {
                finished[0] = true;
            }
        });
        // In these calls the remainder is the first argument minus the second: 90 − 30 = 60, shown
        // as 01:00, and later 10 − 10 = 0.
        button.setDuration(90, 30);
        assertEquals("01:00", button.getText().toString());
        assertEquals(60, button.getRemainTime());
        // One second of looper time must give exactly one tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ticks.size());
        // the remainder is recomputed from the wall clock, so a slow run may have lost more than a second
        long left = ticks.get(0);
        assertTrue("tick " + left, left > 0 && left <= 60);
        // The text is the tick in mm:ss form, so a tick of 59 shows as 00:59.
        assertEquals(String.format("%02d:%02d", left / 60, left % 60), button.getText().toString());
        // After stopCountDown, five more seconds must bring no tick and no finish.
        button.stopCountDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, ticks.size());
        assertFalse(finished[0]);
        // With nothing left, the button shows 00:00 and calls onCountdownFinish at once, without
        // any looper time.
        button.setDuration(10, 10);
        assertEquals("00:00", button.getText().toString());
        assertTrue(finished[0]);
        assertEquals(0, button.getRemainTime());
    }
}
