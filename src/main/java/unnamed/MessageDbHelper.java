/*
 * Stores and reads push data in four SQLite tables reached through NeoPushDatabase: received
 * messages in messages, per-package deep-link records in msg_dpl, shown notifications in
 * msg_notify and per-user switch states in msg_switch. Every database method is static and
 * synchronized on the class, so nested calls such as cacheNewMessage running hasMessage re-enter
 * the same lock without blocking. Each method obtains the database with acquireDatabase and hands
 * it back with release once its query or write is done. Inserts of messages, deep-link records and
 * notifications purge expired rows of that table first. getClickedMessage and
 * getPassThroughMessages set flag columns after reading, so the same rows stop matching their
 * queries.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MessageDbHelper {

    /**
     * Overwrites all seven columns of the msg_dpl rows whose package_name equals the content's
     * sender, message_id included; cacheNewMsgDpl uses it when the package already has a row, so a
     * new message id replaces the old one in place instead of adding a second row.
     */
    public static synchronized void updateMsgDplByPkg(Context context, MsgDplContent msgDplContent) {
        ContentValues values = msgDplToValues(msgDplContent);
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        neoPushDb.update("msg_dpl", values, "package_name=?", new String[]{String.valueOf(msgDplContent.sender)});
        PushLog.logInfo("MessageDbHelper updateMsgDplByPkg PACKAGE_NAME:" + msgDplContent.sender);
        NeoPushDatabase.getInstance(context).release();
    }

    /**
     * Only existing rows change, because update touches only rows matching user_id; a user without
     * a row stays absent, which is why cacheNewSwitch inserts instead when getMsgSwitch reports
     * -1.
     */
    public static synchronized void updateMsgSwitch(Context context, String userId, int state) {
        ContentValues values = new ContentValues();
        values.put("switch", state);
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        neoPushDb.update("msg_switch", values, "user_id=?", new String[]{String.valueOf(userId)});
        NeoPushDatabase.getInstance(context).release();
    }

    /**
     * Returns false without writing when the content is null or a row with its message id is
     * already stored; otherwise purges old messages and inserts the new row, returning true.
     */
    public static synchronized boolean cacheNewMessage(Context context, MessageContent messageContent) {
        // The null check runs first so messageContent.messageId is never read from a null
        // reference.
        if (messageContent == null || hasMessage(context, messageContent.messageId)) {
            PushLog.logInfo("MessageDbHelper cacheNewMessage exits");
            return false;
        } else {
            PushLog.logInfo("MessageDbHelper cacheNewMessage not exits");
            SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
            // The purge runs on the database already acquired here, so it needs no acquire and
            // release of its own.
            deleteExpiredMessages(neoPushDb);
            neoPushDb.insert("messages", null, messageToValues(messageContent));
            NeoPushDatabase.getInstance(context).release();
            return true;
        }
    }

    /**
     * Stores a deep-link record unless a row with the same message id exists. If the package has
     * no row yet, expired records are purged and a new row inserted; otherwise the package's row
     * is overwritten by updateMsgDplByPkg. Returns true after either write, and false for null
     * content, a duplicate message id or any exception, which is printed and swallowed.
     */
    public static synchronized boolean cacheNewMsgDpl(Context context, MsgDplContent msgDplContent) {
        try {
            PushLog.logInfo("MessageDbHelper cacheNewMsgDpl msgDplContent");
            if (null != msgDplContent) {
                PushLog.logInfo("MessageDbHelper cacheNewMsgDpl msgDplContent:" + msgDplContent.toString());
                String packageName = msgDplContent.sender;
                // Duplicates are detected by message id, but the insert-or-update choice below is
                // made by package name; for example, a new id 7 for a package that already holds
                // id 3 updates that row to id 7.
                if (!hasMsgDpl(context, msgDplContent.msgId)) {
                    MsgDplContent msgDpl = getMsgDpl(context, packageName);
                    if (null == msgDpl) {
                        PushLog.logInfo("MessageDbHelper cacheNewMessage not exits");
                        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
                        // Records whose et is earlier than the current millisecond time are
                        // removed before the insert.
                        deleteExpiredMsgDpl(neoPushDb);
                        neoPushDb.insert("msg_dpl", null, msgDplToValues(msgDplContent));
                        NeoPushDatabase.getInstance(context).release();
                    } else {
                        PushLog.logInfo("MessageDbHelper cacheNewMessage exits update");
                        updateMsgDplByPkg(context, msgDplContent);
                    }
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        PushLog.logInfo("MessageDbHelper cacheNewMessage exits");
        return false;
    }

    /**
     * Records that a notification was shown: removes rows from earlier day numbers, then inserts
     * one msg_notify row with the show time, its day number, package, local notify id and server
     * notify id. No duplicate check is made, so repeated calls add repeated rows; exceptions are
     * printed and give false.
     */
    public static synchronized boolean cacheNewNotify(Context context, long showTime, String packageName, int notifyId, int serverNotifyId) {
        try {
            PushLog.logInfo("MessageDbHelper cacheNewNotify not exits");
            SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
            // do remove out date notify
            deleteExpiredNotify(neoPushDb);

            // getMsgNotify and deleteExpiredNotify compare against day numbers from the same
            // PushDeviceUtils.getDayNumber, so the stored value lines up with both.
            long dayNumber = PushDeviceUtils.getDayNumber(showTime);
            // notifyId is passed as notifyToValues' third parameter, which that method writes to
            // the notify_id column.
            neoPushDb.insert("msg_notify", null, notifyToValues(showTime, packageName, notifyId, dayNumber, serverNotifyId));
            PushLog.logInfo("MessageDbHelper cacheNewNotify:" + notifyId + ",serverNotifyId:" + serverNotifyId + ",day:" + dayNumber + ",packageName:" + packageName);
            NeoPushDatabase.getInstance(context).release();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Inserts a msg_switch row and returns true when getMsgSwitch finds none for the user; when a
     * row exists it updates it through updateMsgSwitch and returns false. getMsgSwitch also gives
     * -1 when it throws, and a stored state of -1 reads the same as no row, so both cases take the
     * insert branch.
     */
    public static synchronized boolean cacheNewSwitch(Context context, int state, String userId) {
        try {
            if ((getMsgSwitch(context, userId) == -1)) {
                PushLog.logInfo("MessageDbHelper cacheNewSwitch not exits");
                SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
                neoPushDb.insert("msg_switch", null, switchToValues(userId, state));
                NeoPushDatabase.getInstance(context).release();
                return true;
            } else {

                updateMsgSwitch(context, userId, state);
                PushLog.logInfo("MessageDbHelper cacheNewSwitch exits");
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Sets has_clicked to 1 on the messages rows with this id, so getClickedMessage's has_clicked
     * = 0 filter no longer matches them.
     */
    private static synchronized void markClicked(Context context, long messageId) {
        ContentValues values = new ContentValues();
        values.put("has_clicked", 1);
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        neoPushDb.update("messages", values, "message_id=" + messageId, null);
        NeoPushDatabase.getInstance(context).release();
    }

    /**
     * convert msgDplContent to contentValues
     *
     * @param msgDplContent
     * @return ContentValues
     */
    public static ContentValues msgDplToValues(MsgDplContent msgDplContent) {
        // Field-to-column mapping: msgId to message_id, sender to package_name, receiver to dpl,
        // createTime to st, expireTime to et, content to json, status to skiptype; getMsgDpl reads
        // these same columns back, so a change here must be mirrored there.
        ContentValues values = new ContentValues();
        values.put("message_id", msgDplContent.msgId);
        values.put("package_name", msgDplContent.sender);
        values.put("dpl", msgDplContent.receiver);
        values.put("st", msgDplContent.createTime);
        values.put("et", msgDplContent.expireTime);
        values.put("json", msgDplContent.content);
        values.put("skiptype", msgDplContent.status);
        return values;
    }

    /**
     * Looks up one unclicked message by id and package, excluding sub type 1, and copies its
     * columns into a Bundle with message_num fixed at 1. When a row with a message id above zero
     * is found, the message is marked clicked, so the next call for it returns null. Returns null
     * when nothing matches.
     */
    public static synchronized Bundle getClickedMessage(Context context, String packageName, long messageId) {
        Bundle result = null;
        // Stays -1 when no row matches, which skips markClicked below.
        long id = -1;
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        Cursor cursor = null;
        try {
            // The message id is written into the SQL as a number, while the package name is bound
            // through the selection argument.
            String selection = "has_clicked = 0 and message_sub_type <> 1 and message_id = " + messageId + " and package_name = ?";
            PushLog.logInfoTagged("pushtrace", "getClickedMessage == " + selection);
            // insert_time DESC puts the newest matching row first, and only that first row is
            // read.
            cursor = neoPushDb.query("messages", null, selection, new String[]{String.valueOf(packageName)}, null, null, "insert_time DESC");
            if (cursor != null && cursor.moveToFirst()) {
                PushLog.logInfoTagged("pushtrace", "getClickedMessage cursor count== " + cursor.getCount());
                result = new Bundle();
                result.putString("package_name", cursor.getString(cursor.getColumnIndex("package_name")));
                result.putString("content", cursor.getString(cursor.getColumnIndex("content")));
                result.putString("description", cursor.getString(cursor.getColumnIndex("description")));
                id = cursor.getLong(cursor.getColumnIndex("message_id"));
                result.putLong("message_id", id);
                result.putInt("message_num", 1);
                result.putInt("notify_type", cursor.getInt(cursor.getColumnIndex("notify_type")));
                result.putInt("notify_id", cursor.getInt(cursor.getColumnIndex("notify_id")));
                // The message_sub_type column is exposed under the key message_type.
                result.putInt("message_type", cursor.getInt(cursor.getColumnIndex("message_sub_type")));
                result.putString("title", cursor.getString(cursor.getColumnIndex("title")));
                result.putString("extra", cursor.getString(cursor.getColumnIndex("extra")));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            NeoPushDatabase.getInstance(context).release();
        }

        // Runs after the finally block has released the database; markClicked acquires it again on
        // its own.
        if (id > 0) {
            markClicked(context, messageId);
        }
        return result;
    }

    /**
     * Returns the insert_time of the newest message whose actual_notify_id equals the given id, or
     * -1 when none matches. messageToValues stores -1 as actual_notify_id for messages without
     * notifyType bit 2 or 4, so passing -1 finds those rows.
     */
    public static synchronized long getInsertTime(Context context, long actualNotifyId) {
        long insertTime = -1;
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        Cursor cursor = null;
        try {
            cursor = neoPushDb.query("messages", null, "actual_notify_id=" + actualNotifyId, null, null, null, "insert_time DESC");
            if (cursor != null && cursor.moveToFirst()) {
                insertTime = cursor.getLong(cursor.getColumnIndex("insert_time"));
                // Returning inside try still runs the finally block, so the cursor is closed and
                // the database released on this path too.
                return insertTime;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            NeoPushDatabase.getInstance(context).release();
        }
        return insertTime;
    }

    /**
     * Reads the first msg_dpl row of the package into a new MsgDplContent, using the column
     * mapping of msgDplToValues; returns null when there is no row or when the query throws, in
     * which case the exception is printed.
     */
    public static synchronized MsgDplContent getMsgDpl(Context context, final String pkgName) {
        MsgDplContent result = null;
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        Cursor cursor = null;
        try {
            String selection = "package_name = ?";
            PushLog.logInfoTagged("MessageDbHelper", "getMsgDpl == " + selection.trim());
            cursor = neoPushDb.query("msg_dpl", null,
                    selection.trim(), new String[]{String.valueOf(pkgName)}, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                PushLog.logInfoTagged("MessageDbHelper", "getMsgDpl cursor count== " + cursor.getCount());
                result = new MsgDplContent();
                result.sender = cursor.getString(cursor.getColumnIndex("package_name"));
                result.receiver = cursor.getString(cursor.getColumnIndex("dpl"));
                result.msgId = cursor.getLong(cursor.getColumnIndex("message_id"));
                result.createTime = cursor.getLong(cursor.getColumnIndex("st"));
                result.expireTime = cursor.getLong(cursor.getColumnIndex("et"));
                result.content = cursor.getString(cursor.getColumnIndex("json"));
                result.status = cursor.getInt(cursor.getColumnIndex("skiptype"));

                PushLog.logInfo("MessageDbHelper getMsgDpl data:" + result.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            NeoPushDatabase.getInstance(context).release();
        }
        return result;
    }

    /**
     * Finds a notification of this package with the given server id, shown on the same day number
     * as showTime and less than two hours before it. For example, a showTime of 10:00 gives an
     * outTime of 08:00, so a row shown at 08:30 that day matches and one shown at 07:59 does not.
     * Returns the first match, or null.
     */
    public static synchronized MsgNotify getMsgNotify(Context context, long showTime, final String packageName, int serverNotifyId) {
        MsgNotify result = null;
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        Cursor cursor = null;
        // 1000 * 60 * 60 * 2 is 7,200,000 ms, two hours; this fits in int, so the product is exact
        // before it is widened to long.
        long outTime = showTime - 1000 * 60 * 60 * 2;
        try {
            long day = PushDeviceUtils.getDayNumber(showTime);
            PushLog.logInfoTagged("MessageDbHelper", "getMsgNotify day: " + day + ",time:" + outTime);
            // Only the package is a bound argument; the time, server id and day conditions are
            // built into the string as numbers.
            String selection = "package = ?  and show_time > " + outTime + "  and server_notify_id = " + serverNotifyId + "  and show_day = " + day;
            PushLog.logInfoTagged("MessageDbHelper", "getMsgNotify == " + selection.trim());
            cursor = neoPushDb.query("msg_notify", null,
                    selection.trim(), new String[]{String.valueOf(packageName)}, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                PushLog.logInfoTagged("MessageDbHelper", "getMsgDpl cursor count== " + cursor.getCount());
                result = new MsgNotify();
                result.packageName = cursor.getString(cursor.getColumnIndex("package"));
                // _id is the table's row id, read into MsgNotify.id.
                result.id = cursor.getInt(cursor.getColumnIndex("_id"));
                result.notifyId = cursor.getInt(cursor.getColumnIndex("notify_id"));
                result.showTime = cursor.getLong(cursor.getColumnIndex("show_time"));
                result.showDay = cursor.getLong(cursor.getColumnIndex("show_day"));
                result.serverNotifyId = cursor.getInt(cursor.getColumnIndex("server_notify_id"));

                PushLog.logInfo("MessageDbHelper getMsgNotify data:" + result.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            NeoPushDatabase.getInstance(context).release();
        }
        return result;
    }


    /**
     * Collects every message that is not yet notified or not yet passed through, newest first,
     * into a Bundle of nested Bundles keyed message_1, message_2 and so on. With ifSpecMsg false,
     * rows marked by markSpecMsg are left out. Unlike getPassThroughMessages it changes no flags;
     * returns null when no row matches.
     */
    public static synchronized Bundle getUnnotifiedMessages(Context context, boolean ifSpecMsg) {
        Bundle result = null;
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        List<Long> messages = new ArrayList<Long>();
        Cursor cursor = null;
        try {
            // The parentheses matter: without them AND binds tighter than OR, and spec_msg = 0
            // would limit only the has_passthroughed branch.
            cursor = neoPushDb.query("messages", null, ifSpecMsg ? "has_notified = 0 or has_passthroughed = 0" :
                    "( has_notified = 0 or has_passthroughed = 0 ) and spec_msg = 0", null, null, null, "insert_time DESC");
            if (cursor != null && cursor.moveToFirst()) {
                result = new Bundle();
                // The counter starts at 0 and is incremented before use, so the first key is
                // message_1.
                int i = 0;
                do {
                    ++i;
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", cursor.getString(cursor.getColumnIndex("package_name")));
                    bundle.putString("content", cursor.getString(cursor.getColumnIndex("content")));
                    bundle.putString("description", cursor.getString(cursor.getColumnIndex("description")));
                    long id = cursor.getLong(cursor.getColumnIndex("message_id"));
                    messages.add(id);
                    bundle.putLong("message_id", id);
                    bundle.putInt("notify_type", cursor.getInt(cursor.getColumnIndex("notify_type")));
                    bundle.putInt("notify_id", cursor.getInt(cursor.getColumnIndex("notify_id")));
                    bundle.putInt("message_type", cursor.getInt(cursor.getColumnIndex("message_sub_type")));
                    bundle.putString("title", cursor.getString(cursor.getColumnIndex("title")));
                    // notify_time and overdate_time are read from show_time and overdate_time,
                    // which messageToValues fills from receiveTime and expireTime.
                    bundle.putLong("notify_time", cursor.getLong(cursor.getColumnIndex("show_time")));
                    bundle.putLong("overdate_time", cursor.getLong(cursor.getColumnIndex("overdate_time")));
                    bundle.putString("extra", cursor.getString(cursor.getColumnIndex("extra")));
                    result.putBundle("message_" + i, bundle);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            NeoPushDatabase.getInstance(context).release();
        }
        if (result != null) {
            PushLog.logInfo("MessageDbHelper parentBundle=" + result.toString());
        }
        return result;
    }

    /**
     * Returns one package's pending pass-through messages (sub type 1, has_passthroughed 0) whose
     * overdate_time has not passed, newest first, as nested Bundles keyed message_1, message_2 and
     * so on. All returned ids are then marked passed through, so the next call does not repeat
     * them. Returns null when none match.
     */
    public static synchronized Bundle getPassThroughMessages(Context context, final String pkgName) {
        Bundle result = null;
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        List<Long> messages = new ArrayList<Long>();
        Cursor cursor = null;
        try {
            // The current millisecond time is divided by 1000, so overdate_time is compared in
            // whole seconds; a row whose overdate_time equals the current second still qualifies.
            String selection = "has_passthroughed = 0 and message_sub_type = 1 and package_name = ? and overdate_time >= " + System.currentTimeMillis() / 1000;
            PushLog.logInfoTagged("pushtrace", "getPassThroughMessages == " + selection);
            cursor = neoPushDb.query("messages", null,
                    selection, new String[]{String.valueOf(pkgName)}, null, null, "insert_time DESC");

            if (cursor != null && cursor.moveToFirst()) {
                PushLog.logInfoTagged("pushtrace", "getPassThroughMessages cursor count== " + cursor.getCount());
                result = new Bundle();
                int i = 0;
                do {
                    ++i;
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", cursor.getString(cursor.getColumnIndex("package_name")));
                    bundle.putString("content", cursor.getString(cursor.getColumnIndex("content")));
                    bundle.putString("description", cursor.getString(cursor.getColumnIndex("description")));
                    long id = cursor.getLong(cursor.getColumnIndex("message_id"));
                    messages.add(id);
                    bundle.putLong("message_id", id);
                    bundle.putInt("notify_type", cursor.getInt(cursor.getColumnIndex("notify_type")));
                    bundle.putInt("notify_id", cursor.getInt(cursor.getColumnIndex("notify_id")));
                    bundle.putInt("message_type", cursor.getInt(cursor.getColumnIndex("message_sub_type")));
                    bundle.putString("title", cursor.getString(cursor.getColumnIndex("title")));
                    bundle.putString("extra", cursor.getString(cursor.getColumnIndex("extra")));

                    result.putBundle("message_" + i, bundle);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            NeoPushDatabase.getInstance(context).release();
        }
        // Runs after the finally block, so the cursor and database are released before
        // markPassThroughed acquires the database again; with no ids collected it returns at once.
        markPassThroughed(context, messages);
        if (result != null) {
            PushLog.logInfo("MessageDbHelper parentBundle=" + result.toString());
        }
        return result;
    }

    /**
     * Returns the switch value stored for the user, or -1 when no row exists or the query throws;
     * cacheNewSwitch uses -1 to choose between insert and update.
     */
    public static synchronized int getMsgSwitch(Context context, String userId) {
        int state = -1;
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        Cursor cursor = null;
        try {

            cursor = neoPushDb.query("msg_switch", null, "user_id=?", new String[]{String.valueOf(userId)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                state = cursor.getInt(cursor.getColumnIndex("switch"));
                return state;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return state;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            NeoPushDatabase.getInstance(context).release();
        }
        return state;
    }


    /**
     * True when at least one messages row carries this id; cacheNewMessage uses it to skip
     * duplicates.
     */
    public static synchronized boolean hasMessage(Context context, long messageId) {
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        Cursor cursor = null;
        try {
            cursor = neoPushDb.query("messages", null, "message_id=" + messageId, null, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            NeoPushDatabase.getInstance(context).release();
        }
    }

    /**
     * True when at least one msg_dpl row carries this message id; cacheNewMsgDpl uses it to reject
     * a repeated deep-link message.
     */
    public static synchronized boolean hasMsgDpl(Context context, long messageId) {
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        Cursor cursor = null;
        try {
            cursor = neoPushDb.query("msg_dpl", null, "message_id=" + messageId, null, null, null, null);
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            NeoPushDatabase.getInstance(context).release();
        }
    }

    /**
     * After this, a message still appears in getUnnotifiedMessages while its has_passthroughed is
     * 0, because that query joins the two flags with OR.
     */
    public static synchronized void markNotified(Context context, long messageID) {
        ContentValues values = new ContentValues();
        values.put("has_notified", 1);
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        neoPushDb.update("messages", values, "message_id=" + messageID, null);
        NeoPushDatabase.getInstance(context).release();
    }

    /**
     * Builds one UPDATE covering all given ids; for example [5, 9, 12] gives message_id in
     * (5,9,12). A null or empty list returns before the database is acquired, so an empty in ()
     * list is never produced.
     */
    private synchronized static void markPassThroughed(Context context, List<Long> messages) {
        if (messages == null || messages.size() <= 0) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < messages.size(); i++) {
            // The last id gets no trailing comma.
            if (i == messages.size() - 1) {
                sb.append(messages.get(i));
            } else {
                sb.append(messages.get(i));
                sb.append(",");
            }
        }
        String whereClauses = "message_id in (" + sb + ")";
        PushLog.logInfoTagged("pushtrace", "passthroughMessage where=" + whereClauses);
        ContentValues values = new ContentValues();
        values.put("has_passthroughed", 1);
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        neoPushDb.update("messages", values, whereClauses, null);
        NeoPushDatabase.getInstance(context).release();
    }

    /**
     * Deletes every row of messages and leaves the other tables untouched; a null context returns
     * without any work.
     */
    public static synchronized void clearMessages(Context context) {
        if (context == null) {
            return;
        }
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        neoPushDb.delete("messages", null, null);
        NeoPushDatabase.getInstance(context).release();
    }

    /**
     * Removes the package's msg_dpl rows; exceptions are printed and swallowed, and release still
     * runs from finally.
     */
    public static synchronized void deleteMsgDpl(Context context, final String pkg) {
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        try {
            neoPushDb.delete("msg_dpl", "package_name=?", new String[]{String.valueOf(pkg)});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            NeoPushDatabase.getInstance(context).release();
        }
    }

    /**
     * Works on a database the caller has already acquired and neither acquires nor releases it; a
     * null database does nothing. insert_time holds System.currentTimeMillis values from
     * messageToValues, so the cutoff is in the same unit.
     */
    public static synchronized void deleteExpiredMessages(SQLiteDatabase neoPushDb) {
        if (neoPushDb != null) {
            // messages older than 14 days
            long expiredTime = System.currentTimeMillis() - 1209600000L;
            neoPushDb.delete("messages", "insert_time<" + expiredTime, null);
        }
    }

    /**
     * Compares et against the current time in milliseconds, so et is treated as a millisecond
     * timestamp; the caller owns acquire and release.
     */
    public static synchronized void deleteExpiredMsgDpl(SQLiteDatabase neoPushDb) {
        if (neoPushDb != null) {
            long currentTime = System.currentTimeMillis();
            neoPushDb.delete("msg_dpl", "et<" + currentTime, null);
        }
    }

    /**
     * Deletes rows whose day number is earlier than today's and keeps all of today's rows;
     * getMsgNotify only matches rows whose day number equals that of its showTime.
     */
    public static synchronized void deleteExpiredNotify(SQLiteDatabase neoPushDb) {
        if (neoPushDb != null) {
            long outDate = System.currentTimeMillis();
            long day = PushDeviceUtils.getDayNumber(outDate);
            PushLog.logInfoTagged("MessageDbHelper", "removeOutDateNotify day: " + day + ",time:" + outDate);
            neoPushDb.delete("msg_notify", "show_day<" + day, null);

        }
    }

    /**
     * Maps a MessageContent to a messages row, stamping insert_time with the current time and
     * spec_msg with 0. The flags depend on type: type 1, the sub type getPassThroughMessages
     * serves, starts as clicked and notified but not passed through; any other type starts as
     * passed through but not clicked or notified.
     */
    public static ContentValues messageToValues(MessageContent messageContent) {
        ContentValues values = new ContentValues();
        values.put("content", messageContent.content);
        values.put("description", messageContent.description);
        values.put("message_id", messageContent.messageId);
        values.put("message_sub_type", messageContent.type);
        values.put("title", messageContent.title);
        values.put("notify_id", messageContent.notifyId);
        values.put("notify_type", messageContent.notifyType);
        values.put("package_name", messageContent.packageName);
        values.put("show_time", messageContent.receiveTime);
        values.put("overdate_time", messageContent.expireTime);
        values.put("spec_msg", 0);
        PushLog.logInfoTagged("pushdebug", "not notify OVERdateTime " + messageContent.expireTime);
        values.put("extra", messageContent.extra);
        values.put("insert_time", System.currentTimeMillis());
        // actual_notify_id is -1 unless notifyType has bit 2 or bit 4 set; for example, notifyType
        // 1 gives -1, while 2, 4 or 6 get an id computed from the package, notify id and type.
        if (((messageContent.notifyType & 2) == 0) && ((messageContent.notifyType & 4) == 0)) {
            values.put("actual_notify_id", -1);
        } else {
            values.put("actual_notify_id", PushDeviceUtils
                    .computeIdFromHash(messageContent.packageName, messageContent.notifyId, messageContent.type));
        }
        values.put("has_clicked", (messageContent.type == 1) ? 1 : 0);
        values.put("has_notified", (messageContent.type == 1) ? 1 : 0);
        values.put("has_passthroughed", (messageContent.type == 1) ? 0 : 1);
        return values;
    }

    public static ContentValues notifyToValues(long showTime, String packageName, int dayShow, long day, int serverNotifyId) {
        // Builds a msg_notify row; its columns (package, show_day) differ from those of messages,
        // and getMsgNotify reads these same names back.
        ContentValues values = new ContentValues();
        values.put("show_time", showTime);
        values.put("show_day", day);
        values.put("package", packageName);
        values.put("notify_id", dayShow);//local id
        values.put("server_notify_id", serverNotifyId);//server id


        return values;
    }


    public static ContentValues switchToValues(String userId, int state) {
        // Row inserted into msg_switch by cacheNewSwitch; updateMsgSwitch later changes only the
        // switch column.
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("switch", state);

        return values;
    }

    /**
     * Sets spec_msg to 1, which hides the message from getUnnotifiedMessages when ifSpecMsg is
     * false; messageToValues writes 0 on insert.
     */
    public static synchronized void markSpecMsg(Context context, long messageId) {
        ContentValues values = new ContentValues();
        values.put("spec_msg", 1);
        SQLiteDatabase neoPushDb = NeoPushDatabase.getInstance(context).acquireDatabase();
        neoPushDb.update("messages", values, "message_id=" + messageId, null);
        NeoPushDatabase.getInstance(context).release();
    }
}
