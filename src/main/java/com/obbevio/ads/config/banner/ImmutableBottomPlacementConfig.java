package com.obbevio.ads.config.banner;

import java.util.ArrayList;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link BottomPlacementConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new BottomPlacementConfig.Builder()}.
 */
@Generated(from = "BottomPlacementConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableBottomPlacementConfig extends BottomPlacementConfig {
  public transient volatile InitShim initShim = new InitShim();
  public final String sequenceConfigValue;
  public final BottomInternalAdConfig bannerConfigValue;
  public final BottomInternalAdConfig nativeConfigValue;

  public ImmutableBottomPlacementConfig(ImmutableBottomPlacementConfig.Builder builder) {
    if (builder.sequenceConfig != null) {
      initShim.sequenceConfig = builder.sequenceConfig;
      initShim.sequenceConfigState = InitShim.STATE_INITIALIZED;
    }
    if (builder.bannerConfig != null) {
      initShim.bannerConfig = builder.bannerConfig;
      initShim.bannerConfigState = InitShim.STATE_INITIALIZED;
    }
    if (builder.nativeConfig != null) {
      initShim.nativeConfig = builder.nativeConfig;
      initShim.nativeConfigState = InitShim.STATE_INITIALIZED;
    }
    this.sequenceConfigValue = initShim.computeSequenceConfig();
    this.bannerConfigValue = initShim.computeBannerConfig();
    this.nativeConfigValue = initShim.computeNativeConfig();
    this.initShim = null;
  }

  @Generated(from = "BottomPlacementConfig", generator = "Immutables")
  public final class InitShim {
    // Per-attribute initialization states; STATE_INITIALIZING marks an attribute being computed.
    static final byte STATE_INITIALIZING = -1;
    static final byte STATE_UNINITIALIZED = 0;
    static final byte STATE_INITIALIZED = 1;

    public byte sequenceConfigState = STATE_UNINITIALIZED;
    public String sequenceConfig;

    public String computeSequenceConfig() {
      if (sequenceConfigState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (sequenceConfigState == STATE_UNINITIALIZED) {
        sequenceConfigState = STATE_INITIALIZING;
        this.sequenceConfig = requireNonNull(ImmutableBottomPlacementConfig.super.sequenceConfig(), "sequenceConfig");
        sequenceConfigState = STATE_INITIALIZED;
      }
      return this.sequenceConfig;
    }

    public byte bannerConfigState = STATE_UNINITIALIZED;
    public BottomInternalAdConfig bannerConfig;

    public BottomInternalAdConfig computeBannerConfig() {
      if (bannerConfigState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (bannerConfigState == STATE_UNINITIALIZED) {
        bannerConfigState = STATE_INITIALIZING;
        this.bannerConfig = requireNonNull(ImmutableBottomPlacementConfig.super.bannerConfig(), "bannerConfig");
        bannerConfigState = STATE_INITIALIZED;
      }
      return this.bannerConfig;
    }

    public byte nativeConfigState = STATE_UNINITIALIZED;
    public BottomInternalAdConfig nativeConfig;

    public BottomInternalAdConfig computeNativeConfig() {
      if (nativeConfigState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (nativeConfigState == STATE_UNINITIALIZED) {
        nativeConfigState = STATE_INITIALIZING;
        this.nativeConfig = requireNonNull(ImmutableBottomPlacementConfig.super.nativeConfig(), "nativeConfig");
        nativeConfigState = STATE_INITIALIZED;
      }
      return this.nativeConfig;
    }

    public final String formatInitCycleMessage() {
      ArrayList<String> attributes = new ArrayList<>();
      if (sequenceConfigState == STATE_INITIALIZING) attributes.add("sequenceConfig");
      if (bannerConfigState == STATE_INITIALIZING) attributes.add("bannerConfig");
      if (nativeConfigState == STATE_INITIALIZING) attributes.add("nativeConfig");
      return "Cannot build BottomPlacementConfig, attribute initializers form cycle " + attributes;
    }
  }

  public static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  /**
   * @return The value of the {@code sequenceConfig} attribute
   */
  @Override
  public String sequenceConfig() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.computeSequenceConfig()
        : this.sequenceConfigValue;
  }

  /**
   * @return The value of the {@code bannerConfig} attribute
   */
  @Override
  public BottomInternalAdConfig bannerConfig() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.computeBannerConfig()
        : this.bannerConfigValue;
  }

  /**
   * @return The value of the {@code nativeConfig} attribute
   */
  @Override
  public BottomInternalAdConfig nativeConfig() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.computeNativeConfig()
        : this.nativeConfigValue;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBottomPlacementConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    if (another instanceof ImmutableBottomPlacementConfig) {
      ImmutableBottomPlacementConfig other = (ImmutableBottomPlacementConfig) another;
      return sequenceConfigValue.equals(other.sequenceConfigValue)
          && bannerConfigValue.equals(other.bannerConfigValue)
          && nativeConfigValue.equals(other.nativeConfigValue);
    }
    return false;
  }

  /**
   * Computes a hash code from attributes: {@code sequenceConfig}, {@code bannerConfig}, {@code nativeConfig}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + sequenceConfigValue.hashCode();
    h += (h << 5) + bannerConfigValue.hashCode();
    h += (h << 5) + nativeConfigValue.hashCode();
    return h;
  }

  /**
   * Builds instances of type {@link ImmutableBottomPlacementConfig ImmutableBottomPlacementConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "BottomPlacementConfig", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    public @Nullable String sequenceConfig;
    public @Nullable BottomInternalAdConfig bannerConfig;
    public @Nullable BottomInternalAdConfig nativeConfig;

    public Builder() {
      if (!(this instanceof BottomPlacementConfig.Builder)) {
        throw new UnsupportedOperationException("Use: new BottomPlacementConfig.Builder()");
      }
    }

    /**
     * Initializes the value for the BottomPlacementConfig#sequenceConfig() sequenceConfig attribute.
     * @param sequenceConfig The value for sequenceConfig (can not be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final BottomPlacementConfig.Builder setSequenceConfig(String sequenceConfig) {
      this.sequenceConfig = requireNonNull(sequenceConfig, "sequenceConfig");
      return (BottomPlacementConfig.Builder) this;
    }

    /**
     * Initializes the value for the BottomPlacementConfig#bannerConfig() bannerConfig attribute.
     * @param bannerConfig The value for bannerConfig (can not be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final BottomPlacementConfig.Builder setBannerConfig(BottomInternalAdConfig bannerConfig) {
      this.bannerConfig = requireNonNull(bannerConfig, "bannerConfig");
      return (BottomPlacementConfig.Builder) this;
    }

    /**
     * Initializes the value for the BottomPlacementConfig#nativeConfig() nativeConfig attribute.
     * @param nativeConfig The value for nativeConfig (can not be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final BottomPlacementConfig.Builder setNativeConfig(BottomInternalAdConfig nativeConfig) {
      this.nativeConfig = requireNonNull(nativeConfig, "nativeConfig");
      return (BottomPlacementConfig.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableBottomPlacementConfig ImmutableBottomPlacementConfig}.
     * @return An immutable instance of BottomPlacementConfig
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public ImmutableBottomPlacementConfig build() {
      return new ImmutableBottomPlacementConfig(this);
    }
  }
}
