/*
 * Holds one Message mapped from a cursor row; each call to from replaces it, so one holder can be
 * reused across rows.
 */
package com.obbevio.messaging.v2.recycler;

import android.database.Cursor;

import com.obbevio.api.v1.model.Message;
import com.obbevio.model.mapper.MessageCursorMapper;
import com.obbevio.recycler.CursorDataHolder;

public class MessageItemData implements CursorDataHolder {

    public Message message;

    @Override
    public void from(Cursor c) {
        message = MessageCursorMapper.fromCursor(c);
    }
}
