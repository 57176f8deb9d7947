/*
 * Runs QkdApi requests against the backend replacement as a member newly signed in for each test,
 * reading the answers as UserEvents of numbered types (172 for the level, 90 for coin tasks, 81
 * for task info with the balance) that Recorder collects from EventBus. setUp registers the
 * recorder before signing in, and tearDown restores the previous token so other tests keep their
 * member. Every wait runs the main looper, because the events are delivered on the main thread.
 */
package com.selvirel.sdk;

import com.selvirel.sdk.user.UserEvent;
import com.selvirel.sdk.user.model.CoinTask;
import com.selvirel.sdk.user.model.CoinTasksResponse;
import com.selvirel.sdk.user.model.Level;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.task.GetTaskCoinListener;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.task.manager.LevelTaskManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The network layer against the running backend replacement, through the app's own managers.
 */
@RunWith(RobolectricTestRunner.class)
public class QkdApiTest {

    private Recorder recorder;
    private String previousToken;

    @Before
    public void setUp() {
        recorder = Recorder.register();
        // useNewMember appends nanoTime to the name, so each test gets a member whose tasks and
        // balance are untouched.
        previousToken = Recorder.useNewMember("qkdapi");
    }

    @After
    public void tearDown() {
        recorder.unregister();
        QkdApi.getInstance().setToken(previousToken);
    }

    @Test
    public void levelAndCoinTasksArriveAsUserEvents172And90() {
        // requestTasks sends both requests, so the wait needs types 172 and 90 in whichever order
        // they arrive.
        LevelTaskManager.getInstance().requestTasks();
        Recorder.await(() -> recorder.userEvent(172) != null && recorder.userEvent(90) != null);

        UserEvent levelEvent = recorder.userEvent(172);
        assertTrue(levelEvent.success);
        @SuppressWarnings("unchecked")
        Level level = ((DataResponse<Level>) levelEvent.data).getData();
        assertTrue(level.getVipLevel() >= 1);
        assertTrue(level.getCurExpval() + level.getNextExpval() > 0);
        UserEvent tasksEvent = recorder.userEvent(90);
        // ext carries the tag the manager sends with its coin-task request.
        assertEquals("leqiang", tasksEvent.ext);
        assertTrue(((CoinTasksResponse) tasksEvent.data).success());

        // The manager fills its own copies while handling the answers, so they are awaited
        // separately and not read at once.
        Recorder.await(() -> LevelTaskManager.getInstance().getTasks() != null && LevelTaskManager.getInstance().getLevel() != null);
        List<String> ids = new ArrayList<>();
        for (CoinTask task : LevelTaskManager.getInstance().getTasks()) {
            ids.add(task.getTaskId());
        }
        // A new member's level tasks, in the order the server lists them.
        assertEquals("[15000, 15001, 15002, 15003, 15004, 15005]", ids.toString());
        assertEquals(level.getVipLevel(), LevelTaskManager.getInstance().getLevel().getVipLevel());
    }

    @Test
    public void claimedTaskCoinsShowInTheBalance81AndASecondClaimIsRefused() {
        // The balance is read fresh before claiming, so coinAdd must be the exact difference:
        // before 100 and coinAdd 30 must give 130.
        int before = balance();
        CoinTask task = levelTask("15003");
        ITaskApi taskApi = ComponentManager.getInstance().getApi(ITaskApi.class);
        List<Integer> results = new ArrayList<>();
        // Success records coinAdd and failure records -1, so results holds one entry per answer,
        // in call order.
        GetTaskCoinListener listener = new GetTaskCoinListener() {
            @Override
            public void onGetCoin(int coinAdd) {
                results.add(coinAdd);
            }

            @Override
            public void onGetCoinFailed() {
                results.add(-1);
            }
        };

        taskApi.getTaskCoin(task, listener);
        Recorder.await(() -> results.size() == 1);
        int coinAdd = results.get(0);
        assertTrue(coinAdd > 0);
        assertEquals(before + coinAdd, balance());

        // A second claim of the same task must fail with -1 and leave the balance at before +
        // coinAdd.
        taskApi.getTaskCoin(task, listener);
        Recorder.await(() -> results.size() == 2);
        assertEquals(-1, (int) results.get(1));
        assertEquals(before + coinAdd, balance());
    }

    private CoinTask levelTask(String id) {
        // userEvent returns the last match, so clearing first makes the wait below see only the
        // answer to this request.
        recorder.events.clear();
        QkdApi.getInstance().requestCoinTasks("test");
        Recorder.await(() -> recorder.userEvent(90) != null);
        for (CoinTask task : ((CoinTasksResponse) recorder.userEvent(90).data).getData().getLevelTasks()) {
            if (task.getTaskId().equals(id)) {
                // The task must still be open, or the first claim in the test could not succeed.
                assertFalse(task.isDone());
                return task;
            }
        }
        // Reached only when the coin task list has no task with this id.
        throw new AssertionError("no task " + id);
    }

    private int balance() {
        // Cleared for the same reason as in levelTask, so the type 81 event read is the answer to
        // this request.
        recorder.events.clear();
        QkdApi.getInstance().requestUserTaskInfo();
        Recorder.await(() -> recorder.userEvent(81) != null);
        UserEvent event = recorder.userEvent(81);
        assertTrue(event.success);
        assertNotNull(((CoinTasksResponse) event.data).getData());
        return ((CoinTasksResponse) event.data).getData().getCoinBalance();
    }
}
