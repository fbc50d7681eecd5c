/*
 * Converts NoticeXmppItem values to and from JSON objects with the string keys displayName and
 * text, and holds the value class that read constructs. Both fields may be null and share one
 * lazily fetched String adapter. read falls back to the configurable defaults for keys that are
 * absent or null.
 */
package com.obbevio.api.v1.model.room;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_NoticeXmppItem extends $AutoValue_NoticeXmppItem {
  public AutoValue_NoticeXmppItem(
      @Nullable java.lang.String displayName,
      @Nullable java.lang.String text) {
    super(displayName, text);
  }

  /**
   * One instance is reused for each Gson, and the setters return this so defaults can be chained
   * before the first read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<NoticeXmppItem> {
    public final Gson gson;
    public volatile TypeAdapter<String> stringAdapter;
    public String defaultDisplayName;
    public String defaultText;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
      this.defaultDisplayName = null;
      this.defaultText = null;
    }

    public GsonTypeAdapter setDefaultDisplayName(String object) {
      this.defaultDisplayName = object;
      return this;
    }

    public GsonTypeAdapter setDefaultText(String object) {
      this.defaultText = object;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, NoticeXmppItem object) throws IOException {
      // A null item is written as a JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("displayName");
      // A null field is written as an explicit null, so both keys always appear in the output.
      if (object.displayName() == null) {
        jsonWriter.nullValue();
      } else {
        // The String adapter is fetched from Gson once and then cached for both keys.
        TypeAdapter<String> typeAdapter = this.stringAdapter;
        if (typeAdapter == null) {
          typeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = typeAdapter;
        }
        typeAdapter.write(jsonWriter, object.displayName());
      }
      jsonWriter.name("text");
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
    public NoticeXmppItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String displayName = this.defaultDisplayName;
      String text = this.defaultText;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, leaving the default in place; because the defaults
        // start null, a written null reads back as null unless a default was set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "displayName": {
            TypeAdapter<String> typeAdapter = this.stringAdapter;
            if (typeAdapter == null) {
              typeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = typeAdapter;
            }
            displayName = typeAdapter.read(jsonReader);
            continue;
          }
          case "text": {
            TypeAdapter<String> typeAdapter = this.stringAdapter;
            if (typeAdapter == null) {
              typeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = typeAdapter;
            }
            text = typeAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised keys are skipped, nested content included, rather than causing an error.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A key that never appeared keeps its default, so an empty object {} yields an item with
      // both fields at their defaults.
      return new AutoValue_NoticeXmppItem(
          displayName,
          text);
      }
  }
}
