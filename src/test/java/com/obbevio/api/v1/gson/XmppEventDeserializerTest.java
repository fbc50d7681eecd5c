/*
 * Checks that an XMPP event's item is read as the class that matches its type field, a MessageItem
 * for MESSAGE and a JoinItem for JOIN. It also checks that an event of an unknown type reads as
 * null. Gson is set up with the AutoValue adapter factory for the model classes and with the
 * custom deserializer for XmppEvent itself.
 */
package com.obbevio.api.v1.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obbevio.api.v1.model.room.JoinItem;
import com.obbevio.api.v1.model.room.MessageItem;
import com.obbevio.api.v1.model.xmpp.XmppEvent;
import com.obbevio.api.v1.model.xmpp.XmppEventType;

import org.junit.Test;

public class XmppEventDeserializerTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(AutoValueAdapterFactory.create())
            .registerTypeAdapter(XmppEvent.class, new XmppEventDeserializer())
            .create();

    @Test
    public void itemIsReadAsTheClassOfTheEventType() {
        XmppEvent message = gson.fromJson("{\"type\":\"MESSAGE\",\"timestamp\":7,\"item\":"
                + "{\"user\":{\"userId\":\"42\"},\"id\":\"m1\",\"text\":\"hi\",\"timestamp\":7}}", XmppEvent.class);
        assertEquals(XmppEventType.MESSAGE, message.type());
        assertEquals(7L, message.timestamp());
        MessageItem item = (MessageItem) message.item();
        assertEquals("hi", item.text());
        assertEquals("42", item.user().userId());
        // a missing priority reads as a regular message
        assertEquals(MessageItem.PRIORITY_REGULAR, item.priority());

        XmppEvent join = gson.fromJson("{\"type\":\"JOIN\",\"timestamp\":8,\"item\":"
                + "{\"user\":{\"userId\":\"43\"},\"viewersCount\":12}}", XmppEvent.class);
        assertTrue(join.item() instanceof JoinItem);
        assertEquals(12, ((JoinItem) join.item()).viewersCount());
    }

    @Test
    public void eventOfUnknownTypeIsDropped() {
        // An unrecognized type makes fromJson return null rather than throw, so a caller gets no
        // event for it.
        assertNull(gson.fromJson("{\"type\":\"SOMETHING_NEW\",\"timestamp\":1,\"item\":{}}", XmppEvent.class));
    }
}
