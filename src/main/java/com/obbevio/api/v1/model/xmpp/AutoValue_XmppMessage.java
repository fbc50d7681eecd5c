/*
 * Provides the concrete XmppMessage class, which wraps a single XmppEvent, and a Gson adapter that
 * writes it as {"event": ...} and reads it back. The nested event is handled by whatever adapter
 * Gson returns for XmppEvent, fetched on first use and cached in a volatile field. A missing or
 * null "event" key leaves the default event, which is null unless setDefaultEvent sets it.
 */
package com.obbevio.api.v1.model.xmpp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_XmppMessage extends $AutoValue_XmppMessage {

  public AutoValue_XmppMessage(
      final XmppEvent event) {
    super(event);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<XmppMessage> {
    public final Gson gson;
    public volatile TypeAdapter<XmppEvent> eventAdapter;
    public XmppEvent defaultEvent = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultEvent(XmppEvent defaultEvent) {
      this.defaultEvent = defaultEvent;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, XmppMessage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("event");
      // A null event is written as "event": null, so the key is still present in the output.
      if (object.event() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<XmppEvent> eventAdapter = this.eventAdapter;
        if (eventAdapter == null) {
          // The XmppEvent adapter is resolved through Gson when it is first needed, so its JSON
          // form depends on what is registered with that Gson instance.
          this.eventAdapter = eventAdapter = gson.getAdapter(XmppEvent.class);
        }
        eventAdapter.write(jsonWriter, object.event());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public XmppMessage read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null message, not a message that wraps a null event.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      XmppEvent event = this.defaultEvent;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Only "event" is recognised. Any other key is skipped together with its whole value, and
        // a repeated "event" key overwrites the earlier value.
        switch (_name) {
          case "event": {
            TypeAdapter<XmppEvent> eventAdapter = this.eventAdapter;
            if (eventAdapter == null) {
              this.eventAdapter = eventAdapter = gson.getAdapter(XmppEvent.class);
            }
            event = eventAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_XmppMessage(
          event);
    }
  }
}
