/*
 * Shows one group's chat and redraws it whenever RegChatDataManager delivers the stored list.
 * initData registers this page with the manager and asks for the first load; the manager's loop
 * then keeps adding messages, and each save brings a full new list. A successful packet open ends
 * by marking the message received and saving it, which sends the updated list back here.
 */
package com.selvirel.video.comp.reg.views.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvirel.api.reg.constants.RegType;
import com.selvirel.sdk.reg.model.db.RedPacketMessageEntity;
import com.selvirel.share.util.MsgUtilsWrapper;
import com.selvirel.video.comp.reg.adapter.RegAdapter;
import com.selvirel.video.comp.reg.manager.LeOpenRegManager;
import com.selvirel.video.comp.reg.manager.RegChatDataManager;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.yx.hanhan.lqhb.R;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * The chat list of a regular red-packet group (argument reg_chat_type). Messages come from the
 * store through RegChatDataManager. Tapping a packet opens it; an overdue packet ends on the
 * "手太慢" dialog, a received one only toasts.
 */
public class RegChatFragment extends BaseFragment implements RegAdapter.OnRegItemClickListener, RegChatDataManager.OnRegChatCallBack {

    private RecyclerView rvChat;
    private RegAdapter adapter;
    private int chatType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reg_list;
    }

    @Override
    protected void initView(View view) {
        rvChat = view.findViewById(R.id.abl);
        adapter = new RegAdapter(getContext());
        adapter.setOnItemClickListener(this);
        rvChat.setLayoutManager(new LinearLayoutManager(getContext()));
        rvChat.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Missing arguments or a missing key fall back to chat type 0.
        chatType = getArguments() == null ? 0 : getArguments().getInt("reg_chat_type", 0);
        // Registered before the load so that the first delivery reaches this page; the call also
        // restarts the manager's 8 s message loop.
        RegChatDataManager.getInstance().setReference(new SoftReference<>(this));
        RegChatDataManager.getInstance().loadMessages(chatType);
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    @Override
    public void onMessagesLoaded(List<RedPacketMessageEntity> messages) {
        // Deliveries arrive on the main thread and may come after onDestroyView has nulled rvChat;
        // those are dropped.
        if (rvChat == null) {
            return;
        }
        adapter.setData(messages);
        // An empty list would give position -1, so scrolling is skipped; otherwise the last item
        // is brought into view.
        if (!messages.isEmpty()) {
            rvChat.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    public void onItemClick(RegAdapter.Holder holder, RedPacketMessageEntity message, int position) {
        // Already received packets stop here, before the login check.
        if (message.isReceived()) {
            MsgUtilsWrapper.showToast("红包已经领取");
            return;
        }
        if (!checkLogin("122", "登录即可抢红包")) {
            return;
        }
        LeOpenRegManager.getInstance().startOpenRegWithTime(getActivity(), RegType.TYPE_SHOUQI, message.getTimeStamp(),
                message.isOverDue(), regType -> {
                    // Saving reloads the chat from the store and redelivers it, so the row is
                    // redrawn with its new status.
                    message.setRedPacketStatus(RedPacketMessageEntity.RED_PACKET_STATUS_RECEIVED);
                    RegChatDataManager.getInstance().saveMessage(message);
                });
    }

    @Override
    public void onDestroyView() {
        // Tells onMessagesLoaded the view is gone, since the manager still refers to this fragment
        // after its view is destroyed.
        rvChat = null;
        super.onDestroyView();
    }
}
