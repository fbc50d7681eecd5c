/*
 * Gson type adapter and concrete value class for an applause item holding a user, an int count and
 * a total string. read() walks one JSON object, starting each field from its configurable default
 * and overwriting it only when the key appears with a non-null value, then builds the item;
 * write() emits all three keys in a fixed order. Field adapters are fetched from the shared Gson
 * on first use and cached in volatile fields that both directions reuse.
 */
package com.obbevio.api.v1.model.room;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.obbevio.api.v1.model.User;

import java.io.IOException;

public final class AutoValue_ApplauseItem extends $AutoValue_ApplauseItem {

  public AutoValue_ApplauseItem(
      User user,
      int count,
      String total) {
    super(user, count, total);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ApplauseItem> {
    public final Gson gson;
    public volatile TypeAdapter<User> userTypeAdapter;
    public volatile TypeAdapter<Integer> countTypeAdapter;
    public volatile TypeAdapter<String> totalTypeAdapter;
    public User defaultUser = null;
    public int defaultCount = 0;
    public String defaultTotal = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Defaults apply only to later read() calls and only to keys that are absent or null in the
     * JSON; each setter returns this for chaining.
     */
    public GsonTypeAdapter setDefaultUser(User defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultCount(int defaultCount) {
      this.defaultCount = defaultCount;
      return this;
    }

    public GsonTypeAdapter setDefaultTotal(String defaultTotal) {
      this.defaultTotal = defaultTotal;
      return this;
    }

    @Override
    public ApplauseItem read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields a null item instead of failing at
      // beginObject().
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      User user = defaultUser;
      int count = defaultCount;
      String total = defaultTotal;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so the field keeps its default; for count this
        // also avoids unboxing a null Integer into the int.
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
          case "count": {
            TypeAdapter<Integer> countTypeAdapter = this.countTypeAdapter;
            if (countTypeAdapter == null) {
              this.countTypeAdapter = countTypeAdapter = gson.getAdapter(Integer.class);
            }
            count = countTypeAdapter.read(jsonReader);
            break;
          }
          case "total": {
            TypeAdapter<String> totalTypeAdapter = this.totalTypeAdapter;
            if (totalTypeAdapter == null) {
              this.totalTypeAdapter = totalTypeAdapter = gson.getAdapter(String.class);
            }
            total = totalTypeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including nested objects, so extra fields in the JSON
          // do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ApplauseItem(user, count, total);
    }

    @Override
    public void write(JsonWriter jsonWriter, ApplauseItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      // A null user or total is written as an explicit JSON null so every key is always present;
      // count is a primitive and always has a value.
      if (object.user() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User> userTypeAdapter = this.userTypeAdapter;
        if (userTypeAdapter == null) {
          this.userTypeAdapter = userTypeAdapter = gson.getAdapter(User.class);
        }
        userTypeAdapter.write(jsonWriter, object.user());
      }
      jsonWriter.name("count");
      // Same lazy caching as in read(); whichever direction runs first stores the adapter for the
      // other.
      TypeAdapter<Integer> countTypeAdapter = this.countTypeAdapter;
      if (countTypeAdapter == null) {
        this.countTypeAdapter = countTypeAdapter = gson.getAdapter(Integer.class);
      }
      countTypeAdapter.write(jsonWriter, object.count());
      jsonWriter.name("total");
      if (object.total() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> totalTypeAdapter = this.totalTypeAdapter;
        if (totalTypeAdapter == null) {
          this.totalTypeAdapter = totalTypeAdapter = gson.getAdapter(String.class);
        }
        totalTypeAdapter.write(jsonWriter, object.total());
      }
      jsonWriter.endObject();
    }
  }
}
