package com.obbevio.model.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.obbevio.api.v1.model.Message;
import com.obbevio.util.CursorUtils;

/**
 * Reads a Message from a row of "messages" (Projection.messagesProjection). The "status" column
 * holds the DeliveryStatus ordinal, 0 (DELIVERED) by default.
 */
public final class MessageCursorMapper {

    private MessageCursorMapper() {
    }

    public static Message fromCursor(Cursor cursor) {
        return Message.builder()
                .messageId(CursorUtils.getStringOrDefault(cursor, "_id", null))
                .senderUserId(CursorUtils.getStringOrDefault(cursor, "from_user_id", null))
                .recepientUserId(CursorUtils.getStringOrDefault(cursor, "to_user_id", null))
                .type(CursorUtils.getInt(cursor, "type"))
                .timestamp(CursorUtils.getLongOrDefault(cursor, "timestamp", 0L))
                .text(CursorUtils.getStringOrDefault(cursor, "content", null))
                .photoUrl(CursorUtils.getStringOrDefault(cursor, "photo_url", null))
                .photoId(CursorUtils.getStringOrDefault(cursor, "photo_id", null))
                .productId(CursorUtils.getStringOrDefault(cursor, "product_id", null))
                .deliveryStatus(Message.DeliveryStatus.values()[CursorUtils.getInt(cursor, "status")])
                .build();
    }

    /**
     * The "messages" row of a message. A message the server named keeps its id; one that came
     * without (a push) is keyed by its sender and time.
     */
    public static ContentValues toContentValues(Message message) {
        ContentValues values = new ContentValues();
        values.put("_id", message.messageId() != null ? message.messageId()
                : message.senderUserId() + "_" + message.timestamp());
        values.put("from_user_id", message.senderUserId());
        values.put("to_user_id", message.recepientUserId());
        values.put("type", message.type());
        values.put("content", message.text());
        values.put("photo_url", message.photoUrl());
        values.put("photo_id", message.photoId());
        values.put("product_id", message.productId());
        values.put("timestamp", message.timestamp());
        if (message.deliveryStatus() != null) {
            values.put("status", message.deliveryStatus().ordinal());
        }
        return values;
    }
}
