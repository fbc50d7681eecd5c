/*
 * Per-row data holder that maps the current cursor row to a Conversation; the view holder calls
 * from at the start of each bind, before it reads conversation.
 */
package com.obbevio.conversations.recycler;

import android.database.Cursor;

import com.obbevio.api.v1.model.Conversation;
import com.obbevio.model.mapper.ConversationCursorMapper;
import com.obbevio.recycler.CursorDataHolder;

public class ConversationItemData implements CursorDataHolder{

    public Conversation conversation;

    @Override
    public void from(Cursor c) {
        conversation = ConversationCursorMapper.fromCursor(c);
    }
}
