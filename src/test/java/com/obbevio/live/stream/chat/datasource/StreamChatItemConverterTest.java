/*
 * Converts a comment event carrying a priority message from user b1, with b1 passed to the
 * converter both on its own and inside a set, and checks the chat item it builds.
 */
package com.obbevio.live.stream.chat.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.room.MessageItem;
import com.obbevio.api.v1.model.xmpp.XmppEvent;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamChatItemConverterTest {

    @Test
    public void broadcasterPriorityMessageIsOnAirWithPriorityLayout() {
        // An anonymous subclass with an instance initializer sets userId without a builder.
        User broadcaster = new User() {
            {
                userId = "b1";
            }
        };
        MessageItem message = MessageItem.builder().user(broadcaster).id("m1").text("hi")
                .timestamp(1L).priority(1).build();
        XmppEvent event = XmppEvent.comment().item(message).timestamp(1L).build();

        StreamChatItem item = (StreamChatItem) new StreamChatItemConverter("b1", "viewer",
                Collections.singleton("b1"), true).call(event);

        assertSame(message, item.payload);
        assertEquals(R.layout.stream_chat_priority_message_item, item.viewType);
        assertTrue(item.onAir);
        // Although the message has priority 1, the item's priority flag is expected to stay false;
        // the priority shows only through the layout chosen.
        assertFalse(item.priority);
    }
}
