/*
 * Runs a chat-style list of red packet and text messages in a RecyclerView, fed by the
 * LeRegChatDataManager loop. initView builds the adapter and listeners, and initData loads stored
 * history on a background executor (or seeds six messages) before starting the loop, whose
 * callbacks save each new message and append it to the shared messages list. One floating tip
 * counts unclaimed packets and jumps to the first of them, and a second tip jumps back to the
 * newest message. Tapping a packet checks login, reports the tap and opens it through
 * LeOpenRegManager, then marks it received on success. The isAtBottom flag is shared by the scroll
 * listener, the click handlers and the loop callbacks, and it decides whether new packets
 * auto-scroll into view.
 */
package com.selvirel.video.comp.reg.views.fragment;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvarel.framework.core.utils.ActivityUtil;
import com.norvarel.framework.core.utils.ClickUtil;
import com.selvirel.api.reg.constants.RegType;
import com.selvirel.api.reg.listener.OnOpenRegListener;
import com.selvirel.sdk.reg.model.db.RedPacketMessageEntity;
import com.selvirel.share.util.MsgUtilsWrapper;
import com.selvirel.util.ListUtils;
import com.selvirel.video.comp.reg.adapter.LeRegAdapter;
import com.selvirel.video.comp.reg.manager.LeOpenRegManager;
import com.selvirel.video.comp.reg.manager.LeRegChatDataManager;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.selvirel.video.qkdbase.widget.dialog.CenterLayoutManager;
import com.yx.hanhan.lqhb.R;

import java.util.ArrayList;
import java.util.List;

import selvirel.thread.QTThreadFactory;
import selvirel.thread.ThreadPriority;

import statistic.report.ReportUtil;

public class LeRegChatFragment extends BaseFragment implements View.OnClickListener, LeRegAdapter.OnRegItemClickListener {
    private static final String tag = "leRegChat";
    @BindView(R.id.abl)
    RecyclerView rvChat;
    @BindView(R.id.a0q)
    LinearLayout llFloatTip;
    @BindView(R.id.axq)
    TextView tvFloatTip;
    @BindView(R.id.a0r)
    LinearLayout llFloatTipNew;
    @BindView(R.id.axr)
    TextView tvFloatTipNew;
    /**
     * Created lazily and used only to show the "new" tip after a 3 s delay; its posts are
     * cancelled on any scroll movement and in onDestroy.
     */
    private Handler handler;
    private LeRegAdapter adapter;
    /**
     * Index into messages of the first unclaimed, non-overdue packet, set by updateFloatTip; it
     * keeps its last value when no such packet exists.
     */
    private int firstRedPacketIndex = 0;
    private List<RedPacketMessageEntity> messages;
    /**
     * True while the list rests at its end; only then does a new packet from the loop auto-scroll
     * into view.
     */
    private boolean isAtBottom = true;

    @Override
    protected int getLayoutId() {
        return R.layout.eq;
    }

    @Override
    protected boolean shouldLoadLazily() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The count tip jumps to the first unclaimed packet, which leaves the bottom, so the "new"
        // tip is shown at once to offer a way back.
        if (id == R.id.a0q) {
            ReportUtil.newReport(2114).put("type", "3").put("action", "1").report();
            // Guards the scroll position against a negative index.
            if (firstRedPacketIndex < 0) {
                firstRedPacketIndex = 0;
            }
            llFloatTip.setVisibility(View.GONE);
            rvChat.scrollToPosition(firstRedPacketIndex);
            isAtBottom = false;
            llFloatTipNew.setVisibility(View.VISIBLE);
        } else if (id == R.id.a0r) {
            ReportUtil.newReport(2114).put("type", "4").put("action", "1").report();
            llFloatTipNew.setVisibility(View.GONE);
            rvChat.scrollToPosition(messages.size() - 1);
            isAtBottom = true;
        }
    }

    @Override
    public void onDestroy() {
        // The chat loop, the open-reg state and the pending "new" tip are cleared before the base
        // class tears down.
        LeRegChatDataManager.getInstance().stopLoop();
        LeOpenRegManager.getInstance().reset();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        setupDataCallback();
    }

    @Override
    protected void initView(View view) {
        setupRecycler();
        setupListeners();
    }

    private void setupRecycler() {
        if (adapter == null) {
            // The adapter is kept if it already exists, so a recreated view reuses it and its item
            // listener.
            adapter = new LeRegAdapter(activityRef.get());
        }
        CenterLayoutManager layoutManager = new CenterLayoutManager(activityRef.get());
        rvChat.setLayoutManager(layoutManager);
        rvChat.setAdapter(adapter);
        // Starts empty so the loop callbacks and updateFloatTip have a list to work on;
        // loadChatData later replaces this reference.
        messages = new ArrayList<>();
    }

    private void setupDataCallback() {
        // Stored history is trimmed to its newest 200 rows before loading; with no history,
        // loadChatData falls back to the seeded messages.
        LeRegChatDataManager.getInstance().clearChatHistory();
        loadChatData();
        LeRegChatDataManager.getInstance().startLoop(new LeRegChatDataManager.OnSendRegCallBack() {
            @Override
            public void onRegTypeSend(RegType regType) {
                // Both callbacks check the same key 9001 with a 500 ms window, so the throttle
                // applies across packet and text messages alike.
                if (ClickUtil.isFastDoubleClick(9001, 500L)) {
                    return;
                }
                RedPacketMessageEntity redPacketMessageEntity = new RedPacketMessageEntity();
                redPacketMessageEntity.setChatType(RedPacketMessageEntity.CHAT_TYPE_LE);
                // A RegType other than these two leaves the message type unset.
                switch (regType) {
                    case TYPE_SHOUQI:
                        redPacketMessageEntity.setType(RedPacketMessageEntity.LE_TYPE_SHOUQI);
                        break;
                    case TYPE_XINGYUN:
                        redPacketMessageEntity.setType(RedPacketMessageEntity.LE_TYPE_XINGYUN);
                        break;
                }
                // The message is saved, appended and pushed to the adapter before the tip is
                // recounted, so the count includes the new packet.
                LeRegChatDataManager.getInstance().saveMessage(redPacketMessageEntity);
                messages.add(redPacketMessageEntity);
                adapter.setData(messages);
                updateFloatTip();
                if (isAtBottom) {
                    scrollToBottom();
                }
            }

            @Override
            public void onMessageSend(String message) {
                if (ClickUtil.isFastDoubleClick(9001, 500L)) {
                    return;
                }

                RedPacketMessageEntity redPacketMessageEntity = new RedPacketMessageEntity();
                redPacketMessageEntity.setChatType(RedPacketMessageEntity.CHAT_TYPE_LE);
                redPacketMessageEntity.setType(RedPacketMessageEntity.LE_TYPE_MSG);
                redPacketMessageEntity.setContent(message);
                LeRegChatDataManager.getInstance().saveMessage(redPacketMessageEntity);
                // Text messages never change the packet count and never auto-scroll, so calling
                // updateFloatTip before the append has no effect on the tip.
                updateFloatTip();
                messages.add(redPacketMessageEntity);
                adapter.setData(messages);
            }
        });
    }

    private void scrollToBottom() {
        if (rvChat != null) {
            // Posting defers the scroll until pending adapter updates are laid out; rvChat is
            // checked again because the view may be unbound when the post runs.
            rvChat.post(() -> {
                if (!ListUtils.isEmpty(messages)) {
                    if (rvChat != null && rvChat.getLayoutManager() != null) {
                        rvChat.getLayoutManager().smoothScrollToPosition(rvChat, new RecyclerView.State(), messages.size() - 1);
                        isAtBottom = true;
                    }
                }
            });
        }
    }

    /**
     * Counts non-overdue packets and shows the tip only above 4. For example, SHOUQI normal, MSG,
     * XINGYUN received, SHOUQI normal, XINGYUN normal, SHOUQI normal gives packetCount 5, count 4
     * and firstRedPacketIndex 0, so the tip reads "4个红包待领取".
     */
    private void updateFloatTip() {
        if (ListUtils.isEmpty(messages)) {
            return;
        }
        int all = messages.size();
        int packetCount = 0;
        int count = 0;
        boolean isFirst = true;
        for (int i = 0; i < all; i++) {
            RedPacketMessageEntity message = messages.get(i);
            if (message == null) {
                continue;
            }
            if (message.getRedPacketStatus() == RedPacketMessageEntity.RED_PACKET_STATUS_OVERDUE) {
                continue;
            }
            // packetCount counts every non-overdue packet. count covers only the unclaimed ones,
            // and the first of those sets firstRedPacketIndex.
            if (message.getType() == RedPacketMessageEntity.LE_TYPE_SHOUQI || message.getType() == RedPacketMessageEntity.LE_TYPE_XINGYUN) {
                packetCount++;
                if (message.getRedPacketStatus() == RedPacketMessageEntity.RED_PACKET_STATUS_NORMAL) {
                    if (isFirst) {
                        firstRedPacketIndex = i;
                        isFirst = false;
                    }
                    count++;
                }
            }
        }

        // This method only shows the tip and never hides it; hiding happens in onClick.
        if (packetCount > 4) {
            llFloatTip.setVisibility(View.VISIBLE);
            tvFloatTip.setText(String.format("%s个红包待领取", count));
        }
    }

    private void setupListeners() {
        llFloatTip.setOnClickListener(this);
        llFloatTipNew.setOnClickListener(this);
        // Needs the adapter built in setupRecycler, so setupRecycler must run first.
        adapter.setItemClickListener(this);
        rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false when the list cannot move further down,
                    // meaning the last item is in view.
                    isAtBottom = !recyclerView.canScrollVertically(1);
                    if (isAtBottom) {
                        if (llFloatTipNew != null && llFloatTipNew.getVisibility() != View.GONE) {
                            llFloatTipNew.setVisibility(View.GONE);
                        }
                    } else {
                        // When scrolling stops away from the bottom, the "new" tip appears 3 s
                        // later unless another scroll cancels the post first.
                        if (handler == null) {
                            handler = new Handler();
                        }
                        handler.postDelayed(() -> {
                            if (llFloatTipNew != null && llFloatTipNew.getVisibility() != View.VISIBLE) {
                                llFloatTipNew.setVisibility(View.VISIBLE);
                            }
                        }, 3000);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (handler != null) {
                    // Removes every pending post on the handler, including the one queued by
                    // onItemClick.
                    handler.removeCallbacksAndMessages(null);
                }
            }
        });
    }

    private void loadChatData() {
        // History is read off the main thread; messages is reassigned there while the adapter
        // update is posted back to the view's thread.
        QTThreadFactory.getExecutor(ThreadPriority.NORMAL).execute(() -> {
            List<RedPacketMessageEntity> chatHistory = LeRegChatDataManager.getInstance().getChatHistory();
            // Without stored history, seed the chat with a fixed set of messages
            if (chatHistory == null || chatHistory.isEmpty()) {
                chatHistory = new ArrayList<>();
                // Seeds two rounds of SHOUQI, XINGYUN, then a text message holding a random name.
                for (int i = 0; i < 6; i++) {
                    RedPacketMessageEntity message = new RedPacketMessageEntity();
                    message.setChatType(RedPacketMessageEntity.CHAT_TYPE_LE);
                    switch (i) {
                        case 0:
                            message.setType(RedPacketMessageEntity.LE_TYPE_SHOUQI);
                            break;
                        case 1:
                            message.setType(RedPacketMessageEntity.LE_TYPE_XINGYUN);
                            break;
                        case 2:
                            message.setType(RedPacketMessageEntity.LE_TYPE_MSG);
                            message.setContent(LeRegChatDataManager.getInstance().randomName());
                            break;
                        case 3:
                            message.setType(RedPacketMessageEntity.LE_TYPE_SHOUQI);
                            break;
                        case 4:
                            message.setType(RedPacketMessageEntity.LE_TYPE_XINGYUN);
                            break;
                        case 5:
                            message.setType(RedPacketMessageEntity.LE_TYPE_MSG);
                            message.setContent(LeRegChatDataManager.getInstance().randomName());
                            break;
                        default:
                            break;
                    }
                    chatHistory.add(message);
                }
            }
            messages = chatHistory;
            if (rvChat != null) {
                rvChat.post(() -> adapter.setData(messages));
            }
            // Runs after the adapter update is posted, and because its own scroll is also posted
            // to rvChat it executes after setData.
            scrollToBottom();
        });
    }

    @Override
    public void onItemClick(LeRegAdapter.Holder holder, RedPacketMessageEntity message, int position) {
        // Normal and overdue packets can both be opened, received ones only show a toast, and any
        // other state is ignored.
        if (message.isNormal() || message.isOverDue()) {
            // Without a login the tap ends here, with no report and no tip.
            if (!checkLogin("122", "登录即可抢红包")) {
                return;
            }
            RegType regType;
            String reportType;
            // Any packet type other than SHOUQI is opened as XINGYUN with report type "7".
            if (message.getType() == RedPacketMessageEntity.LE_TYPE_SHOUQI) {
                regType = RegType.TYPE_SHOUQI;
                reportType = "6";
            } else {
                regType = RegType.TYPE_XINGYUN;
                reportType = "7";
            }
            ReportUtil.newReport(2114).put("type", reportType).put("action", "1").report();
            // Opening a packet is treated as leaving the bottom, so new packets stop
            // auto-scrolling and the "new" tip appears after 3 s.
            isAtBottom = false;
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(() -> {
                if (llFloatTipNew != null && llFloatTipNew.getVisibility() != View.VISIBLE) {
                    llFloatTipNew.setVisibility(View.VISIBLE);
                }
            }, 3000);
            // The packet's timestamp is passed along, so the opener works from the time the
            // message holds.
            LeOpenRegManager.getInstance().startOpenRegWithTime(activityRef.get(), regType, message.getTimeStamp(), false, new OnOpenRegListener() {
                @Override
                public void onRegOpened(RegType openRegType) {
                    if (message == null) {
                        showOpenFailToast();
                        return;
                    }
                    // Views are touched only while the hosting activity still exists.
                    if (!ActivityUtil.checkActivityExist(activityRef.get())) {
                        return;
                    }
                    markReceived(position, holder);
                }
            });
        } else if (message.isReceived()) {
            MsgUtilsWrapper.showToast("红包已经领取");
        }
    }

    /**
     * Updates the stored entity and the visible row directly instead of rebinding through the
     * adapter. A null holder returns before the data is updated, and an invalid position skips
     * persistence but still updates the row.
     */
    private void markReceived(int position, LeRegAdapter.Holder holder) {
        if (holder == null) {
            return;
        }
        if (ListUtils.isValidIndex(position, messages)) {
            RedPacketMessageEntity entity = messages.get(position);
            entity.setRedPacketStatus(RedPacketMessageEntity.RED_PACKET_STATUS_RECEIVED);
            // Persists the received status so it survives a reload of the history.
            LeRegChatDataManager.getInstance().insertMessage(entity);
            messages.set(position, entity);
        }
        holder.setReceivedState(true);
    }

    private void showOpenFailToast() {
        MsgUtilsWrapper.showToast("领红包失败了,请稍后重试~");
    }

}
