/*
 * Drives the realtime connection's socket manager with hand-built JSON payloads and watches one
 * recording processor registered for "message_push". The first test shows that only events whose
 * ids are past the connection's lastEventId are passed on, and that lastEventId then takes the
 * payload's nextEventId. The second shows that failed payloads are counted in a row and that a
 * successful payload resets the count. The sixth failure in a row closes the connection and stops
 * its processors.
 */
package app.realtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
public class RealtimeConnectionTest {

    /**
     * Keeps every event it receives and whether stop was called. start does nothing, so no socket
     * is needed.
     */
    static class RecordingProcessor extends EventProcessor {
        final List<EventData> events = new ArrayList<>();
        boolean stopped;

        RecordingProcessor() {
            super("message_push");
        }

        @Override
        public void start() {
        }

        @Override
        public void stop() {
            stopped = true;
        }

        @Override
        public void handleEvent(EventData eventData, events.EventRouter bus) {
            events.add(eventData);
        }
    }

    /**
     * Builds a successful payload holding nextEventId and one message_push event for each id, with
     * the message "m" plus that id. For example, payload(15, 11) carries one event whose message
     * is "m11".
     */
    private static String payload(long nextEventId, long... eventIds) {
        StringBuilder events = new StringBuilder();
        for (long id : eventIds) {
            if (events.length() > 0) events.append(',');
            events.append("{\"eventType\":\"message_push\",\"eventId\":").append(id)
                .append(",\"eventData\":{\"senderUid\":5,\"targetUid\":42,\"message\":\"m").append(id).append("\"}}");
        }
        return "{\"success\":true,\"data\":{\"nextEventId\":" + nextEventId + ",\"eventsData\":[" + events + "]}}";
    }

    private static RealtimeConnection connection(RecordingProcessor processor) {
        RealtimeConnection connection = new RealtimeConnection(new ArrayList<>(Collections.singletonList(processor)),
            "42", "device", "https://push.appsite.example", SocketIoModule.providesSocketIoConverter(), null);
        // The reconnect params are set by hand so the tests can set and read lastEventId directly.
        connection.connectParams = new ReconnectParams("42", "device", "token", 1L);
        return connection;
    }

    @Test
    public void eventsPastTheCursorReachTheirProcessorAndMoveIt() {
        RecordingProcessor processor = new RecordingProcessor();
        RealtimeConnection connection = connection(processor);
        // With the cursor at 10, events 9 and 10 are skipped, and events 11 and 15 are passed on
        // in that order.
        connection.connectParams.lastEventId = 10;

        connection.socketManager.handlePayload(payload(15, 9, 10, 11, 15));

        assertEquals(2, processor.events.size());
        assertEquals("m11", ((MessageEventData) processor.events.get(0)).message());
        assertEquals("m15", ((MessageEventData) processor.events.get(1)).message());
        // The cursor now equals the payload's nextEventId of 15, not just the last event handled.
        assertEquals(15, connection.connectParams.lastEventId);
    }

    @Test
    public void sixFailuresInARowCloseTheConnectionAndASuccessResetsTheCount() {
        RecordingProcessor processor = new RecordingProcessor();
        RealtimeConnection connection = connection(processor);
        String failure = "{\"success\":false,\"data\":{\"authError\":\"other\"}}";

        for (int i = 0; i < 5; i++) connection.socketManager.handlePayload(failure);
        // An empty successful payload between two runs of five failures resets the count, so
        // neither run reaches six.
        connection.socketManager.handlePayload(payload(0));
        for (int i = 0; i < 5; i++) connection.socketManager.handlePayload(failure);
        assertFalse(connection.closed);

        // The sixth failure in a row.
        connection.socketManager.handlePayload(failure);
        assertTrue(connection.closed);
        assertTrue(processor.stopped);
    }
}
