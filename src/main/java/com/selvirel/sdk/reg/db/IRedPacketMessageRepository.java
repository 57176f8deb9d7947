package com.selvirel.sdk.reg.db;

import com.selvirel.sdk.reg.model.db.RedPacketMessageEntity;

import java.util.List;

/**
 * Store of the red-packet chat messages, used by the chat pages. Lists come oldest first.
 */
public interface IRedPacketMessageRepository {

    void saveMessage(RedPacketMessageEntity message);

    List<RedPacketMessageEntity> getMessages(int chatType);

    /**
     * Keeps the newest 200 rows of the chat.
     */
    void trimMessages(int chatType);

    void saveMessages(List<RedPacketMessageEntity> messages);

    RedPacketMessageEntity getMessage(long timeStamp);

    /**
     * At most count rows of the chat older than the stored message with this time stamp (0: than now).
     */
    List<RedPacketMessageEntity> getMessagesBefore(long timeStamp, int chatType, int count);

    void deleteMessages(int chatType);
}
