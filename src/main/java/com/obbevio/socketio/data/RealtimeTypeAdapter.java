/*
 * Converts the four realtime value types between JSON and their immutable classes through Gson's
 * streaming API. Reading picks the target type from the kind fixed at construction, parses one
 * element into a tree, and fills the generated builder one attribute at a time. Nested values (a
 * payload's inner data, the event list, an event's data) go back through the shared Gson, so their
 * own registered adapters run. Writing ignores the kind and dispatches on the value's runtime
 * type, so one instance reads only its own kind but can write any of the four.
 */
package com.obbevio.socketio.data;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import static com.obbevio.socketio.data.EventDataTypeAdapter.has;
import static com.obbevio.socketio.data.EventDataTypeAdapter.string;

/**
 * Reads and writes the realtime types, by kind: 0 {@link Event}, 1 {@link RealtimeClientUpdate},
 * 2 {@link RealtimePayload}, 3 {@link RealtimePayloadInner}. A missing or null attribute keeps
 * its default. An event's data is read as the type its event type names.
 */
public final class RealtimeTypeAdapter extends TypeAdapter<Object> {

    /**
     * Shared Gson, used to look up the adapters for nested values on both read and write.
     */
    public final Gson gson;
    /**
     * Chooses the type that read builds; write never consults it.
     */
    public final int kind;

    public RealtimeTypeAdapter(Gson gson, int kind) {
        this.gson = gson;
        this.kind = kind;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // Consumes exactly one JSON element from the stream, whatever its shape, so the reader
        // stays positioned after it.
        JsonElement element = JsonParser.parseReader(in);
        // A JSON null, array or primitive yields a null result rather than an exception.
        if (!element.isJsonObject()) {
            return null;
        }
        JsonObject json = element.getAsJsonObject();
        // Any kind other than 0, 1 or 2 falls to the default branch, so kind 3 and, for example, 7
        // both read a RealtimePayloadInner.
        switch (kind) {
            case 0: {
                Event.Builder builder = new Event.Builder();
                builder.eventType = string(json, "eventType");
                if (builder.eventType != null) {
                    // Each attribute owns one bit of initBits in declaration order (0x1, 0x2,
                    // 0x4), and a bit is set only when that attribute was actually read from the
                    // JSON.
                    builder.initBits |= 0x1;
                }
                if (has(json, "eventId")) {
                    builder.eventId = json.get("eventId").getAsLong();
                    builder.initBits |= 0x2;
                }
                // For example, eventType "message_user_state" reads eventData as
                // ChatStateEventData. An unknown type such as "gift" gives null here, so its
                // eventData is skipped even when present.
                Class<? extends EventData> dataType = "message_push".equals(builder.eventType)
                    ? MessageEventData.class
                    : "message_user_state".equals(builder.eventType) ? ChatStateEventData.class : null;
                if (dataType != null && has(json, "eventData")) {
                    builder.eventData = gson.getAdapter(dataType).fromJsonTree(json.get("eventData"));
                    builder.initBits |= 0x4;
                }
                return new ImmutableEvent(builder);
            }
            case 1: {
                RealtimeClientUpdate.Builder builder = new RealtimeClientUpdate.Builder();
                if (has(json, "newNextEventId")) {
                    builder.newNextEventId = json.get("newNextEventId").getAsLong();
                    builder.initBits |= 0x1;
                }
                return new ImmutableRealtimeClientUpdate(builder);
            }
            case 2: {
                RealtimePayload.Builder builder = new RealtimePayload.Builder();
                if (has(json, "data")) {
                    // The inner object goes through Gson's adapter for RealtimePayloadInner, not
                    // straight into the default branch below.
                    builder.data = gson.getAdapter(RealtimePayloadInner.class).fromJsonTree(json.get("data"));
                    builder.initBits |= 0x1;
                }
                if (has(json, "success")) {
                    builder.success = json.get("success").getAsBoolean();
                    builder.initBits |= 0x2;
                }
                if (has(json, "error")) {
                    builder.error = json.get("error").getAsBoolean();
                    builder.initBits |= 0x4;
                }
                return new ImmutableRealtimePayload(builder);
            }
            default: {
                RealtimePayloadInner.Builder builder = new RealtimePayloadInner.Builder();
                if (has(json, "nextEventId")) {
                    builder.nextEventId = json.get("nextEventId").getAsLong();
                    builder.initBits |= 0x1;
                }
                if (has(json, "eventsData")) {
                    // getAsJsonArray throws IllegalStateException when eventsData is present but
                    // not an array. An empty array gives a zero-length Event array.
                    JsonArray events = json.get("eventsData").getAsJsonArray();
                    builder.eventsData = new Event[events.size()];
                    for (int i = 0; i < events.size(); i++) {
                        // Each element goes through the Event adapter, so the eventType-to-data
                        // mapping above applies to every event in the list.
                        builder.eventsData[i] = gson.getAdapter(Event.class).fromJsonTree(events.get(i));
                    }
                }
                // Strings are read through the shared helper, and the bit is set only for a
                // non-null result.
                builder.message = string(json, "message");
                if (builder.message != null) {
                    builder.initBits |= 0x2;
                }
                builder.authError = string(json, "authError");
                if (builder.authError != null) {
                    builder.initBits |= 0x4;
                }
                return new ImmutableRealtimePayloadInner(builder);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // A null value is written as JSON null with no surrounding object.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // The instanceof order decides the branch. Anything that is none of the first three types
        // reaches the final cast and throws ClassCastException after the object has already been
        // opened.
        if (value instanceof Event) {
            Event event = (Event) value;
            out.name("eventType").value(event.eventType());
            out.name("eventId").value(event.eventId());
            out.name("eventData");
            EventData data = event.eventData();
            if (data == null) {
                out.nullValue();
            } else {
                // Data is written with its runtime class, so the concrete event-data adapter runs
                // rather than one for the abstract EventData.
                gson.toJson(data, data.getClass(), out);
            }
        } else if (value instanceof RealtimeClientUpdate) {
            out.name("newNextEventId").value(((RealtimeClientUpdate) value).newNextEventId());
        } else if (value instanceof RealtimePayload) {
            RealtimePayload payload = (RealtimePayload) value;
            out.name("data");
            // Delegates to the inner adapter, which writes JSON null for a null data value.
            gson.getAdapter(RealtimePayloadInner.class).write(out, payload.data());
            out.name("success").value(payload.success());
            out.name("error").value(payload.error());
        } else {
            RealtimePayloadInner inner = (RealtimePayloadInner) value;
            out.name("nextEventId").value(inner.nextEventId());
            // The array is always written, even when it has no events.
            out.name("eventsData").beginArray();
            for (Event event : inner.eventsData()) {
                gson.getAdapter(Event.class).write(out, event);
            }
            out.endArray();
            out.name("message").value(inner.message());
            out.name("authError").value(inner.authError());
        }
        out.endObject();
    }
}
