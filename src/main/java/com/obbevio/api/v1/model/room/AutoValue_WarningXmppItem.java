/*
 * Converts WarningXmppItem values to and from a JSON object with one text key, and holds the value
 * class that read constructs. read begins from defaultText and overwrites it with each non-null
 * text value it meets, so the last one wins. The String adapter comes from the shared Gson on
 * first use.
 */
package com.obbevio.api.v1.model.room;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_WarningXmppItem extends $AutoValue_WarningXmppItem {
  public AutoValue_WarningXmppItem(
      java.lang.String text) {
    super(text);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WarningXmppItem> {
    public final Gson gson;
    /**
     * Cached after the first lookup and volatile so other threads see the stored adapter.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public String defaultText;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
      this.defaultText = null;
    }

    public GsonTypeAdapter setDefaultText(String object) {
      this.defaultText = object;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, WarningXmppItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("text");
      // A null text still emits the key, producing {"text":null}.
      if (object.text() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> typeAdapter = this.stringAdapter;
        if (typeAdapter == null) {
          typeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = typeAdapter;
        }
        typeAdapter.write(jsonWriter, object.text());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public WarningXmppItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String text = this.defaultText;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so {"text":null} reads back with defaultText,
        // which starts null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "text": {
            TypeAdapter<String> typeAdapter = this.stringAdapter;
            if (typeAdapter == null) {
              typeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = typeAdapter;
            }
            text = typeAdapter.read(jsonReader);
            continue;
          }
          // Keys other than text are skipped with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_WarningXmppItem(
          text);
      }
  }
}
