/*
 * Stores red packet messages per chat type through a DAO taken from RedPacketMessageDatabase in
 * the constructor, and keeps that store bounded and partly expired. Both save methods and
 * trimMessages end in markOverdueMessages unless the chat type is CHAT_TYPE_LE. That call leaves
 * the first keepCount candidates as they are and gives the rest the overdue status. Reads reverse
 * the DAO's order before returning. Every method guards on the shared dao field and reports caught
 * exceptions to Bugly's CrashReport instead of throwing, so on failure callers see a no-op, null
 * or an empty list.
 */
package com.selvirel.sdk.reg.db;

import com.selvirel.sdk.db.RedPacketMessageDatabase;
import com.selvirel.sdk.reg.model.db.RedPacketMessageEntity;
import com.selvirel.util.ContextUtil;
import com.selvirel.util.ListUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RedPacketMessageRepositoryImpl implements IRedPacketMessageRepository {

    /**
     * Per-chat-type limit that trimMessages enforces.
     */
    private final int maxCachedCount = 200;
    /**
     * How many overdue candidates, counted from the start of the query result, keep their status
     * in markOverdueMessages.
     */
    private final int keepCount = 4;
    /**
     * Stays null when the database is null or getInstance throws; each method checks it before
     * touching the DAO.
     */
    private RedPacketMessageDao dao;

    /**
     * Private, so instances can only be created from inside this class.
     */
    private RedPacketMessageRepositoryImpl() {
        try {
            RedPacketMessageDatabase database = RedPacketMessageDatabase.getInstance(ContextUtil.getContext());
            if (database != null) {
                dao = database.getDao();
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    // Marks every message after the first keepCount as overdue and saves them again.
    private void markOverdueMessages(int chatType) {
        try {
            if (dao != null) {
                List<RedPacketMessageEntity> messages = dao.queryOverdueCandidates(chatType);
                // Example: with 7 candidates, indexes 4, 5 and 6 become overdue and all 7 are
                // written back; with 4 or fewer nothing is written.
                if (!ListUtils.isEmpty(messages) && messages.size() > keepCount) {
                    for (int i = keepCount, length = messages.size(); i < length; i++) {
                        messages.get(i).setRedPacketStatus(RedPacketMessageEntity.RED_PACKET_STATUS_OVERDUE);
                    }
                    // saveMessages calls markOverdueMessages again for the first entry's chat
                    // type, which re-queries; the chain stops once a query returns keepCount or
                    // fewer candidates, the type is CHAT_TYPE_LE, or an exception is caught.
                    saveMessages(messages);
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void saveMessage(RedPacketMessageEntity message) {
        try {
            if (message != null) {
                if (dao != null) {
                    dao.insertMessage(message);
                }
                // CHAT_TYPE_LE messages never go through the overdue pass; it also runs when dao
                // is null, since markOverdueMessages checks dao itself.
                if (message.getChatType() != RedPacketMessageEntity.CHAT_TYPE_LE) {
                    markOverdueMessages(message.getChatType());
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public List<RedPacketMessageEntity> getMessages(int chatType) {
        List<RedPacketMessageEntity> messages = new ArrayList<>();
        try {
            if (dao != null) {
                messages = dao.queryMessages(chatType);
                // Callers get the reverse of the DAO's order. If the query returns null, reverse
                // throws, the exception is reported and null is returned instead of the empty
                // list.
                Collections.reverse(messages);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        return messages;
    }

    @Override
    public void trimMessages(int chatType) {
        try {
            if (dao != null) {
                List<Long> timestamps = dao.queryTimeStamps(chatType);
                if (!ListUtils.isEmpty(timestamps)) {
                    // Trims only past maxCachedCount: with 250 timestamps, index 199 (the 200th)
                    // becomes the cutoff passed to deleteMessagesBefore; with exactly 200 nothing
                    // is deleted.
                    if (timestamps.size() > maxCachedCount) {
                        long timestamp = timestamps.get(maxCachedCount - 1);
                        dao.deleteMessagesBefore(timestamp, chatType);
                    }
                }
            }
            // Runs whether or not anything was deleted, so every trim also refreshes overdue
            // status.
            if (chatType != RedPacketMessageEntity.CHAT_TYPE_LE) {
                markOverdueMessages(chatType);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void saveMessages(List<RedPacketMessageEntity> messages) {
        try {
            if (!ListUtils.isEmpty(messages)) {
                if (dao != null) {
                    dao.insertMessages(messages);
                }
                // The overdue pass uses only the first entry's chat type; other types in a mixed
                // batch are not passed to it.
                if (messages.get(0).getChatType() != RedPacketMessageEntity.CHAT_TYPE_LE) {
                    markOverdueMessages(messages.get(0).getChatType());
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public RedPacketMessageEntity getMessage(long timeStamp) {
        // Stays null if the DAO is missing or the query throws.
        RedPacketMessageEntity message = null;
        try {
            if (dao != null) {
                message = dao.queryMessage(timeStamp);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        return message;
    }

    @Override
    public List<RedPacketMessageEntity> getMessagesBefore(long timeStamp, int chatType, int count) {
        List<RedPacketMessageEntity> messages = new ArrayList<>();
        try {
            if (dao != null) {
                // A timeStamp of 0, or one with no stored message, falls back to the current time
                // as the upper bound, so the query starts from now.
                long curTimeStamp = System.currentTimeMillis();
                if (timeStamp != 0) {
                    RedPacketMessageEntity message = getMessage(timeStamp);
                    if (message != null) {
                        // Uses the stored message's own timestamp, read back through getMessage.
                        curTimeStamp = message.getTimeStamp();
                    }
                }
                messages = dao.queryMessagesBefore(curTimeStamp, chatType, count);
                // Same reversal as getMessages, so both return the same ordering.
                Collections.reverse(messages);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        return messages;
    }

    @Override
    public void deleteMessages(int chatType) {
        try {
            if (dao != null) {
                // The whole delete is left to the DAO; no overdue pass follows.
                dao.deleteMessages(chatType);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

}
