/*
 * Converts MessageItem values to and from JSON objects with the keys user, id, text, timestamp and
 * priority, and holds the concrete value class that reads produce. write emits all five keys in a
 * fixed order, while read starts each field at a configurable default and overwrites it from
 * matching keys in any order before calling the constructor. The delegate adapters for User,
 * String, Long and Integer are looked up from the shared Gson instance on first use and cached in
 * fields, so one GsonTypeAdapter is meant to be reused across many calls.
 */
package com.obbevio.api.v1.model.room;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.obbevio.api.v1.model.User;

import java.io.IOException;

public final class AutoValue_MessageItem extends $AutoValue_MessageItem {
  public AutoValue_MessageItem(
      com.obbevio.api.v1.model.User user,
      java.lang.String id,
      java.lang.String text,
      long timestamp,
      int priority) {
    super(user, id, text, timestamp, priority);
  }

  /**
   * The setters return this so defaults can be chained before use, as MessageItem.typeAdapter does
   * for priority.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<MessageItem> {
    public final Gson gson;
    /**
     * Filled lazily and volatile, so an adapter cached by one thread is visible to others;
     * concurrent first calls may each fetch one, and the last store wins.
     */
    public volatile TypeAdapter<User> userAdapter;
    /**
     * Shared by both the id and the text keys, so whichever is written or read first fills it.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Long> longAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;
    /**
     * These defaults seed read for keys that are absent or JSON null; write never consults them.
     */
    public User defaultUser;
    public String defaultId;
    public String defaultText;
    public long defaultTimestamp;
    public int defaultPriority;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
      this.defaultUser = null;
      this.defaultId = null;
      this.defaultText = null;
      this.defaultTimestamp = 0L;
      this.defaultPriority = 0;
    }

    public GsonTypeAdapter setDefaultUser(User object) {
      this.defaultUser = object;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String object) {
      this.defaultId = object;
      return this;
    }

    public GsonTypeAdapter setDefaultText(String object) {
      this.defaultText = object;
      return this;
    }

    public GsonTypeAdapter setDefaultTimestamp(long object) {
      this.defaultTimestamp = object;
      return this;
    }

    public GsonTypeAdapter setDefaultPriority(int object) {
      this.defaultPriority = object;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MessageItem object) throws IOException {
      // A null item becomes a JSON null rather than an empty object, which read turns back into
      // null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      // A null reference still emits its key with a null value, so the output object always
      // carries all five keys.
      if (object.user() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User> typeAdapter = this.userAdapter;
        if (typeAdapter == null) {
          typeAdapter = gson.getAdapter(User.class);
          this.userAdapter = typeAdapter;
        }
        typeAdapter.write(jsonWriter, object.user());
      }
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> typeAdapter = this.stringAdapter;
        if (typeAdapter == null) {
          typeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = typeAdapter;
        }
        typeAdapter.write(jsonWriter, object.id());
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
      jsonWriter.name("timestamp");
      TypeAdapter<Long> longTypeAdapter = this.longAdapter;
      if (longTypeAdapter == null) {
        longTypeAdapter = gson.getAdapter(Long.class);
        this.longAdapter = longTypeAdapter;
      }
      // The primitive is boxed here, so it can never be null and needs no null branch, unlike the
      // reference fields above.
      longTypeAdapter.write(jsonWriter, object.timestamp());
      jsonWriter.name("priority");
      TypeAdapter<Integer> intTypeAdapter = this.integerAdapter;
      if (intTypeAdapter == null) {
        intTypeAdapter = gson.getAdapter(Integer.class);
        this.integerAdapter = intTypeAdapter;
      }
      intTypeAdapter.write(jsonWriter, object.priority());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public MessageItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      User user1 = this.defaultUser;
      String id = this.defaultId;
      String text = this.defaultText;
      long timestamp = this.defaultTimestamp;
      int priority = this.defaultPriority;
      // Keys are matched in whatever order they arrive, and a repeated key overwrites the value
      // taken from its earlier occurrence.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so the field keeps its default: with the adapter
        // from MessageItem.typeAdapter, {"priority": null} yields priority 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "priority": {
            TypeAdapter<Integer> intTypeAdapter = this.integerAdapter;
            if (intTypeAdapter == null) {
              intTypeAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = intTypeAdapter;
            }
            // The Integer result is unboxed into the primitive; the null check above guarantees it
            // is not null here.
            priority = intTypeAdapter.read(jsonReader);
            continue;
          }
          case "id": {
            TypeAdapter<String> typeAdapter = this.stringAdapter;
            if (typeAdapter == null) {
              typeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = typeAdapter;
            }
            id = typeAdapter.read(jsonReader);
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
          case "user": {
            TypeAdapter<User> typeAdapter = this.userAdapter;
            if (typeAdapter == null) {
              typeAdapter = gson.getAdapter(User.class);
              this.userAdapter = typeAdapter;
            }
            user1 = typeAdapter.read(jsonReader);
            continue;
          }
          case "timestamp": {
            TypeAdapter<Long> longTypeAdapter = this.longAdapter;
            if (longTypeAdapter == null) {
              longTypeAdapter = gson.getAdapter(Long.class);
              this.longAdapter = longTypeAdapter;
            }
            timestamp = longTypeAdapter.read(jsonReader);
            continue;
          }
          // An unknown key has its whole value skipped, including any nested object or array, so
          // extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Any field that was never seen keeps its default: {"id":"a"} yields user null, text null,
      // timestamp 0 and the default priority.
      jsonReader.endObject();
      return new AutoValue_MessageItem(
          user1,
          id,
          text,
          timestamp,
          priority);
      }
  }
}
