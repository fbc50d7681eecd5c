/*
 * Converts realtime event data between JSON and EventData with Gson. The concrete type is fixed by
 * the kind given at construction, not by anything in the JSON, so a reader has to be built with
 * the kind its events carry. read fills a builder for that type and then sets the four shared
 * numbers; write emits the shared fields and then the subclass fields.
 */
package com.obbevio.socketio.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes the event data of one kind: 0 for {@link ChatStateEventData}, 1 for
 * {@link MessageEventData}. A missing or null attribute keeps its default.
 */
public final class EventDataTypeAdapter extends TypeAdapter<EventData> {

    /**
     * 0 selects ChatStateEventData; every other value, not just 1, selects MessageEventData.
     */
    public final int kind;

    public EventDataTypeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public EventData read(JsonReader in) throws IOException {
        // Reads one whole JSON value; anything other than an object, including JSON null, yields
        // null instead of an exception.
        JsonElement element = JsonParser.parseReader(in);
        if (!element.isJsonObject()) {
            return null;
        }
        JsonObject json = element.getAsJsonObject();
        EventData.Builder builder;
        if (kind == 0) {
            ImmutableChatStateEventData.Builder chatState = new ImmutableChatStateEventData.Builder();
            chatState.message = string(json, "message");
            // state and userId are set only when present and non-null, so a missing one is left
            // unset on the builder.
            if (string(json, "state") != null) {
                chatState.state(string(json, "state"));
            }
            if (string(json, "userId") != null) {
                chatState.userId(string(json, "userId"));
            }
            builder = chatState;
        } else {
            ImmutableMessageEventData.Builder message = new ImmutableMessageEventData.Builder();
            message.message = string(json, "message");
            // productId is set even when absent, as null.
            message.productId(string(json, "productId"));
            builder = message;
        }
        // Shared numbers are set only when present and non-null; e.g.
        // {"senderUid":5,"state":"composing","userId":"42"} read with kind 0 gives a chat state
        // with senderUid 5 and targetUid, type and timestamp 0. A value Gson cannot read as a
        // number makes read throw.
        if (has(json, "senderUid")) {
            builder.senderUid(json.get("senderUid").getAsLong());
        }
        if (has(json, "targetUid")) {
            builder.targetUid(json.get("targetUid").getAsLong());
        }
        if (has(json, "type")) {
            builder.type(json.get("type").getAsInt());
        }
        if (has(json, "timestamp")) {
            builder.timestamp(json.get("timestamp").getAsLong());
        }
        return builder.build();
    }

    @Override
    public void write(JsonWriter out, EventData value) throws IOException {
        // A null value is written as JSON null, the counterpart of read returning null.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("senderUid").value(value.senderUid());
        out.name("targetUid").value(value.targetUid());
        out.name("type").value(value.type());
        out.name("timestamp").value(value.timestamp());
        out.name("message").value(value.message());
        // Subclass fields follow the shared ones; the output carries no kind marker, so reading it
        // back needs an adapter built with the matching kind.
        if (value instanceof ChatStateEventData) {
            out.name("state").value(((ChatStateEventData) value).state());
            out.name("userId").value(((ChatStateEventData) value).userId());
        } else if (value instanceof MessageEventData) {
            out.name("productId").value(((MessageEventData) value).productId());
        }
        out.endObject();
    }

    /**
     * Treats an explicit JSON null the same as a missing name.
     */
    static boolean has(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element != null && !element.isJsonNull();
    }

    static String string(JsonObject json, String name) {
        // A number primitive such as 5 comes back as the string "5" through getAsString.
        return has(json, name) ? json.get(name).getAsString() : null;
    }
}
