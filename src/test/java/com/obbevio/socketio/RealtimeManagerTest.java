/*
 * Feeds raw push payloads straight into RealtimeManager's transport and checks how they are
 * decoded and routed. A recording processor registered for "message_push" keeps every EventData it
 * receives, and queryData is set before any message so the manager has a cursor to advance. The
 * first test sends the same payload twice and expects one delivery and a nextEventId of 7. The
 * second places an event type with no processor ahead of a known one in a single payload and
 * expects the known one still delivered.
 */
package com.obbevio.socketio;

import static org.junit.Assert.assertEquals;

import com.obbevio.socketio.data.EventData;
import com.obbevio.socketio.data.MessageEventData;
import com.obbevio.socketio.di.SocketIoModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealtimeManagerTest {

    /**
     * Registers for the "message_push" type through the superclass constructor and keeps events in
     * arrival order. start and stop do nothing, so no connection work runs.
     */
    static class RecordingProcessor extends EventTypeProcessor {
        final List<EventData> events = new ArrayList<>();

        RecordingProcessor() {
            super("message_push");
        }

        @Override
        public void processEvent(EventData eventData, RealtimeEventProcessor eventProcessor) {
            events.add(eventData);
        }

        @Override
        public void start() {
        }

        @Override
        public void stop() {
        }
    }

    @Test
    public void decodedPayloadReachesItsProcessorOnceAndMovesTheEventId() {
        RecordingProcessor processor = new RecordingProcessor();
        // Uses the converter and logger from SocketIoModule, so decoding runs through the same
        // provider methods; the logger is given null.
        RealtimeManager manager = new RealtimeManager(Collections.singletonList(processor), "42",
            "token", "https://push.appsite.example", SocketIoModule.providesSocketIoConverter(),
            SocketIoModule.providesSocketIoLogger(null));
        manager.queryData = new QueryData("42", "token", "c0", 1L);
        String payload = "{\"success\":true,\"data\":{\"nextEventId\":7,\"eventsData\":["
            + "{\"eventType\":\"message_push\",\"eventId\":7,\"eventData\":"
            + "{\"senderUid\":5,\"targetUid\":42,\"message\":\"hi\"}}]}}";

        manager.transport.handleMessage(payload);
        // The same payload is delivered a second time, and the test expects the repeat not to
        // reach the processor again.
        manager.transport.handleMessage(payload);

        assertEquals(1, processor.events.size());
        MessageEventData data = (MessageEventData) processor.events.get(0);
        // A senderUid of 5 shows that eventData was decoded into a MessageEventData.
        assertEquals(5, data.senderUid());
        assertEquals("hi", data.message());
        // Taken from the payload's nextEventId.
        assertEquals(7, manager.queryData.nextEventId);
    }

    @Test
    public void anEventOfAnUnknownTypeLeavesTheRestOfItsPayloadHandled() {
        RecordingProcessor processor = new RecordingProcessor();
        RealtimeManager manager = new RealtimeManager(Collections.singletonList(processor), "42",
            "token", "https://push.appsite.example", SocketIoModule.providesSocketIoConverter(),
            SocketIoModule.providesSocketIoLogger(null));
        manager.queryData = new QueryData("42", "token", "c0", 1L);
        // Event 7 has a type with no processor; event 8 follows it in the same array.
        String payload = "{\"success\":true,\"data\":{\"nextEventId\":8,\"eventsData\":["
            + "{\"eventType\":\"profile_view\",\"eventId\":7,\"eventData\":{}},"
            + "{\"eventType\":\"message_push\",\"eventId\":8,\"eventData\":"
            + "{\"senderUid\":5,\"targetUid\":42,\"message\":\"hi\"}}]}}";

        manager.transport.handleMessage(payload);

        // Exactly one delivery: the unknown event is skipped without ending the handling of the
        // rest of the payload.
        assertEquals(1, processor.events.size());
        assertEquals("hi", ((MessageEventData) processor.events.get(0)).message());
    }
}
