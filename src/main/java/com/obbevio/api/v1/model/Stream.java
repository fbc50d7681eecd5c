/*
 * Immutable AutoValue model of a broadcast stream, with each property bound to a JSON key by its
 * @SerializedName for Gson. Instances come either from builder(), which presets the counters,
 * times and pause flag, or from the adapter returned by typeAdapter(Gson), which supplies the same
 * zero/false defaults when those keys are absent. The status helpers and photoTemplateUrl() derive
 * values from the stored properties, and userId() and the photo fallback reach into the
 * broadcaster.
 */
package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Stream {
  
  @SerializedName("id")
  public abstract String id();
  @SerializedName("url")
  public abstract String url();
  @SerializedName("status")
  public abstract StreamStatus status();
  @SerializedName("broadcaster")
  public abstract User broadcaster();
  @SerializedName("viewersCount")
  public abstract int viewersCount();
  @SerializedName("starsCount")
  public abstract int starsCount();
  @SerializedName("photo")
  @Nullable
  public abstract Photo photo();
  @SerializedName("applauseCount")
  public abstract long applauseCount();
  @SerializedName("title")
  @Nullable
  public abstract String title();
  @SerializedName("duration")
  public abstract long duration();
  @SerializedName("startTime")
  public abstract long startTime();
  @SerializedName("endTime")
  @Nullable
  public abstract Long endTime();
  @SerializedName("isPaused")
  public abstract boolean isPaused();
  
  /**
   * Compares by identity, so a null status makes all three helpers return false rather than throw.
   */
  public boolean isLive() {
    return StreamStatus.LIVE == status();
  }
  
  public boolean isProcessing() {
    return StreamStatus.PROCESSING == status();
  }

  public boolean isReplay() {
    return StreamStatus.REPLAY == status();
  }

  /**
   * Presets every primitive property so build() only needs id, url, status and broadcaster; the
   * nullable photo, title and endTime may stay unset.
   */
  public static Builder builder() {
    return new $AutoValue_Stream.Builder()
        .viewersCount(0)
        .starsCount(0)
        .applauseCount(0L)
        .duration(0L)
        .startTime(0L)
        .isPaused(false);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder id(String id);
    public abstract Builder url(String url);
    public abstract Builder status(StreamStatus status);
    public abstract Builder broadcaster(User broadcaster);
    public abstract Builder viewersCount(int viewersCount);
    public abstract Builder starsCount(int starsCount);
    public abstract Builder photo(Photo photo);
    public abstract Builder applauseCount(long applauseCount);
    public abstract Builder title(String title);
    public abstract Builder duration(long duration);
    public abstract Builder startTime(long startTime);
    public abstract Builder endTime(Long endTime);
    public abstract Builder isPaused(boolean isPaused);

    public abstract Stream build();
  }

  public static TypeAdapter<Stream> typeAdapter(final Gson gson) {
    return new AutoValue_Stream.GsonTypeAdapter(gson)
        .setDefaultApplauseCount(0)
        .setDefaultDuration(0)
        .setDefaultViewersCount(0)
        .setDefaultStarsCount(0)
        .setDefaultDuration(0)
        .setDefaultStartTime(0)
        .setDefaultIsPaused(false);
  }

  public String userId() {
    return broadcaster().userId();
  }

  /**
   * The stream's own photo wins; without one the broadcaster's template URL is used, which may
   * itself be null.
   */
  @Nullable
  public String photoTemplateUrl() {
    Photo photo = photo();
    if (photo == null) {
      return broadcaster().photoTemplateUrl();
    } else {
      return photo.templateUrl();
    }
  }
}
