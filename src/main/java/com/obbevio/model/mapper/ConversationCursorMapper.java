/*
 * Converts between a Conversation and its rows. fromCursor builds the other user with
 * UserCursorMapper from the same joined row, then reads the conversation's own columns by name.
 * toContentValues writes only the "conversations" columns and leaves the user's columns out.
 */
package com.obbevio.model.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.obbevio.api.v1.model.Conversation;
import com.obbevio.util.CursorUtils;

/**
 * Reads a Conversation from a row of "conversations" joined with the other user's "users" row
 * (Projection.conversationsProjection).
 */
public final class ConversationCursorMapper {

    private ConversationCursorMapper() {
    }

    /**
     * The cursor must already point at a row. Text and time columns fall back to null and 0
     * through the CursorUtils helpers.
     */
    public static Conversation fromCursor(Cursor cursor) {
        return new Conversation(
                UserCursorMapper.fromCursor(cursor),
                CursorUtils.getInt(cursor, "type"),
                CursorUtils.getStringOrDefault(cursor, "message_user_id", null),
                CursorUtils.getStringOrDefault(cursor, "message_content", null),
                CursorUtils.getLongOrDefault(cursor, "time", 0L),
                CursorUtils.getBoolean(cursor, "other_read"),
                CursorUtils.getInt(cursor, "unread_count"),
                CursorUtils.getBoolean(cursor, "has_unread_gift"));
    }

    /** The "conversations" row of a conversation, keyed by the other user's id. */
    public static ContentValues toContentValues(Conversation conversation) {
        ContentValues values = new ContentValues();
        // The other user's id keys the row, which is how it joins to that user's "users" row.
        values.put("_id", conversation.getUser().userId());
        values.put("type", conversation.getMessageType());
        values.put("message_user_id", conversation.getMessageUserId());
        values.put("message_content", conversation.getMessageText());
        values.put("time", conversation.getMessageTimestamp());
        // Booleans go in as Boolean values, which SQLite stores as 1 or 0.
        values.put("other_read", conversation.getOtherRead());
        values.put("unread_count", conversation.getUnreadCount());
        values.put("has_unread_gift", conversation.hasUnreadGift());
        return values;
    }
}
