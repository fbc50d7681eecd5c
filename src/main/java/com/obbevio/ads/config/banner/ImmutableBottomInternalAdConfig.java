package com.obbevio.ads.config.banner;

import java.util.ArrayList;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link BottomInternalAdConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new BottomInternalAdConfig.Builder()}.
 */
@Generated(from = "BottomInternalAdConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableBottomInternalAdConfig extends BottomInternalAdConfig {
  public transient volatile InitShim initShim = new InitShim();
  public final int durationValue;
  public final int amazonDurationValue;

  public ImmutableBottomInternalAdConfig(ImmutableBottomInternalAdConfig.Builder builder) {
    if ((builder.initBits & Builder.DURATION_BIT) != 0L) {
      initShim.durationValue = builder.duration;
      initShim.durationState = InitShim.STATE_INITIALIZED;
    }
    if ((builder.initBits & Builder.AMAZON_DURATION_BIT) != 0L) {
      initShim.amazonDurationValue = builder.amazonDuration;
      initShim.amazonDurationState = InitShim.STATE_INITIALIZED;
    }
    this.durationValue = initShim.computeDuration();
    this.amazonDurationValue = initShim.computeAmazonDuration();
    this.initShim = null;
  }

  @Generated(from = "BottomInternalAdConfig", generator = "Immutables")
  public final class InitShim {
    // Per-attribute initialization states; STATE_INITIALIZING marks an attribute being computed.
    static final byte STATE_INITIALIZING = -1;
    static final byte STATE_UNINITIALIZED = 0;
    static final byte STATE_INITIALIZED = 1;

    public byte durationState = STATE_UNINITIALIZED;
    public int durationValue;

    public int computeDuration() {
      if (durationState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (durationState == STATE_UNINITIALIZED) {
        durationState = STATE_INITIALIZING;
        this.durationValue = ImmutableBottomInternalAdConfig.super.duration();
        durationState = STATE_INITIALIZED;
      }
      return this.durationValue;
    }

    public byte amazonDurationState = STATE_UNINITIALIZED;
    public int amazonDurationValue;

    public int computeAmazonDuration() {
      if (amazonDurationState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (amazonDurationState == STATE_UNINITIALIZED) {
        amazonDurationState = STATE_INITIALIZING;
        this.amazonDurationValue = ImmutableBottomInternalAdConfig.super.amazonDuration();
        amazonDurationState = STATE_INITIALIZED;
      }
      return this.amazonDurationValue;
    }

    public final String formatInitCycleMessage() {
      ArrayList<String> attributes = new ArrayList<>();
      if (durationState == STATE_INITIALIZING) attributes.add("duration");
      if (amazonDurationState == STATE_INITIALIZING) attributes.add("amazonDuration");
      return "Cannot build BottomInternalAdConfig, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return The value of the {@code duration} attribute
   */
  @Override
  public int duration() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.computeDuration()
        : this.durationValue;
  }

  /**
   * @return The value of the {@code amazonDuration} attribute
   */
  @Override
  public int amazonDuration() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.computeAmazonDuration()
        : this.amazonDurationValue;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBottomInternalAdConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    if (another instanceof ImmutableBottomInternalAdConfig) {
      ImmutableBottomInternalAdConfig other = (ImmutableBottomInternalAdConfig) another;
      return durationValue == other.durationValue
          && amazonDurationValue == other.amazonDurationValue;
    }
    return false;
  }

  /**
   * Computes a hash code from attributes: {@code duration}, {@code amazonDuration}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + durationValue;
    h += (h << 5) + amazonDurationValue;
    return h;
  }

  /**
   * Builds instances of type {@link ImmutableBottomInternalAdConfig ImmutableBottomInternalAdConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "BottomInternalAdConfig", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long DURATION_BIT = 0x1L;
    private static final long AMAZON_DURATION_BIT = 0x2L;
    public long initBits;

    public int duration;
    public int amazonDuration;

    public Builder() {
      if (!(this instanceof BottomInternalAdConfig.Builder)) {
        throw new UnsupportedOperationException("Use: new BottomInternalAdConfig.Builder()");
      }
    }

    /**
     * Builds a new {@link ImmutableBottomInternalAdConfig ImmutableBottomInternalAdConfig}.
     * @return An immutable instance of BottomInternalAdConfig
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public ImmutableBottomInternalAdConfig build() {
      return new ImmutableBottomInternalAdConfig(this);
    }

    /**
     * Initializes the value for the BottomInternalAdConfig#duration() duration attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link BottomInternalAdConfig#duration() duration}.
     * @param duration The value for duration
     * @return {@code this} builder for use in a chained invocation
     */
    public final BottomInternalAdConfig.Builder setDuration(int duration) {
      this.duration = duration;
      initBits |= DURATION_BIT;
      return (BottomInternalAdConfig.Builder) this;
    }
  }
}
