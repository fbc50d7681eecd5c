/*
 * Converts StreamUpdateItem values to and from a JSON object with a single stream key, and holds
 * the value class that read constructs. The nested Stream is handled by whatever adapter the
 * shared Gson supplies for Stream. That adapter is fetched on first use and cached in a volatile
 * field.
 */
package com.obbevio.api.v1.model.room;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.obbevio.api.v1.model.Stream;

import java.io.IOException;

public final class AutoValue_StreamUpdateItem extends $AutoValue_StreamUpdateItem {
  public AutoValue_StreamUpdateItem(
      com.obbevio.api.v1.model.Stream stream) {
    super(stream);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StreamUpdateItem> {
    public final Gson gson;
    public volatile TypeAdapter<Stream> streamAdapter;
    /**
     * Used by read when the stream key is absent or null; starts null.
     */
    public Stream defaultStream;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
      this.defaultStream = null;
    }

    public GsonTypeAdapter setDefaultStream(Stream object) {
      this.defaultStream = object;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, StreamUpdateItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("stream");
      // A missing stream is written as {"stream":null} rather than by leaving the key out.
      if (object.stream() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Stream> typeAdapter = this.streamAdapter;
        if (typeAdapter == null) {
          typeAdapter = gson.getAdapter(Stream.class);
          this.streamAdapter = typeAdapter;
        }
        typeAdapter.write(jsonWriter, object.stream());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamUpdateItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Stream stream = this.defaultStream;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so the result falls back to defaultStream, which
        // is null unless setDefaultStream was called.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "stream": {
            TypeAdapter<Stream> typeAdapter = this.streamAdapter;
            if (typeAdapter == null) {
              typeAdapter = gson.getAdapter(Stream.class);
              this.streamAdapter = typeAdapter;
            }
            stream = typeAdapter.read(jsonReader);
            continue;
          }
          // Any other key is skipped whole, so an object with extra fields still parses into just
          // the stream.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject must follow the loop to consume the closing brace and leave the reader
      // positioned after this object for the caller.
      jsonReader.endObject();
      return new AutoValue_StreamUpdateItem(
          stream);
      }
  }
}
