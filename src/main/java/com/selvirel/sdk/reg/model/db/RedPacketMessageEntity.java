/*
 * Describes one stored chat row. The time stamp identifies it, chatType picks the chat, and type
 * picks how the row is handled. Each of the three status checks compares redPacketStatus with one
 * constant, so a status outside 0 to 2 makes all three false.
 */
package com.selvirel.sdk.reg.model.db;

/**
 * One row of a red-packet chat: a packet, a text or an image, keyed by its time stamp.
 */
public class RedPacketMessageEntity {

    /**
     * Chat type of the Le chat; the other chats use small numbers (0 is the default chat).
     */
    public static final int CHAT_TYPE_LE = 100;

    /**
     * The type value that marks a packet row; the other row types have no constant in this class.
     */
    public static final int MESSAGE_TYPE_RED_PACKET = 1;

    /**
     * Type values for rows of the Le chat, numbered from 10 so they stay apart from
     * MESSAGE_TYPE_RED_PACKET.
     */
    public static final int LE_TYPE_SHOUQI = 10;
    public static final int LE_TYPE_XINGYUN = 11;
    public static final int LE_TYPE_MSG = 12;

    /**
     * The three values of redPacketStatus; the DAO's overdue query selects packet rows that are
     * still at NORMAL.
     */
    public static final int RED_PACKET_STATUS_NORMAL = 0;
    public static final int RED_PACKET_STATUS_RECEIVED = 1;
    public static final int RED_PACKET_STATUS_OVERDUE = 2;

    /**
     * Row key: inserting another row with the same time stamp replaces this one, and the
     * before-time-stamp queries and deletes compare against it.
     */
    private long timeStamp;
    private int chatType;
    private int type;
    private String content;
    /**
     * A new row starts as normal and stays that way until setRedPacketStatus marks it received or
     * overdue.
     */
    private int redPacketStatus = RED_PACKET_STATUS_NORMAL;
    private boolean self;
    private String avatar;
    private String name;
    /**
     * Image size as "width,height".
     */
    private String size;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public boolean isNormal() {
        return redPacketStatus == RED_PACKET_STATUS_NORMAL;
    }

    public boolean isReceived() {
        return redPacketStatus == RED_PACKET_STATUS_RECEIVED;
    }

    public boolean isOverDue() {
        return redPacketStatus == RED_PACKET_STATUS_OVERDUE;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
