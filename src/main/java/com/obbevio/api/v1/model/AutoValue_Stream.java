/*
 * Concrete immutable Stream value, plus a Gson TypeAdapter that writes and reads it as a flat JSON
 * object. The constructor forwards all thirteen values to the $AutoValue_Stream superclass. The
 * adapter holds a Gson instance and fetches each field's delegate adapter lazily on first use,
 * caching it in a volatile field shared by write and read. Reading starts every field from a
 * configurable default, overwrites it with each present, non-null JSON value, skips unknown keys,
 * and finally calls the constructor. Writing emits every key in a fixed order, with JSON null for
 * absent references.
 */
package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_Stream extends $AutoValue_Stream {
  /**
   * Parameter order must match the constructor call at the end of read; title, photo and endTime
   * are the parameters annotated as nullable.
   */
  public AutoValue_Stream(
      String id,
      StreamStatus status,
      String url,
      @Nullable String title,
      @Nullable Photo photo,
      int viewersCount,
      int starsCount,
      long applauseCount,
      long duration,
      long startTime,
      @Nullable Long endTime,
      User broadcaster,
      boolean isPaused) {
    super(id, status, url, title, photo, viewersCount, starsCount, applauseCount, duration, startTime, endTime,
        broadcaster, isPaused);
  }

  /**
   * The only state is the delegate caches and the defaults; the defaults are copied into locals at
   * the start of every read, so changing them affects later reads only.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Stream> {

    /**
     * Source of every delegate adapter, so any adapters registered on this Gson for String,
     * StreamStatus, Photo, User or the boxed types are the ones used.
     */
    public final Gson gson;
    /**
     * Each cache starts null and is filled on first need; volatile makes the filled value visible
     * to other threads, and two threads racing only repeat a getAdapter lookup.
     */
    public volatile TypeAdapter<String> string_adapter;
    public volatile TypeAdapter<StreamStatus> streamStatus_adapter;
    public volatile TypeAdapter<Photo> photo_adapter;
    public volatile TypeAdapter<Integer> integer_adapter;
    /**
     * Shared by the three primitive long fields applauseCount, duration and startTime.
     */
    public volatile TypeAdapter<Long> long__adapter;
    /**
     * Same Long type as long__adapter but cached separately, and used only for the nullable
     * endTime.
     */
    public volatile TypeAdapter<Long> nullableLong_adapter;
    public volatile TypeAdapter<User> user_adapter;
    public volatile TypeAdapter<Boolean> boolean__adapter;
    /**
     * Defaults seed each read: a key that is missing or JSON null leaves its field at the default,
     * e.g. a body without viewersCount yields defaultViewersCount, which is 0 unless changed.
     */
    public String defaultId = null;
    public StreamStatus defaultStatus = null;
    public String defaultUrl = null;
    public String defaultTitle = null;
    public Photo defaultPhoto = null;
    public int defaultViewersCount = 0;
    public int defaultStarsCount = 0;
    public long defaultApplauseCount = 0L;
    public long defaultDuration = 0L;
    public long defaultStartTime = 0L;
    public Long defaultEndTime = null;
    public User defaultBroadcaster = null;
    public boolean defaultIsPaused = false;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Setters return this for chaining, e.g. new
     * GsonTypeAdapter(gson).setDefaultViewersCount(1).setDefaultIsPaused(true); they change what
     * read falls back to and have no effect on write.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(StreamStatus defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultPhoto(Photo defaultPhoto) {
      this.defaultPhoto = defaultPhoto;
      return this;
    }

    public GsonTypeAdapter setDefaultViewersCount(int defaultViewersCount) {
      this.defaultViewersCount = defaultViewersCount;
      return this;
    }

    public GsonTypeAdapter setDefaultStarsCount(int defaultStarsCount) {
      this.defaultStarsCount = defaultStarsCount;
      return this;
    }

    public GsonTypeAdapter setDefaultApplauseCount(long defaultApplauseCount) {
      this.defaultApplauseCount = defaultApplauseCount;
      return this;
    }

    public GsonTypeAdapter setDefaultDuration(long defaultDuration) {
      this.defaultDuration = defaultDuration;
      return this;
    }

    public GsonTypeAdapter setDefaultStartTime(long defaultStartTime) {
      this.defaultStartTime = defaultStartTime;
      return this;
    }

    /**
     * Boxed, so a null default keeps endTime null when the key is absent, rather than turning it
     * into 0.
     */
    public GsonTypeAdapter setDefaultEndTime(Long defaultEndTime) {
      this.defaultEndTime = defaultEndTime;
      return this;
    }

    public GsonTypeAdapter setDefaultBroadcaster(User defaultBroadcaster) {
      this.defaultBroadcaster = defaultBroadcaster;
      return this;
    }

    public GsonTypeAdapter setDefaultIsPaused(boolean defaultIsPaused) {
      this.defaultIsPaused = defaultIsPaused;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Stream object) throws IOException {
      // A null Stream becomes a JSON null, the mirror of the null check at the top of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is always written, in this fixed order; null references become explicit null
      // values instead of omitted keys.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is copied into a local so the null test and the later write use the
        // same adapter reference.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("status");
      if (object.status() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<StreamStatus> streamStatus_adapter = this.streamStatus_adapter;
        if (streamStatus_adapter == null) {
          this.streamStatus_adapter = streamStatus_adapter = this.gson.getAdapter(StreamStatus.class);
        }
        streamStatus_adapter.write(jsonWriter, object.status());
      }
      jsonWriter.name("url");
      if (object.url() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.url());
      }
      jsonWriter.name("title");
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.title());
      }
      jsonWriter.name("photo");
      if (object.photo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Photo> photo_adapter = this.photo_adapter;
        if (photo_adapter == null) {
          this.photo_adapter = photo_adapter = this.gson.getAdapter(Photo.class);
        }
        photo_adapter.write(jsonWriter, object.photo());
      }
      // Primitive fields cannot be null, so there is no null check; the int is boxed to Integer
      // for the delegate.
      jsonWriter.name("viewersCount");
      TypeAdapter<Integer> integer_adapter = this.integer_adapter;
      if (integer_adapter == null) {
        this.integer_adapter = integer_adapter = this.gson.getAdapter(Integer.class);
      }
      integer_adapter.write(jsonWriter, object.viewersCount());
      jsonWriter.name("starsCount");
      // Reuses the Integer adapter cached for viewersCount, fetching it only if still null.
      TypeAdapter<Integer> integer_adapter2 = this.integer_adapter;
      if (integer_adapter2 == null) {
        this.integer_adapter = integer_adapter2 = this.gson.getAdapter(Integer.class);
      }
      integer_adapter2.write(jsonWriter, object.starsCount());
      jsonWriter.name("applauseCount");
      // One cached Long adapter serves applauseCount, duration and startTime in turn.
      TypeAdapter<Long> long__adapter = this.long__adapter;
      if (long__adapter == null) {
        this.long__adapter = long__adapter = this.gson.getAdapter(Long.class);
      }
      long__adapter.write(jsonWriter, object.applauseCount());
      jsonWriter.name("duration");
      TypeAdapter<Long> long__adapter2 = this.long__adapter;
      if (long__adapter2 == null) {
        this.long__adapter = long__adapter2 = this.gson.getAdapter(Long.class);
      }
      long__adapter2.write(jsonWriter, object.duration());
      jsonWriter.name("startTime");
      TypeAdapter<Long> long__adapter3 = this.long__adapter;
      if (long__adapter3 == null) {
        this.long__adapter = long__adapter3 = this.gson.getAdapter(Long.class);
      }
      long__adapter3.write(jsonWriter, object.startTime());
      jsonWriter.name("endTime");
      // endTime is the only nullable numeric field; a null is written as JSON null, never as 0.
      if (object.endTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> nullableLong_adapter = this.nullableLong_adapter;
        if (nullableLong_adapter == null) {
          this.nullableLong_adapter = nullableLong_adapter = this.gson.getAdapter(Long.class);
        }
        nullableLong_adapter.write(jsonWriter, object.endTime());
      }
      jsonWriter.name("broadcaster");
      if (object.broadcaster() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User> user_adapter = this.user_adapter;
        if (user_adapter == null) {
          this.user_adapter = user_adapter = this.gson.getAdapter(User.class);
        }
        user_adapter.write(jsonWriter, object.broadcaster());
      }
      jsonWriter.name("isPaused");
      // The primitive flag is boxed to Boolean for the delegate and is always written, false
      // included.
      TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        this.boolean__adapter = boolean__adapter = this.gson.getAdapter(Boolean.class);
      }
      boolean__adapter.write(jsonWriter, object.isPaused());
      jsonWriter.endObject();
    }

    @Override
    public Stream read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null Stream, and the token is consumed so the reader stays
      // correctly positioned for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws IllegalStateException if the next token is anything other than the
      // start of an object.
      jsonReader.beginObject();
      // Every local starts at its configured default, so keys absent from the JSON keep that
      // value.
      String id = this.defaultId;
      StreamStatus status = this.defaultStatus;
      String url = this.defaultUrl;
      String title = this.defaultTitle;
      Photo photo = this.defaultPhoto;
      int viewersCount = this.defaultViewersCount;
      int starsCount = this.defaultStarsCount;
      long applauseCount = this.defaultApplauseCount;
      long duration = this.defaultDuration;
      long startTime = this.defaultStartTime;
      Long endTime = this.defaultEndTime;
      User broadcaster = this.defaultBroadcaster;
      boolean isPaused = this.defaultIsPaused;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored rather than assigned, so "endTime": null keeps
        // defaultEndTime, and "viewersCount": null keeps its default instead of failing when
        // unboxing a null Integer.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively; if a key repeats, each occurrence
        // overwrites the last, so the final one wins.
        switch (_name) {
          case "id": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            id = string_adapter.read(jsonReader);
            continue;
          }
          case "status": {
            TypeAdapter<StreamStatus> streamStatus_adapter = this.streamStatus_adapter;
            if (streamStatus_adapter == null) {
              this.streamStatus_adapter = streamStatus_adapter = this.gson.getAdapter(StreamStatus.class);
            }
            status = streamStatus_adapter.read(jsonReader);
            continue;
          }
          case "url": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            url = string_adapter.read(jsonReader);
            continue;
          }
          case "title": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            title = string_adapter.read(jsonReader);
            continue;
          }
          case "photo": {
            TypeAdapter<Photo> photo_adapter = this.photo_adapter;
            if (photo_adapter == null) {
              this.photo_adapter = photo_adapter = this.gson.getAdapter(Photo.class);
            }
            photo = photo_adapter.read(jsonReader);
            continue;
          }
          case "viewersCount": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              this.integer_adapter = integer_adapter = this.gson.getAdapter(Integer.class);
            }
            // Unboxing cannot meet null here because JSON nulls were skipped above; a value that
            // is not a number makes the delegate throw.
            viewersCount = integer_adapter.read(jsonReader);
            continue;
          }
          case "starsCount": {
            TypeAdapter<Integer> integer_adapter2 = this.integer_adapter;
            if (integer_adapter2 == null) {
              this.integer_adapter = integer_adapter2 = this.gson.getAdapter(Integer.class);
            }
            starsCount = integer_adapter2.read(jsonReader);
            continue;
          }
          case "applauseCount": {
            TypeAdapter<Long> long__adapter = this.long__adapter;
            if (long__adapter == null) {
              this.long__adapter = long__adapter = this.gson.getAdapter(Long.class);
            }
            applauseCount = long__adapter.read(jsonReader);
            continue;
          }
          case "duration": {
            TypeAdapter<Long> long__adapter2 = this.long__adapter;
            if (long__adapter2 == null) {
              this.long__adapter = long__adapter2 = this.gson.getAdapter(Long.class);
            }
            duration = long__adapter2.read(jsonReader);
            continue;
          }
          case "startTime": {
            TypeAdapter<Long> long__adapter3 = this.long__adapter;
            if (long__adapter3 == null) {
              this.long__adapter = long__adapter3 = this.gson.getAdapter(Long.class);
            }
            startTime = long__adapter3.read(jsonReader);
            continue;
          }
          case "endTime": {
            TypeAdapter<Long> nullableLong_adapter = this.nullableLong_adapter;
            if (nullableLong_adapter == null) {
              this.nullableLong_adapter = nullableLong_adapter = this.gson.getAdapter(Long.class);
            }
            // Only non-null values reach this point, so endTime becomes null only through its
            // default.
            endTime = nullableLong_adapter.read(jsonReader);
            continue;
          }
          case "broadcaster": {
            TypeAdapter<User> user_adapter = this.user_adapter;
            if (user_adapter == null) {
              this.user_adapter = user_adapter = this.gson.getAdapter(User.class);
            }
            broadcaster = user_adapter.read(jsonReader);
            continue;
          }
          case "isPaused": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              this.boolean__adapter = boolean__adapter = this.gson.getAdapter(Boolean.class);
            }
            isPaused = boolean__adapter.read(jsonReader);
            continue;
          }
          default: {
            // An unknown key is consumed together with its whole value, nested objects and arrays
            // included, so the keys that follow still parse.
            jsonReader.skipValue();
          }
        }
      }
      // endObject needs every member consumed, which the loop above guarantees by reading or
      // skipping each one.
      jsonReader.endObject();
      // Arguments follow constructor order; a required key such as id that was missing passes its
      // default, null unless set, to the constructor.
      return new AutoValue_Stream(id, status, url, title, photo, viewersCount, starsCount, applauseCount, duration,
          startTime, endTime, broadcaster, isPaused);
    }
  }

}
