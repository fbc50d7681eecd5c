/*
 * Holds three int timing settings with no range checks, so zero or negative values pass through
 * unchanged. The builder stores each as a boxed Integer so that build can tell an unset value from
 * 0 and report every unset one in a single IllegalStateException. Once built, equality and
 * hashCode cover all three values, matching any StreamConfig through its accessors.
 */
package com.obbevio.api.v1.model.stream;

/**
 * The values, equality and text of {@link StreamConfig} and its builder; {@link AutoValue_StreamConfig} adds its Gson adapter.
 */
public abstract class $AutoValue_StreamConfig extends StreamConfig {

  public final int applauseDelayMs;
  public final int joinFrequencyTimeMs;
  public final int joinAggregateTimeMs;

  public $AutoValue_StreamConfig(
      int applauseDelayMs,
      int joinFrequencyTimeMs,
      int joinAggregateTimeMs) {
    this.applauseDelayMs = applauseDelayMs;
    this.joinFrequencyTimeMs = joinFrequencyTimeMs;
    this.joinAggregateTimeMs = joinAggregateTimeMs;
  }

  @Override
  public int applauseDelayMs() {
    return applauseDelayMs;
  }

  @Override
  public int joinFrequencyTimeMs() {
    return joinFrequencyTimeMs;
  }

  @Override
  public int joinAggregateTimeMs() {
    return joinAggregateTimeMs;
  }

  @Override
  public String toString() {
    return "StreamConfig{"
        + "applauseDelayMs=" + applauseDelayMs + ", "
        + "joinFrequencyTimeMs=" + joinFrequencyTimeMs + ", "
        + "joinAggregateTimeMs=" + joinAggregateTimeMs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreamConfig) {
      StreamConfig that = (StreamConfig) o;
      return this.applauseDelayMs == that.applauseDelayMs()
          && this.joinFrequencyTimeMs == that.joinFrequencyTimeMs()
          && this.joinAggregateTimeMs == that.joinAggregateTimeMs();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each setting is mixed as h = (h * 1000003) ^ value, with int overflow wrapping, in the order
    // equals compares them.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= applauseDelayMs;
    h$ *= 1000003;
    h$ ^= joinFrequencyTimeMs;
    h$ *= 1000003;
    h$ ^= joinAggregateTimeMs;
    return h$;
  }

  public static final class Builder extends StreamConfig.Builder {
    /**
     * These start null and the setters take primitives, so only a setter never called leaves a
     * null for build to report.
     */
    public Integer applauseDelayMs;
    public Integer joinFrequencyTimeMs;
    public Integer joinAggregateTimeMs;

    public Builder() {
    }

    @Override
    public StreamConfig.Builder applauseDelayMs(int applauseDelayMs) {
      this.applauseDelayMs = applauseDelayMs;
      return this;
    }

    @Override
    public StreamConfig.Builder joinFrequencyTimeMs(int joinFrequencyTimeMs) {
      this.joinFrequencyTimeMs = joinFrequencyTimeMs;
      return this;
    }

    @Override
    public StreamConfig.Builder joinAggregateTimeMs(int joinAggregateTimeMs) {
      this.joinAggregateTimeMs = joinAggregateTimeMs;
      return this;
    }

    @Override
    public StreamConfig build() {
      // Setting only applauseDelayMs gives "Missing required properties: joinFrequencyTimeMs
      // joinAggregateTimeMs"; nothing here presets a default.
      String missing = "";
      if (this.applauseDelayMs == null) {
        missing += " applauseDelayMs";
      }
      if (this.joinFrequencyTimeMs == null) {
        missing += " joinFrequencyTimeMs";
      }
      if (this.joinAggregateTimeMs == null) {
        missing += " joinAggregateTimeMs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The three values are unboxed here, which the checks above ensure cannot meet a null.
      return new AutoValue_StreamConfig(
          this.applauseDelayMs,
          this.joinFrequencyTimeMs,
          this.joinAggregateTimeMs);
    }
  }
}
