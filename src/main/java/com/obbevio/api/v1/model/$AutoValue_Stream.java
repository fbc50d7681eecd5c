/*
 * Holds a Stream's thirteen values and gives it value semantics: equals, hashCode and toString all
 * cover every field. The builder collects values one at a time and then hands them to
 * AutoValue_Stream. Nulls are checked twice: the builder's setters reject null for id, status, url
 * and broadcaster, and the constructor checks those four again for direct construction. title,
 * photo and endTime may be null. The counts, times and isPaused are primitives here but boxed in
 * the builder, so build() can tell "never set" apart from zero or false.
 */
package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

/**
 * The values, equality and text of {@link Stream} and its builder; {@link AutoValue_Stream} adds its Gson adapter.
 */
public abstract class $AutoValue_Stream extends Stream {

  /**
   * Final and set only in the constructor, so these references never change after creation.
   */
  public final String id;
  public final StreamStatus status;
  public final String url;
  @Nullable
  public final String title;
  @Nullable
  public final Photo photo;
  public final int viewersCount;
  public final int starsCount;
  public final long applauseCount;
  public final long duration;
  public final long startTime;
  /**
   * A boxed Long, so null stays distinct from 0 and counts as equal only to another null.
   */
  @Nullable
  public final Long endTime;
  public final User broadcaster;
  public final boolean isPaused;

  /**
   * Throws NullPointerException naming the first null it meets, checking id, status, url and
   * broadcaster in that order. In that case no object is returned.
   */
  public $AutoValue_Stream(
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
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.title = title;
    this.photo = photo;
    this.viewersCount = viewersCount;
    this.starsCount = starsCount;
    this.applauseCount = applauseCount;
    this.duration = duration;
    this.startTime = startTime;
    this.endTime = endTime;
    if (broadcaster == null) {
      throw new NullPointerException("Null broadcaster");
    }
    this.broadcaster = broadcaster;
    this.isPaused = isPaused;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public StreamStatus status() {
    return status;
  }

  @Override
  public String url() {
    return url;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public Photo photo() {
    return photo;
  }

  @Override
  public int viewersCount() {
    return viewersCount;
  }

  @Override
  public int starsCount() {
    return starsCount;
  }

  @Override
  public long applauseCount() {
    return applauseCount;
  }

  @Override
  public long duration() {
    return duration;
  }

  @Override
  public long startTime() {
    return startTime;
  }

  @Nullable
  @Override
  public Long endTime() {
    return endTime;
  }

  @Override
  public User broadcaster() {
    return broadcaster;
  }

  @Override
  public boolean isPaused() {
    return isPaused;
  }

  /**
   * Lists every field in declaration order; nullable fields print as "null".
   */
  @Override
  public String toString() {
    return "Stream{"
        + "id=" + id + ", "
        + "status=" + status + ", "
        + "url=" + url + ", "
        + "title=" + title + ", "
        + "photo=" + photo + ", "
        + "viewersCount=" + viewersCount + ", "
        + "starsCount=" + starsCount + ", "
        + "applauseCount=" + applauseCount + ", "
        + "duration=" + duration + ", "
        + "startTime=" + startTime + ", "
        + "endTime=" + endTime + ", "
        + "broadcaster=" + broadcaster + ", "
        + "isPaused=" + isPaused
        + "}";
  }

  /**
   * Accepts any Stream and reads the other side through its accessors, not its fields. Nullable
   * fields match when both are null, and primitives are compared with ==.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Stream) {
      Stream that = (Stream) o;
      return this.id.equals(that.id())
          && this.status.equals(that.status())
          && this.url.equals(that.url())
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.photo == null ? that.photo() == null : this.photo.equals(that.photo()))
          && this.viewersCount == that.viewersCount()
          && this.starsCount == that.starsCount()
          && this.applauseCount == that.applauseCount()
          && this.duration == that.duration()
          && this.startTime == that.startTime()
          && (this.endTime == null ? that.endTime() == null : this.endTime.equals(that.endTime()))
          && this.broadcaster.equals(that.broadcaster())
          && this.isPaused == that.isPaused();
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then xors in
   * that field's hash. It covers the same fields as equals, so equal streams hash alike, and a
   * null adds 0. Each long is folded to int the way Long.hashCode does: 4294967297 gives (1 ^
   * 4294967297) cast to int, which is 0. isPaused adds 1231 or 1237, as Boolean.hashCode does.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (photo == null) ? 0 : photo.hashCode();
    h$ *= 1000003;
    h$ ^= viewersCount;
    h$ *= 1000003;
    h$ ^= starsCount;
    h$ *= 1000003;
    h$ ^= (int) ((applauseCount >>> 32) ^ applauseCount);
    h$ *= 1000003;
    h$ ^= (int) ((duration >>> 32) ^ duration);
    h$ *= 1000003;
    h$ ^= (int) ((startTime >>> 32) ^ startTime);
    h$ *= 1000003;
    h$ ^= (endTime == null) ? 0 : endTime.hashCode();
    h$ *= 1000003;
    h$ ^= broadcaster.hashCode();
    h$ *= 1000003;
    h$ ^= isPaused ? 1231 : 1237;
    return h$;
  }

  /**
   * Every field starts null. Setters may be called in any order and called again to overwrite an
   * earlier value.
   */
  public static final class Builder extends Stream.Builder {
    public String id;
    public StreamStatus status;
    public String url;
    public String title;
    public Photo photo;
    public Integer viewersCount;
    public Integer starsCount;
    public Long applauseCount;
    public Long duration;
    public Long startTime;
    public Long endTime;
    public User broadcaster;
    public Boolean isPaused;

    public Builder() {
    }

    @Override
    public Stream.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public Stream.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }

    @Override
    public Stream.Builder status(StreamStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public Stream.Builder broadcaster(User broadcaster) {
      if (broadcaster == null) {
        throw new NullPointerException("Null broadcaster");
      }
      this.broadcaster = broadcaster;
      return this;
    }

    @Override
    public Stream.Builder viewersCount(int viewersCount) {
      this.viewersCount = viewersCount;
      return this;
    }

    @Override
    public Stream.Builder starsCount(int starsCount) {
      this.starsCount = starsCount;
      return this;
    }

    @Override
    public Stream.Builder photo(@Nullable Photo photo) {
      this.photo = photo;
      return this;
    }

    @Override
    public Stream.Builder applauseCount(long applauseCount) {
      this.applauseCount = applauseCount;
      return this;
    }

    @Override
    public Stream.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }

    @Override
    public Stream.Builder duration(long duration) {
      this.duration = duration;
      return this;
    }

    @Override
    public Stream.Builder startTime(long startTime) {
      this.startTime = startTime;
      return this;
    }

    /**
     * Optional: passing null here and never calling this both leave endTime null, and build()
     * accepts that.
     */
    @Override
    public Stream.Builder endTime(@Nullable Long endTime) {
      this.endTime = endTime;
      return this;
    }

    @Override
    public Stream.Builder isPaused(boolean isPaused) {
      this.isPaused = isPaused;
      return this;
    }

    /**
     * Collects every missing required property before failing, so one exception names them all. A
     * builder with only id and url set throws "Missing required properties: status viewersCount
     * starsCount applauseCount duration startTime broadcaster isPaused". title, photo and endTime
     * are not checked.
     */
    @Override
    public Stream build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.viewersCount == null) {
        missing += " viewersCount";
      }
      if (this.starsCount == null) {
        missing += " starsCount";
      }
      if (this.applauseCount == null) {
        missing += " applauseCount";
      }
      if (this.duration == null) {
        missing += " duration";
      }
      if (this.startTime == null) {
        missing += " startTime";
      }
      if (this.broadcaster == null) {
        missing += " broadcaster";
      }
      if (this.isPaused == null) {
        missing += " isPaused";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above guarantee no boxed value is null here, so unboxing into the constructor
      // cannot throw.
      return new AutoValue_Stream(
          this.id,
          this.status,
          this.url,
          this.title,
          this.photo,
          this.viewersCount,
          this.starsCount,
          this.applauseCount,
          this.duration,
          this.startTime,
          this.endTime,
          this.broadcaster,
          this.isPaused);
    }
  }
}
