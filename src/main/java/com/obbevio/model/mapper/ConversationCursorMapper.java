package com.obbevio.model.mapper;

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
}
