/*
 * Gson type adapter and concrete value class for a join item: a user plus two int counts,
 * viewersCount and othersCount. read() takes one JSON object, starting from configurable defaults
 * and overwriting a field only when its key has a non-null value; write() always outputs user,
 * viewersCount and othersCount in that order. Unlike the other item adapters, both counts share a
 * single cached Integer adapter, looked up from Gson on first use.
 */
package com.obbevio.api.v1.model.room;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.obbevio.api.v1.model.User;

import java.io.IOException;

public final class AutoValue_JoinItem extends $AutoValue_JoinItem {

  public AutoValue_JoinItem(
      User user,
      int viewersCount,
      int othersCount) {
    super(user, viewersCount, othersCount);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JoinItem> {
    public final Gson gson;
    public volatile TypeAdapter<User> userTypeAdapter;
    /**
     * One adapter serves both int fields since they have the same type; whichever field is handled
     * first triggers the lookup.
     */
    public volatile TypeAdapter<Integer> intTypeAdapter;
    public User defaultUser = null;
    public int defaultViewersCount = 0;
    public int defaultOthersCount = 0;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultUser(User defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    /**
     * Used by read() only, for keys absent or null in the JSON; returns this for chaining.
     */
    public GsonTypeAdapter setDefaultViewersCount(int defaultViewersCount) {
      this.defaultViewersCount = defaultViewersCount;
      return this;
    }

    public GsonTypeAdapter setDefaultOthersCount(int defaultOthersCount) {
      this.defaultOthersCount = defaultOthersCount;
      return this;
    }

    @Override
    public JoinItem read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object gives a null item.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      User user = defaultUser;
      int viewersCount = defaultViewersCount;
      int othersCount = defaultOthersCount;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped so the defaults stand and no null Integer is unboxed into the
        // int locals.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "user": {
            TypeAdapter<User> userTypeAdapter = this.userTypeAdapter;
            if (userTypeAdapter == null) {
              this.userTypeAdapter = userTypeAdapter = gson.getAdapter(User.class);
            }
            user = userTypeAdapter.read(jsonReader);
            break;
          }
          case "viewersCount": {
            TypeAdapter<Integer> intTypeAdapter = this.intTypeAdapter;
            if (intTypeAdapter == null) {
              this.intTypeAdapter = intTypeAdapter = gson.getAdapter(Integer.class);
            }
            viewersCount = intTypeAdapter.read(jsonReader);
            break;
          }
          // Uses the same cached adapter as viewersCount; once either key has been read, the other
          // finds it already set.
          case "othersCount": {
            TypeAdapter<Integer> intTypeAdapter = this.intTypeAdapter;
            if (intTypeAdapter == null) {
              this.intTypeAdapter = intTypeAdapter = gson.getAdapter(Integer.class);
            }
            othersCount = intTypeAdapter.read(jsonReader);
            break;
          }
          // Keys other than the three known ones are skipped along with any nested value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_JoinItem(user, viewersCount, othersCount);
    }

    @Override
    public void write(JsonWriter jsonWriter, JoinItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      // A null user becomes an explicit JSON null; the counts are primitives and need no check.
      if (object.user() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User> userTypeAdapter = this.userTypeAdapter;
        if (userTypeAdapter == null) {
          this.userTypeAdapter = userTypeAdapter = gson.getAdapter(User.class);
        }
        userTypeAdapter.write(jsonWriter, object.user());
      }
      jsonWriter.name("viewersCount");
      TypeAdapter<Integer> intTypeAdapter = this.intTypeAdapter;
      if (intTypeAdapter == null) {
        this.intTypeAdapter = intTypeAdapter = gson.getAdapter(Integer.class);
      }
      intTypeAdapter.write(jsonWriter, object.viewersCount());
      jsonWriter.name("othersCount");
      // Re-reads the field; it was stored just above for viewersCount, so this check finds it
      // already set.
      intTypeAdapter = this.intTypeAdapter;
      if (intTypeAdapter == null) {
        this.intTypeAdapter = intTypeAdapter = gson.getAdapter(Integer.class);
      }
      intTypeAdapter.write(jsonWriter, object.othersCount());
      jsonWriter.endObject();
    }
  }
}
