/*
 * Defines an immutable stream configuration of three millisecond integers. Its builder is preset
 * with the same constants that the Gson adapter uses as read defaults, so a builder with no
 * overrides and a JSON object missing every key give the same values. DEFAULT is the value built
 * with no overrides.
 */
package com.obbevio.api.v1.model.stream;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class StreamConfig {

  public static final int APPLAUSE_MS_DEFAULT = 2000;
  public static final int JOIN_FREQUENCY_TIME_MS = 1000;
  public static final int JOIN_AGGREGATE_TIME_MS = 1000;
  /**
   * This initialiser uses the constants above, which are compile-time constants, so they already
   * hold their values when DEFAULT is built.
   */
  public static final StreamConfig DEFAULT = builder().build();

  /**
   * Every builder starts with all three properties set, so build() succeeds even if the caller
   * overrides none of them.
   */
  public static Builder builder() {
    return new $AutoValue_StreamConfig.Builder()
        .applauseDelayMs(APPLAUSE_MS_DEFAULT)
        .joinFrequencyTimeMs(JOIN_FREQUENCY_TIME_MS)
        .joinAggregateTimeMs(JOIN_AGGREGATE_TIME_MS);
  }

  /**
   * The defaults passed here match those in builder(). If one side changes and the other does not,
   * parsed JSON with missing keys will differ from built values.
   */
  public static TypeAdapter<StreamConfig> typeAdapter(Gson gson) {
    return new AutoValue_StreamConfig.GsonTypeAdapter(gson)
        .setDefaultApplauseDelayMs(APPLAUSE_MS_DEFAULT)
        .setDefaultJoinAggregateTimeMs(JOIN_AGGREGATE_TIME_MS)
        .setDefaultJoinFrequencyTimeMs(JOIN_FREQUENCY_TIME_MS);
  }

  @SerializedName("applauseDelayMs")
  public abstract int applauseDelayMs();

  @SerializedName("joinFrequencyTimeMs")
  public abstract int joinFrequencyTimeMs();

  @SerializedName("joinAggregateTimeMs")
  public abstract int joinAggregateTimeMs();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract StreamConfig.Builder applauseDelayMs(int value);

    public abstract StreamConfig.Builder joinFrequencyTimeMs(int value);

    public abstract StreamConfig.Builder joinAggregateTimeMs(int value);

    public abstract StreamConfig build();
  }
}
