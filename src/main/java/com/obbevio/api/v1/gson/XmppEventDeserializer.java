/*
 * Turns a JSON object with timestamp, type and item fields into an XmppEvent. The type field is
 * decoded first through the Gson context, and its value picks the concrete XmppEventItem class
 * used to decode the item field. The timestamp, the type and the decoded item then go into the
 * XmppEvent builder. Non-object input, or a type that decodes to null, yields null rather than an
 * event.
 */
package com.obbevio.api.v1.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.obbevio.api.v1.model.room.ApplauseItem;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.api.v1.model.room.JoinItem;
import com.obbevio.api.v1.model.room.MessageItem;
import com.obbevio.api.v1.model.room.NoticeXmppItem;
import com.obbevio.api.v1.model.room.StreamUpdateItem;
import com.obbevio.api.v1.model.room.WarningXmppItem;
import com.obbevio.api.v1.model.xmpp.XmppEvent;
import com.obbevio.api.v1.model.xmpp.XmppEventItem;
import com.obbevio.api.v1.model.xmpp.XmppEventType;

import java.lang.reflect.Type;

public class XmppEventDeserializer implements JsonDeserializer<XmppEvent> {
    @Override
    public XmppEvent deserialize(
            JsonElement elem,
            Type type,
            JsonDeserializationContext ctx) throws JsonParseException {
        // A JSON null, array or primitive yields null instead of throwing, so callers must expect
        // a null event.
        if (!elem.isJsonObject()) {
            return null;
        }

        JsonObject obj = (JsonObject) elem;
        // The timestamp is required: if the key is absent, get returns null and the getAsLong call
        // throws a NullPointerException.
        long timestamp = obj.get("timestamp").getAsLong();
        XmppEventType xmppEventType = ctx.deserialize(obj.get("type"), XmppEventType.class);
        // A type value the enum adapter cannot map comes back null, and the whole event is then
        // returned as null.
        if (xmppEventType == null) {
            return null;
        }

        JsonElement itemElem = obj.get("item");
        Class<? extends XmppEventItem> itemClass = null;

        // Each event type maps to one item class, and the item JSON is decoded only after this
        // choice.
        switch (xmppEventType) {
            case MESSAGE:
                itemClass = MessageItem.class;
                break;
            case GIFT:
                itemClass = GiftItem.class;
                break;
            case JOIN:
                itemClass = JoinItem.class;
                break;
            case APPLAUSE:
                itemClass = ApplauseItem.class;
                break;
            // These three stream event types share one payload shape.
            case STREAM_SPLIT:
            case STREAM_NOT_EXIST:
            case STREAM_CONTENT_UPDATE:
                itemClass = StreamUpdateItem.class;
                break;
            case BROADCASTER_NOTICE:
                itemClass = NoticeXmppItem.class;
                break;
            case BROADCASTER_WARNING:
                itemClass = WarningXmppItem.class;
                break;
            default:
                // Reached only by enum constants that are not listed above; unlike an unknown wire
                // value, which returns null earlier, this throws.
                throw new RuntimeException("Unknown type: " + xmppEventType);
        }

        // A missing or JSON-null item field gives a null item, which is handed to the builder as
        // it is.
        XmppEventItem item = ctx.deserialize(itemElem, itemClass);

        return XmppEvent.builder()
                .type(xmppEventType)
                .item(item)
                .timestamp(timestamp)
                .build();
    }
}
