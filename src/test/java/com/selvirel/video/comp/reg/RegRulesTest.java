/*
 * Checks the rules of the red-packet message store through IRedPacketMessageRepository and
 * RedPacketMessageDao, then two UI pieces: LeOpenRegManager's handling of a failed open and
 * LeScoreRegDialog's rows and clicks. setUp clears ClickUtil's LAST_CLICK memory by reflection and
 * empties the message database before each test, so throttled clicks and stored counts start
 * fresh. packet() builds red-packet rows with only a timestamp and chat type set. timeStamps()
 * flattens query results to their timestamps, so whole orderings can be compared as lists.
 */
package com.selvirel.video.comp.reg;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvirel.api.reg.IRegApi;
import com.selvirel.sdk.ApiFactory;
import com.selvirel.sdk.db.RedPacketMessageDatabase;
import com.selvirel.sdk.reg.RegEvent;
import com.selvirel.sdk.reg.db.IRedPacketMessageRepository;
import com.selvirel.sdk.reg.db.RedPacketMessageDao;
import com.selvirel.sdk.reg.db.RedPacketMessageRepositoryImpl;
import com.selvirel.sdk.reg.model.ScoreRegModel;
import com.selvirel.sdk.reg.model.db.RedPacketMessageEntity;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.reg.adapter.LeScoreRegAdapter;
import com.selvirel.video.comp.reg.manager.LeOpenRegManager;
import com.selvirel.video.comp.reg.views.dialog.LeScoreRegDialog;
import com.yx.hanhan.lqhb.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the red-packet jobs rest on: the message store's queries, the open result's failure
 * path and the dormant score dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RegRulesTest {

    /**
     * Fetched from ApiFactory after the reset in setUp; every store test reads and writes through
     * it.
     */
    private IRedPacketMessageRepository repository;

    @Before
    public void setUp() throws Exception {
        // ClickUtil's throttle remembers the last accepted time per key; Robolectric restarts the clock
        // for every test of the same sandbox, so the memory of an earlier test is cleared
        java.lang.reflect.Field lastClick = com.norvarel.framework.core.utils.ClickUtil.class.getDeclaredField("LAST_CLICK");
        // setAccessible allows reading the field outside its class's access rules, and get(null)
        // reads it as a static field.
        lastClick.setAccessible(true);
        ((android.util.SparseLongArray) lastClick.get(null)).clear();
        ComponentManager.getInstance().getApi(IRegApi.class).resetMessageDatabase();
        // The repository is fetched after the reset, so it works on the freshly emptied database.
        repository = ApiFactory.getInstance().create(RedPacketMessageRepositoryImpl.class);
    }

    /**
     * Builds an unsaved red-packet row. The timestamp also serves as the key getMessage looks rows
     * up by, as the later calls getMessage(7) and getMessage(1000) show.
     */
    private static RedPacketMessageEntity packet(long timeStamp, int chatType) {
        RedPacketMessageEntity message = new RedPacketMessageEntity();
        message.setTimeStamp(timeStamp);
        message.setChatType(chatType);
        message.setType(RedPacketMessageEntity.MESSAGE_TYPE_RED_PACKET);
        return message;
    }

    @Test
    public void packetsBeyondTheNewestFourBecomeOverdueAndStayOverdue() {
        // Six packets are saved in one batch and a seventh alone, all in chat 0. Of the seven
        // rows, the newest four (4 to 7) must stay normal and the older three (1 to 3) must be
        // overdue, whichever save path wrote them.
        List<RedPacketMessageEntity> batch = new ArrayList<>();
        for (long t = 1; t <= 6; t++) {
            batch.add(packet(t, 0));
        }
        repository.saveMessages(batch);
        repository.saveMessage(packet(7, 0));
        List<RedPacketMessageEntity> stored = repository.getMessages(0);
        assertEquals(7, stored.size());
        for (RedPacketMessageEntity message : stored) {
            assertEquals("row " + message.getTimeStamp(), message.getTimeStamp() <= 3, message.isOverDue());
        }
        RedPacketMessageDao dao = RedPacketMessageDatabase.getInstanceWithoutCreat().getDao();
        // The overdue candidates are the four newest rows of chat 0, newest first, starting with
        // 7.
        List<RedPacketMessageEntity> candidates = dao.queryOverdueCandidates(0);
        assertEquals(4, candidates.size());
        assertEquals(7, candidates.get(0).getTimeStamp());

        // a received packet is neither a candidate nor marked overdue later
        RedPacketMessageEntity received = repository.getMessage(7);
        // Row 7 is marked received and row 8 is added. The candidates become 8, 6, 5, 4: the
        // received row is skipped and the fourth slot passes to row 4, while row 7 keeps its
        // received status.
        received.setRedPacketStatus(RedPacketMessageEntity.RED_PACKET_STATUS_RECEIVED);
        repository.saveMessage(received);
        repository.saveMessage(packet(8, 0));
        assertTrue(repository.getMessage(7).isReceived());
        assertEquals(Arrays.asList(8L, 6L, 5L, 4L), timeStamps(dao.queryOverdueCandidates(0)));
        // the Le chat keeps every packet as it is
        for (long t = 100; t < 110; t++) {
            repository.saveMessage(packet(t, RedPacketMessageEntity.CHAT_TYPE_LE));
        }
        // Ten LE packets are more than four, yet the oldest of them, 100, is still normal.
        assertTrue(repository.getMessage(100).isNormal());
    }

    @Test
    public void pagesTrimAndDeleteWorkPerChat() {
        // 250 LE rows of type LE_TYPE_SHOUQI and one row of chat type 3 are saved. Paging,
        // trimming and deletion must then each stay within one chat type.
        for (long t = 1; t <= 250; t++) {
            RedPacketMessageEntity message = packet(t, RedPacketMessageEntity.CHAT_TYPE_LE);
            message.setType(RedPacketMessageEntity.LE_TYPE_SHOUQI);
            repository.saveMessage(message);
        }
        repository.saveMessage(packet(1000, 3));
        // A before-timestamp of 0 gives the newest page: the 30 newest rows, 221 to 250, in
        // ascending order.
        List<RedPacketMessageEntity> page = repository.getMessagesBefore(0L, RedPacketMessageEntity.CHAT_TYPE_LE, 30);
        assertEquals(30, page.size());
        assertEquals(221, page.get(0).getTimeStamp());
        assertEquals(250, page.get(29).getTimeStamp());
        // Paging before 221 with a size of 3 gives the three rows just older, 218 to 220, still
        // ascending.
        assertEquals(Arrays.asList(218L, 219L, 220L), timeStamps(repository.getMessagesBefore(221L, RedPacketMessageEntity.CHAT_TYPE_LE, 3)));

        // Trimming keeps the newest 200 of the 250 LE rows, so rows 1 to 50 are removed and the
        // oldest kept is 51.
        repository.trimMessages(RedPacketMessageEntity.CHAT_TYPE_LE);
        List<RedPacketMessageEntity> kept = repository.getMessages(RedPacketMessageEntity.CHAT_TYPE_LE);
        assertEquals(200, kept.size());
        assertEquals(51, kept.get(0).getTimeStamp());

        // Deleting the LE rows leaves the chat-3 row in place; only the database reset then
        // removes it, so getMessage(1000) returns null.
        repository.deleteMessages(RedPacketMessageEntity.CHAT_TYPE_LE);
        assertTrue(repository.getMessages(RedPacketMessageEntity.CHAT_TYPE_LE).isEmpty());
        assertEquals(1, repository.getMessages(3).size());
        ComponentManager.getInstance().getApi(IRegApi.class).resetMessageDatabase();
        assertNull(repository.getMessage(1000));
    }

    private static List<Long> timeStamps(List<RedPacketMessageEntity> messages) {
        List<Long> result = new ArrayList<>();
        for (RedPacketMessageEntity message : messages) {
            result.add(message.getTimeStamp());
        }
        return result;
    }

    @Test
    public void aFailedOpenShowsTheToastAndTellsNoListener() {
        // A one-element array lets the lambda record the call, since a captured local must be
        // effectively final.
        boolean[] opened = new boolean[1];
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LeOpenRegManager.getInstance().startOpenReg(activity, com.selvirel.api.reg.constants.RegType.TYPE_XINGYUN, false,
                type -> opened[0] = true);
        // The test treats this RegEvent, built with set(2, false, null, null), as the failed
        // answer to the open just started.
        EventBus.getDefault().post(new RegEvent().set(2, false, null, null));
        // Runs the main-looper work queued by the event before the toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("领红包失败了,请稍后重试~", ShadowToast.getTextOfLatestToast());
        assertFalse(opened[0]);
        // Closes the dialog the open left showing.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void scoreDialogShowsItsRowsWhenGivenData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LeScoreRegDialog dialog = new LeScoreRegDialog(activity);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.abm);
        LeScoreRegAdapter adapter = (LeScoreRegAdapter) list.getAdapter();
        // Three models: 30 of 80 points with status 0, 80 of 80 with status 0, and 80 of 80 with
        // status 1.
        ScoreRegModel[] models = new Gson().fromJson("[{amount:5,score:30,totalScore:80,status:0},"
                + "{amount:10,score:80,totalScore:80,status:0},{amount:20,score:80,totalScore:80,status:1}]", ScoreRegModel[].class);
        List<ScoreRegModel> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((holder, model, position) -> clicked.add(model));
        adapter.setData(Arrays.asList(models));
        // Measuring and laying out the list at 800 px wide and up to 1200 px tall makes the
        // RecyclerView create its three rows without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, 1200);
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("5.0元", text(first, R.id.b2z));
        // 30 of 80 is 37.5 percent, which the row shows as 37%.
        assertEquals("进度：37%", text(first, R.id.b30));
        assertEquals("积分：30/80", text(first, R.id.b31));
        // A row under its goal has an unselected button, the full row with status 0 shows 提现 with
        // its button selected, and the status 1 row shows 已提现.
        assertFalse(first.findViewById(R.id.b32).isSelected());
        assertEquals("提现", text(list.getChildAt(1), R.id.b32));
        assertTrue(list.getChildAt(1).findViewById(R.id.b32).isSelected());
        assertEquals("已提现", text(list.getChildAt(2), R.id.b32));

        // Rows 0, 2 and 1 are clicked in that order. Only row 1, full and with status 0, reaches
        // the listener, and it passes the same model object that was given to setData.
        first.findViewById(R.id.b32).performClick();
        list.getChildAt(2).findViewById(R.id.b32).performClick();
        list.getChildAt(1).findViewById(R.id.b32).performClick();
        assertEquals(1, clicked.size());
        assertSame(models[1], clicked.get(0));
    }

    /**
     * Reads the text of the TextView with the given id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
