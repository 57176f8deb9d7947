package com.selvirel.video.comp.reg.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.selvirel.sdk.ApiFactory;
import com.selvirel.sdk.reg.db.IRedPacketMessageRepository;
import com.selvirel.sdk.reg.db.RedPacketMessageRepositoryImpl;
import com.selvirel.sdk.reg.model.RegHomeModel;
import com.selvirel.sdk.reg.model.db.RedPacketMessageEntity;
import com.selvirel.video.comp.reg.adapter.RegAdapter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import selvirel.thread.QTThreadFactory;
import selvirel.thread.ThreadPriority;

/**
 * Data of the regular red-packet groups: the group list, and the messages of the open chat page.
 * While a page is referenced, a packet and a text message arrive in turn every 8 s; each one is saved
 * and the page gets the chat's stored messages again.
 */
public class RegChatDataManager {

    private static final long LOOP_MS = 8000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SoftReference<OnRegChatCallBack> reference;
    private boolean packetTurn = true;
    private final int renqi = new Random().nextInt(2500);

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            OnRegChatCallBack callBack = reference == null ? null : reference.get();
            if (callBack == null) {
                return;
            }
            saveMessage(buildMessage(callBack.getChatType(), packetTurn));
            packetTurn = !packetTurn;
            handler.postDelayed(this, LOOP_MS);
        }
    };

    private static class Holder {
        static final RegChatDataManager INSTANCE = new RegChatDataManager();
    }

    public static RegChatDataManager getInstance() {
        return Holder.INSTANCE;
    }

    private IRedPacketMessageRepository repository() {
        return ApiFactory.getInstance().create(RedPacketMessageRepositoryImpl.class);
    }

    /**
     * Sets the page that gets the messages and starts the message loop; null stops it.
     */
    public void setReference(SoftReference<OnRegChatCallBack> reference) {
        this.reference = reference;
        handler.removeCallbacks(loop);
        if (reference != null && reference.get() != null) {
            handler.postDelayed(loop, LOOP_MS);
        }
    }

    /**
     * The group list: the popularity header, the member's own group, then the common group.
     */
    public List<RegHomeModel> getHomeGroups() {
        List<RegHomeModel> groups = new ArrayList<>();
        groups.add(new RegHomeModel(renqi, false, null, null, 0));
        groups.add(new RegHomeModel(0, true, "家族群", null, 1));
        groups.add(new RegHomeModel(0, false, "欢乐红包群", null, 0));
        return groups;
    }

    /**
     * Time left in ms until the next packet of the member's own group, which gets one every two loop
     * steps.
     */
    public long getSelfPacketTimeLeft() {
        return 2 * LOOP_MS - SystemClock.elapsedRealtime() % (2 * LOOP_MS);
    }

    /**
     * Reads the chat's stored messages on a worker thread and hands them to the referenced page.
     */
    public void loadMessages(int chatType) {
        QTThreadFactory.getExecutor(ThreadPriority.NORMAL).execute(() -> deliver(repository().getMessages(chatType)));
    }

    /**
     * Saves the message on a worker thread, then hands the chat's stored messages to the page.
     */
    public void saveMessage(RedPacketMessageEntity message) {
        QTThreadFactory.getExecutor(ThreadPriority.NORMAL).execute(() -> {
            repository().saveMessage(message);
            deliver(repository().getMessages(message.getChatType()));
        });
    }

    private void deliver(List<RedPacketMessageEntity> messages) {
        handler.post(() -> {
            OnRegChatCallBack callBack = reference == null ? null : reference.get();
            if (callBack != null) {
                callBack.onMessagesLoaded(messages);
            }
        });
    }

    private RedPacketMessageEntity buildMessage(int chatType, boolean packet) {
        RedPacketMessageEntity message = new RedPacketMessageEntity();
        message.setChatType(chatType);
        message.setTimeStamp(System.currentTimeMillis());
        message.setName(LeRegChatDataManager.getInstance().randomName());
        if (packet) {
            message.setType(RedPacketMessageEntity.MESSAGE_TYPE_RED_PACKET);
        } else {
            message.setType(RegAdapter.TYPE_TEXT);
            message.setContent("恭喜发财，大吉大利");
        }
        return message;
    }

    public interface OnRegChatCallBack {

        int getChatType();

        void onMessagesLoaded(List<RedPacketMessageEntity> messages);
    }
}
