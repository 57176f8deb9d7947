/*
 * Keeps the red-packet chat messages in one SQLite table, one row per message, with its time stamp
 * as the primary key. getInstance makes the single helper from the application context. Callers
 * reach the rows only through the RedPacketMessageDao that getDao returns. Each Dao method opens
 * the database through the helper on demand and binds its values as strings via args; query maps
 * cursor rows back to RedPacketMessageEntity. Rows of several chat types share the table and are
 * told apart by chat_type.
 */
package com.selvirel.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvirel.sdk.reg.db.RedPacketMessageDao;
import com.selvirel.sdk.reg.model.db.RedPacketMessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The process-wide SQLite store of the red-packet chat messages, one table keyed by time stamp.
 */
public class RedPacketMessageDatabase extends SQLiteOpenHelper {

    private static final String DB_NAME = "red_packet_message.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "red_packet_message";
    /**
     * The column order here is the index order that query reads the cursor by, from 0 for
     * time_stamp to 8 for size, so change both together.
     */
    private static final String COLUMNS = "time_stamp, chat_type, type, content, red_packet_status, is_self, avatar, name, size";

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built helper.
     */
    private static volatile RedPacketMessageDatabase instance;

    private final RedPacketMessageDao dao = new Dao();

    private RedPacketMessageDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static RedPacketMessageDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (RedPacketMessageDatabase.class) {
                // A null context before the first creation leaves instance null, and getInstance
                // then returns null. Using the application context keeps the process-wide helper
                // from holding an Activity alive.
                if (instance == null && context != null) {
                    instance = new RedPacketMessageDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * The instance, or null when getInstance never created it.
     */
    public static RedPacketMessageDatabase getInstanceWithoutCreat() {
        return instance;
    }

    public RedPacketMessageDao getDao() {
        return dao;
    }

    /**
     * Deletes every stored message.
     */
    public void reset() {
        // Removes the rows of every chat type; the table itself stays.
        getWritableDatabase().delete(TABLE, null, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // time_stamp is the only key, so messages of different chat types with the same time stamp
        // collide.
        db.execSQL("CREATE TABLE " + TABLE + " (time_stamp INTEGER PRIMARY KEY, chat_type INTEGER, type INTEGER,"
                + " content TEXT, red_packet_status INTEGER, is_self INTEGER, avatar TEXT, name TEXT, size TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DB_VERSION drops every stored message instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * rawQuery and delete take String arguments; the numeric affinity of the INTEGER columns makes
     * a bound "5" compare equal to 5.
     */
    private static String[] args(Object... values) {
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = String.valueOf(values[i]);
        }
        return result;
    }

    private class Dao implements RedPacketMessageDao {

        @Override
        public void insertMessage(RedPacketMessageEntity message) {
            // With CONFLICT_REPLACE, a message whose time stamp is already stored replaces the old
            // row, whatever that row's chat type.
            getWritableDatabase().insertWithOnConflict(TABLE, null, toValues(message), SQLiteDatabase.CONFLICT_REPLACE);
        }

        @Override
        public void insertMessages(List<RedPacketMessageEntity> messages) {
            SQLiteDatabase db = getWritableDatabase();
            // The whole batch runs in one transaction. If any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the entire list.
            db.beginTransaction();
            try {
                for (RedPacketMessageEntity message : messages) {
                    db.insertWithOnConflict(TABLE, null, toValues(message), SQLiteDatabase.CONFLICT_REPLACE);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public List<RedPacketMessageEntity> queryOverdueCandidates(int chatType) {
            // Returns red-packet messages of the chat type that are still in the normal status,
            // newest first.
            return query("SELECT " + COLUMNS + " FROM " + TABLE
                            + " WHERE chat_type = ? AND type = ? AND red_packet_status = ? ORDER BY time_stamp DESC",
                    args(chatType, RedPacketMessageEntity.MESSAGE_TYPE_RED_PACKET, RedPacketMessageEntity.RED_PACKET_STATUS_NORMAL));
        }

        @Override
        public List<RedPacketMessageEntity> queryMessages(int chatType) {
            return query("SELECT " + COLUMNS + " FROM " + TABLE + " WHERE chat_type = ? ORDER BY time_stamp DESC", args(chatType));
        }

        @Override
        public List<Long> queryTimeStamps(int chatType) {
            List<Long> result = new ArrayList<>();
            try (Cursor cursor = getReadableDatabase().rawQuery(
                    "SELECT time_stamp FROM " + TABLE + " WHERE chat_type = ? ORDER BY time_stamp DESC", args(chatType))) {
                while (cursor.moveToNext()) {
                    result.add(cursor.getLong(0));
                }
            }
            return result;
        }

        @Override
        public void deleteMessagesBefore(long timeStamp, int chatType) {
            // Deletes strictly older rows: with timeStamp 1000, the row stamped 1000 stays.
            getWritableDatabase().delete(TABLE, "time_stamp < ? AND chat_type = ?", args(timeStamp, chatType));
        }

        @Override
        public RedPacketMessageEntity queryMessage(long timeStamp) {
            List<RedPacketMessageEntity> rows = query("SELECT " + COLUMNS + " FROM " + TABLE + " WHERE time_stamp = ?", args(timeStamp));
            // Matches on time stamp alone, across chat types; the primary key allows at most one
            // row.
            return rows.isEmpty() ? null : rows.get(0);
        }

        @Override
        public List<RedPacketMessageEntity> queryMessagesBefore(long timeStamp, int chatType, int count) {
            // Pages backwards: with stamps 5, 4, 3, 2, 1, a timeStamp of 4 and a count of 2 give 3
            // and 2, newest first.
            return query("SELECT " + COLUMNS + " FROM " + TABLE
                    + " WHERE time_stamp < ? AND chat_type = ? ORDER BY time_stamp DESC LIMIT ?", args(timeStamp, chatType, count));
        }

        @Override
        public void deleteMessages(int chatType) {
            getWritableDatabase().delete(TABLE, "chat_type = ?", args(chatType));
        }

        private List<RedPacketMessageEntity> query(String sql, String[] selectionArgs) {
            List<RedPacketMessageEntity> result = new ArrayList<>();
            // try-with-resources closes the cursor even when mapping a row throws.
            try (Cursor cursor = getReadableDatabase().rawQuery(sql, selectionArgs)) {
                while (cursor.moveToNext()) {
                    RedPacketMessageEntity message = new RedPacketMessageEntity();
                    message.setTimeStamp(cursor.getLong(0));
                    message.setChatType(cursor.getInt(1));
                    message.setType(cursor.getInt(2));
                    message.setContent(cursor.getString(3));
                    message.setRedPacketStatus(cursor.getInt(4));
                    // toValues writes is_self as 1 or 0, and any non-zero value reads back as
                    // true.
                    message.setSelf(cursor.getInt(5) != 0);
                    message.setAvatar(cursor.getString(6));
                    message.setName(cursor.getString(7));
                    message.setSize(cursor.getString(8));
                    result.add(message);
                }
            }
            return result;
        }

        private ContentValues toValues(RedPacketMessageEntity message) {
            ContentValues values = new ContentValues();
            values.put("time_stamp", message.getTimeStamp());
            values.put("chat_type", message.getChatType());
            values.put("type", message.getType());
            values.put("content", message.getContent());
            values.put("red_packet_status", message.getRedPacketStatus());
            values.put("is_self", message.isSelf() ? 1 : 0);
            values.put("avatar", message.getAvatar());
            values.put("name", message.getName());
            values.put("size", message.getSize());
            return values;
        }
    }
}
