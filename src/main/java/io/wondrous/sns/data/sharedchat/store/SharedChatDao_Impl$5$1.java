package io.wondrous.sns.data.sharedchat.store;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage;
import io.wondrous.sns.data.common.TmgMember;
import io.wondrous.sns.data.inbox.store.InboxRequestWithMember;
import io.wondrous.sns.data.inbox.store.TmgInboxRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Page loader for inbox requests that attaches each request's sender profile, looked up from
 * member profiles.
 */
public class SharedChatDao_Impl$5$1 extends LimitOffsetDataSource<InboxRequestWithMember> {
    public final SharedChatDao_Impl dao;

    public SharedChatDao_Impl$5$1(SharedChatDao_Impl dao, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
        this.dao = dao;
    }

    @Override
    public List<InboxRequestWithMember> e(Cursor cursor) {
        int conversationIdIndex = CursorUtil.b(cursor, "conversation_id");
        int conversationNameIndex = CursorUtil.b(cursor, "conversation_name");
        int senderIdIndex = CursorUtil.b(cursor, "sender_id");
        int lastMessageIndex = CursorUtil.b(cursor, "last_message");
        int timeStampIndex = CursorUtil.b(cursor, "time_stamp");
        ArrayMap<String, TmgMember> members = new ArrayMap<>();
        // The first pass collects sender ids as map keys. Repeated senders collapse into one key.
        while (cursor.moveToNext()) {
            members.put(cursor.getString(senderIdIndex), null);
        }
        // Rewinds to before the first row, so the second pass starts at row zero.
        cursor.moveToPosition(-1);
        // One batched lookup for the whole page, instead of a query per row.
        dao.loadMembers(members);
        ArrayList<InboxRequestWithMember> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            TmgInboxRequest request;
            // A row with every column NULL yields a null request, but it still gets a result
            // entry.
            if (cursor.isNull(conversationIdIndex) && cursor.isNull(conversationNameIndex) && cursor.isNull(senderIdIndex) && cursor.isNull(lastMessageIndex) && cursor.isNull(timeStampIndex)) {
                request = null;
            } else {
                String conversationId = cursor.getString(conversationIdIndex);
                String conversationName = cursor.getString(conversationNameIndex);
                String senderId = cursor.getString(senderIdIndex);
                TmgSharedChatMessage lastMessage = dao.__sharedChatConverters.fromSharedChatMessage(cursor.getString(lastMessageIndex));
                Date timeStamp = dao.__snsConverters.toDate(cursor.getString(timeStampIndex));
                request = new TmgInboxRequest(conversationId, conversationName, senderId, lastMessage, timeStamp);
            }
            // The member is null when no profile row exists for that sender.
            result.add(new InboxRequestWithMember(request, members.get(cursor.getString(senderIdIndex))));
        }
        return result;
    }
}
