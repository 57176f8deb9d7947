package com.selvirel.sdk.reg.db;

import com.selvirel.sdk.reg.model.db.RedPacketMessageEntity;

import java.util.List;

/**
 * Queries of the red-packet message table. Lists come newest first.
 */
public interface RedPacketMessageDao {

    /**
     * Inserts the row, or replaces the row with the same time stamp.
     */
    void insertMessage(RedPacketMessageEntity message);

    void insertMessages(List<RedPacketMessageEntity> messages);

    /**
     * Packet rows of the chat that are still normal (neither received nor overdue).
     */
    List<RedPacketMessageEntity> queryOverdueCandidates(int chatType);

    List<RedPacketMessageEntity> queryMessages(int chatType);

    List<Long> queryTimeStamps(int chatType);

    /**
     * Deletes the chat's rows older than the time stamp.
     */
    void deleteMessagesBefore(long timeStamp, int chatType);

    RedPacketMessageEntity queryMessage(long timeStamp);

    /**
     * At most count rows of the chat older than the time stamp.
     */
    List<RedPacketMessageEntity> queryMessagesBefore(long timeStamp, int chatType, int count);

    void deleteMessages(int chatType);
}
