/*
 * Gson type adapter and concrete value class for a gift item: the sending user, the StreamGift
 * sent and a long star count. read() consumes one JSON object, seeding each field from a
 * configurable default and replacing it only when its key carries a non-null value; write() always
 * emits user, gift and starsCount in that order. The gift itself is parsed and written by whatever
 * adapter the shared Gson returns for StreamGift, so its JSON shape is decided there; field
 * adapters are looked up on first use and cached in volatile fields.
 */
package com.obbevio.api.v1.model.room;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.api.v1.model.User;

import java.io.IOException;

public final class AutoValue_GiftItem extends $AutoValue_GiftItem {

  public AutoValue_GiftItem(
      User user,
      StreamGift gift,
      long starsCount) {
    super(user, gift, starsCount);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GiftItem> {
    public final Gson gson;
    public volatile TypeAdapter<User> userTypeAdapter;
    public volatile TypeAdapter<StreamGift> giftTypeAdapter;
    public volatile TypeAdapter<Long> starsCountTypeAdapter;
    public User defaultUser = null;
    public StreamGift defaultGift = null;
    public long defaultStarsCount = 0;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Defaults take effect for subsequent read() calls only and fill keys that are missing or
     * null; setters return this so they can be chained after the constructor.
     */
    public GsonTypeAdapter setDefaultUser(User defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultGift(StreamGift defaultGift) {
      this.defaultGift = defaultGift;
      return this;
    }

    public GsonTypeAdapter setDefaultStarsCount(long defaultStarsCount) {
      this.defaultStarsCount = defaultStarsCount;
      return this;
    }

    @Override
    public GiftItem read(JsonReader jsonReader) throws IOException {
      // JSON null for the whole value returns a null item.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      User user = defaultUser;
      StreamGift gift = defaultGift;
      long starsCount = defaultStarsCount;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are consumed and ignored, which keeps the default and prevents unboxing a
        // null Long into starsCount.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "user": {
            TypeAdapter<User> userTypeAdapter = this.userTypeAdapter;
            // Copies the volatile field into a local so it is read once; the adapter is fetched
            // from Gson on first use and stored for later calls.
            if (userTypeAdapter == null) {
              this.userTypeAdapter = userTypeAdapter = gson.getAdapter(User.class);
            }
            user = userTypeAdapter.read(jsonReader);
            break;
          }
          case "gift": {
            TypeAdapter<StreamGift> giftTypeAdapter = this.giftTypeAdapter;
            if (giftTypeAdapter == null) {
              this.giftTypeAdapter = giftTypeAdapter = gson.getAdapter(StreamGift.class);
            }
            gift = giftTypeAdapter.read(jsonReader);
            break;
          }
          case "starsCount": {
            TypeAdapter<Long> starsCountTypeAdapter = this.starsCountTypeAdapter;
            if (starsCountTypeAdapter == null) {
              this.starsCountTypeAdapter = starsCountTypeAdapter = gson.getAdapter(Long.class);
            }
            starsCount = starsCountTypeAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped together with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GiftItem(user, gift, starsCount);
    }

    @Override
    public void write(JsonWriter jsonWriter, GiftItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      if (object.user() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User> userTypeAdapter = this.userTypeAdapter;
        if (userTypeAdapter == null) {
          this.userTypeAdapter = userTypeAdapter = gson.getAdapter(User.class);
        }
        userTypeAdapter.write(jsonWriter, object.user());
      }
      jsonWriter.name("gift");
      // A null gift is written as JSON null so the key is never dropped.
      if (object.gift() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<StreamGift> giftTypeAdapter = this.giftTypeAdapter;
        if (giftTypeAdapter == null) {
          this.giftTypeAdapter = giftTypeAdapter = gson.getAdapter(StreamGift.class);
        }
        giftTypeAdapter.write(jsonWriter, object.gift());
      }
      jsonWriter.name("starsCount");
      // starsCount is primitive, so it is written without a null check.
      TypeAdapter<Long> starsCountTypeAdapter = this.starsCountTypeAdapter;
      if (starsCountTypeAdapter == null) {
        this.starsCountTypeAdapter = starsCountTypeAdapter = gson.getAdapter(Long.class);
      }
      starsCountTypeAdapter.write(jsonWriter, object.starsCount());
      jsonWriter.endObject();
    }
  }
}
