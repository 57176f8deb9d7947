/*
 * Checks the coin-task rules through the real component APIs and static helpers under Robolectric.
 * Claims go through ITaskApi.getTaskCoin, and claim collects each callback as a string. The hour
 * task is paid from a coin dialog and then counts down, and a refused claim shows up as a dialog
 * title and a toast. The CoinDialogUtil and CoinTaskButtonCountdownTextView helpers are called
 * directly with hand-built inputs. The claim and hour tests share the account and task state held
 * by the ComponentManager singleton, so the order of claims inside a test matters. The shared
 * settle helper either waits for a condition or, given one that never holds, lets queued work run.
 */
package com.selvirel.video.comp.task;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import android.os.Looper;

import com.google.gson.Gson;
import com.selvirel.api.account.IAccountApi;
import com.selvirel.sdk.user.model.HourTask;
import com.selvirel.video.api.task.hour.HourTaskCountDownListener;
import com.selvirel.video.qkdbase.activity.MainActivity;
import com.selvirel.video.qkdbase.ad.coin.CoinDialogManager;
import com.yx.hanhan.lqhb.R;
import com.selvirel.api.ad.constants.AdPlot;
import com.selvirel.sdk.user.model.CoinTask;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.coindialog.CoinDialogFrom;
import com.selvirel.video.api.task.task.GetTaskCoinListener;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.qkdbase.ad.coin.CoinDialogUtil;
import com.selvirel.video.qkdbase.widget.CoinTaskButtonCountdownTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import static com.selvirel.video.comp.task.TaskJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the coin-task features rest on: the claim chain per status, the REG reward texts, the
 * dialog-source order read by ordinal, and the button styles by status.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRulesTest {

    /**
     * Builds a CoinTask through Gson from JSON that sets only taskId and status, leaving every
     * other field at Gson's default. The id is spliced into the JSON text as is, so it must not
     * contain quotes.
     */
    private static CoinTask task(String id, int status) {
        return new Gson().fromJson("{\"taskId\":\"" + id + "\",\"status\":" + status + "}", CoinTask.class);
    }

    /**
     * Starts one claim and returns the callbacks it produced, in order, as "coin N" or "failed".
     * An empty list means neither callback ran.
     */
    private static List<String> claim(CoinTask task) throws InterruptedException {
        List<String> heard = new ArrayList<>();
        ComponentManager.getInstance().getApi(ITaskApi.class).getTaskCoin(task, new GetTaskCoinListener() {
            @Override
            public void onGetCoin(int coinAdd) {
                heard.add("coin " + coinAdd);
            }

            @Override
            public void onGetCoinFailed() {
                heard.add("failed");
            }
        });
        // Waits for the first answer. When no answer ever comes, as for status 4, this returns
        // with the list still empty.
        settle(() -> !heard.isEmpty());
        // Keeps running queued work after the first answer, so a second callback, if one came,
        // would also be recorded and break the exact-list assertions.
        settle(() -> false);
        return heard;
    }

    /**
     * The claims run on shared state: 15001 and 15005 are each paid once here, so their repeat
     * claims must come after the paying ones.
     */
    @Test
    public void claimChainGivesExactlyOneAnswerPerStatus() throws Exception {
        // status 2: claim only; a second claim of the paid task is refused
        assertEquals(listOf("coin 500"), claim(task("15001", 2)));
        assertEquals(listOf("failed"), claim(task("15001", 2)));
        // status 1: start, finish, claim
        assertEquals(listOf("coin 300"), claim(task("15005", 1)));
        // status 1 on a paid task: the start is refused
        assertEquals(listOf("failed"), claim(task("15005", 1)));
        // any other status sends nothing and calls nobody
        assertTrue(claim(task("15004", 4)).isEmpty());
    }

    @Test
    public void hourRewardIsClaimedOnceThenCountsDownAnHour() throws Exception {
        // Signs in and waits for the login to take effect before the task API is read, since the
        // hour task belongs to the signed-in member.
        IAccountApi account = ComponentManager.getInstance().getApi(IAccountApi.class);
        account.toLogin(null);
        settle(account::isLogin);
        ITaskApi api = ComponentManager.getInstance().getApi(ITaskApi.class);
        // a new member: the task info of the member signed in before must be replaced first
        settle(() -> false);
        api.refreshUserTaskInfo();
        settle(() -> false);
        // Precondition: the hour reward must be claimable before the dialog pays it, or the
        // balance check below means nothing.
        assertTrue(api.canReceiveHourTask());
        // Reading the balance first lets the payment be checked as a difference, whatever earlier
        // claims paid.
        int before = api.getCoinBalance();
        HourTask hourTask = api.getHourTask();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog carries the hour task's own id and coin, with source TASK_HOUR.
        CoinDialogManager dialog = new CoinDialogManager.Builder().setActivity(activity).setType(CoinDialogManager.Type.COIN)
                .setFrom(CoinDialogFrom.TASK_HOUR).taskId(String.valueOf(hourTask.getTaskId())).coin(hourTask.getCoin()).build();
        dialog.show();
        // Only the close button is clicked. The balance check below shows the claim is paid
        // without any other button.
        ShadowDialog.getLatestDialog().findViewById(R.id.coin_dialog_close).performClick();
        settle(() -> false);
        // Reloads the hour task; the wait is on isHourTaskCountingDown rather than on a fixed
        // delay.
        api.refreshHourTask();
        settle(api::isHourTaskCountingDown);
        assertEquals(before + hourTask.getCoin(), api.getCoinBalance());
        assertFalse(api.canReceiveHourTask());
        // 3500 * 1000L is 3,500,000 ms, just under an hour, leaving slack for the time spent
        // between the claim and this read.
        assertTrue(api.getHourTaskRemainingTime() > 3500 * 1000L);
        List<Long> ticks = new ArrayList<>();
        api.addHourTaskCountDownListener(new HourTaskCountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                ticks.add(millisUntilFinished);
            }

            @Override
            public void onFinish() {
            }
        });
        // Advancing the main looper's clock by two seconds must fire at least one onTick on a
        // listener added after the countdown had already started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ticks.isEmpty());
    }

    @Test
    public void refusedCoinDialogClaimShowsTheRefusalAndNoSuccess() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // task 15003 is not claimable (status 1 or done), so the backend refuses its claim
        new CoinDialogManager.Builder().setActivity(activity).setType(CoinDialogManager.Type.COIN).taskId("15003").coin(200)
                .build().show();
        // The title view is looked up once and read repeatedly while the claim answer comes in.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.coin_dialog_title);
        // Waits until the title no longer starts with 恭喜获得, then checks that the refusal text took
        // its place.
        settle(() -> !title.getText().toString().startsWith("恭喜获得"));
        assertEquals("任务不可领取", title.getText().toString());

        List<CoinDialogManager.Result> results = new ArrayList<>();
        // A reward-ad-only dialog for the same refused task. Its listener must get exactly one
        // REWARD_AD_FAILED, and the refusal must come as a toast.
        CoinDialogManager ad = new CoinDialogManager.Builder().setActivity(activity).setType(CoinDialogManager.Type.REWARD_AD)
                .setOnlyRewardAd(true).taskId("15003").coin(200).build();
        ad.setOnCoinListener(results::add);
        ad.show();
        settle(() -> !results.isEmpty());
        assertEquals(java.util.Arrays.asList(CoinDialogManager.Result.REWARD_AD_FAILED), results);
        assertEquals("任务不可领取", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A one-element mutable list to compare with claim's result; assertEquals on lists compares
     * the elements in order.
     */
    private static List<String> listOf(String value) {
        List<String> list = new ArrayList<>();
        list.add(value);
        return list;
    }

    /**
     * Returns the text covered by the index-th ForegroundColorSpan, in the order getSpans returns
     * them. It throws if fewer spans exist.
     */
    private static String colored(SpannableString text, int index) {
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        return text.subSequence(text.getSpanStart(spans[index]), text.getSpanEnd(spans[index])).toString();
    }

    @Test
    public void regRewardTextShowsYuanAndHighlightsBothAmounts() {
        // Worked example: 5000 coins give 0.50 yuan and the extra 3000 give 0.30, i.e. 10000 coins
        // per yuan with two decimals. Element 1 of the result holds that line.
        SpannableString[] spans = CoinDialogUtil.splitAdRewardSpans(new SpannableString("恭喜获得5000金币"), 3000);
        assertEquals("看广告0.50元+额外0.30元", spans[1].toString());
        assertEquals("0.50", colored(spans[1], 0));
        assertEquals("0.30", colored(spans[1], 1));
        assertEquals("开启消息通知奖励", CoinDialogUtil.getTaskTitle(CoinDialogFrom.TASK_PUSH));
        assertEquals("开启签到提醒奖励", CoinDialogUtil.getTaskTitle(CoinDialogFrom.TASK_CHECK_IN_REMIND));
        // a placeholder text whose only line break ends it has no second line to enlarge
        assertEquals("领取10金币\n", CoinDialogUtil.buildPlaceholderSpan("领取#@#金币\n", 10).toString());
    }

    @Test
    public void dialogSourcesKeepTheOrderTheOrdinalSwitchesRead() {
        // Each source maps to its own AdPlot. CLEAN_COIN_BUBBLE is the one case passed true, and
        // it gets the _LAST plot.
        assertEquals(AdPlot.COIN_CHECK_IN, CoinDialogUtil.resolveAdPlot(CoinDialogFrom.CHECK_IN, false));
        assertEquals(AdPlot.COIN_CHECK_IN_LAST, CoinDialogUtil.resolveAdPlot(CoinDialogFrom.CHECK_IN_MORE, false));
        assertEquals(AdPlot.COIN_BUBBLE, CoinDialogUtil.resolveAdPlot(CoinDialogFrom.BUBBLE, false));
        assertEquals(AdPlot.COIN_HOUR, CoinDialogUtil.resolveAdPlot(CoinDialogFrom.TASK_HOUR, false));
        assertEquals(AdPlot.COIN_CHARGE, CoinDialogUtil.resolveAdPlot(CoinDialogFrom.TASK_CHARGE_BUBBLE, false));
        assertEquals(AdPlot.COIN_WITHDRAW, CoinDialogUtil.resolveAdPlot(CoinDialogFrom.WITHDRAW_GO_VIDEO, false));
        assertEquals(AdPlot.COIN_CLEAN_COIN_BUBBLE_LAST, CoinDialogUtil.resolveAdPlot(CoinDialogFrom.CLEAN_COIN_BUBBLE, true));
        assertEquals(AdPlot.COIN_CLEAN_TASK_JUNK, CoinDialogUtil.resolveAdPlot(CoinDialogFrom.CLEAN_TASK_JUNK, false));
        assertEquals(AdPlot.COIN_CLEAN_TASK_WEACHAT, CoinDialogUtil.resolveAdPlot(CoinDialogFrom.CLEAN_TASK_WEACHAT, false));
        assertEquals(AdPlot.COIN_CLEAN_TASK, CoinDialogUtil.resolveAdPlot(CoinDialogFrom.CLEAN_TASK, false));
        // TASK_DEFAULT maps to the catch-all COIN_ALL.
        assertEquals(AdPlot.COIN_ALL, CoinDialogUtil.resolveAdPlot(CoinDialogFrom.TASK_DEFAULT, false));
        assertTrue(CoinDialogUtil.isCalendarOrCleanTask(CoinDialogFrom.CALENDAR_DAILY_TASK));
        assertTrue(CoinDialogUtil.isCalendarOrCleanTask(CoinDialogFrom.CLEAN_TASK_WEACHAT));
        // CLEAN_TASK is excluded while CLEAN_TASK_WEACHAT counts, so the check is made per source
        // and not by a name prefix.
        assertFalse(CoinDialogUtil.isCalendarOrCleanTask(CoinDialogFrom.CLEAN_TASK));
    }

    @Test
    public void buttonStyleFollowsStatusThenTheMatchingButtonStyle() {
        // Status 2 selects the buttonStyle entry whose status is 2, not the first entry. Its
        // stroke of 1 yields STROKE and its animScale of 0.1 yields the scale ratio.
        CoinTask claimable = new Gson().fromJson("{\"status\":2,\"buttonStyle\":[{\"status\":1,\"color\":\"#000000\"},"
                + "{\"status\":2,\"color\":\"#123456\",\"text\":\"快领\",\"stroke\":1,\"animScale\":0.1}]}", CoinTask.class);
        assertEquals(Color.parseColor("#123456"), CoinTaskButtonCountdownTextView.getButtonBackgroundColor(claimable));
        assertEquals(Paint.Style.STROKE, CoinTaskButtonCountdownTextView.getButtonBackgroundStyle(claimable));
        // getButtonText takes the status and the style list as separate arguments, plus the text
        // to use by default.
        assertEquals("快领", CoinTaskButtonCountdownTextView.getButtonText(2, claimable.getButtonStyle(), "领取"));
        assertEquals(0.1f, CoinTaskButtonCountdownTextView.getButtonScaleRatio(claimable), 0.0001f);
        // With no buttonStyle list, each status gets a fixed look: 4 gives #D5D5D5 with stroke, 2
        // gives #FF9D22, and 1 gives #FB4E4C with fill.
        CoinTask done = task("1", 4);
        assertEquals(Color.parseColor("#D5D5D5"), CoinTaskButtonCountdownTextView.getButtonBackgroundColor(done));
        assertEquals(Paint.Style.STROKE, CoinTaskButtonCountdownTextView.getButtonBackgroundStyle(done));
        assertEquals(Color.parseColor("#FF9D22"), CoinTaskButtonCountdownTextView.getButtonBackgroundColor(task("1", 2)));
        assertEquals(Color.parseColor("#FB4E4C"), CoinTaskButtonCountdownTextView.getButtonBackgroundColor(task("1", 1)));
        assertEquals(Paint.Style.FILL, CoinTaskButtonCountdownTextView.getButtonBackgroundStyle(task("1", 1)));
    }
}
