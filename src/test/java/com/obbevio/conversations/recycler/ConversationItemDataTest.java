/*
 * Checks that ConversationItemData.from reads a conversation and its other user from the cursor's
 * current row. It also checks that calling it again after moving to the next row replaces the
 * values read before. A MatrixCursor supplies two rows under the column names the reader is given.
 */
package com.obbevio.conversations.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationItemDataTest {

    @Test
    public void readsConversationAndOtherUserFromRow() {
        MatrixCursor cursor = new MatrixCursor(new String[] {
                "_id", "display_name", "unread_count", "other_read", "type", "message_user_id",
                "message_content", "time", "has_unread_gift"});
        // First row: message_user_id equals the _id "42", and the conversation is expected to be
        // incoming, while has_unread_gift 1 reads as true.
        cursor.addRow(new Object[] {"42", "Ann", 3, 0, 1, "42", "hi", 1000L, 1});
        // Second row: message_user_id "7" differs from the _id "43", so the conversation is
        // expected to be outgoing, while other_read 1 reads as true.
        cursor.addRow(new Object[] {"43", "Bob", 0, 1, 1, "7", "yo", 2000L, 0});

        ConversationItemData data = new ConversationItemData();
        cursor.moveToFirst();
        // The same data object is reused for both rows.
        data.from(cursor);
        assertEquals("42", data.conversation.getUser().userId());
        assertEquals("Ann", data.conversation.getUser().displayName());
        assertEquals(3, data.conversation.getUnreadCount());
        assertTrue(data.conversation.isIncoming());
        assertTrue(data.conversation.hasUnreadGift());

        cursor.moveToNext();
        data.from(cursor);
        assertFalse(data.conversation.isIncoming());
        assertTrue(data.conversation.getOtherRead());
        assertEquals(2000L, data.conversation.getMessageTimestamp());
    }
}
