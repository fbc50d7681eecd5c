package com.obbevio.ads.config.banner;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link BottomAdContainerConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new BottomAdContainerConfig.Builder()}.
 */
@Generated(from = "BottomAdContainerConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableBottomAdContainerConfig extends BottomAdContainerConfig {
  public transient volatile InitShim initShim = new InitShim();
  @Nullable
  public final String name;
  public final int bannerCacheSizeValue;
  public final BottomPlacementConfig chatValue;
  public final BottomPlacementConfig meetValue;
  public final BottomPlacementConfig liveValue;
  public final BottomPlacementConfig restOfTheAppValue;

  public ImmutableBottomAdContainerConfig(ImmutableBottomAdContainerConfig.Builder builder) {
    this.name = builder.name;
    if ((builder.initBits & 0x1L) != 0L) {
      initShim.bannerCacheSize = builder.bannerCacheSize;
      initShim.bannerCacheSizeState = InitShim.STATE_INITIALIZED;
    }
    if (builder.chat != null) {
      initShim.chat = builder.chat;
      initShim.chatState = InitShim.STATE_INITIALIZED;
    }
    if (builder.meet != null) {
      initShim.meet = builder.meet;
      initShim.meetState = InitShim.STATE_INITIALIZED;
    }
    if (builder.live != null) {
      initShim.live = builder.live;
      initShim.liveState = InitShim.STATE_INITIALIZED;
    }
    if (builder.restOfTheApp != null) {
      initShim.restOfTheApp = builder.restOfTheApp;
      initShim.restOfTheAppState = InitShim.STATE_INITIALIZED;
    }
    this.bannerCacheSizeValue = initShim.computeBannerCacheSize();
    this.chatValue = initShim.computeChat();
    this.meetValue = initShim.computeMeet();
    this.liveValue = initShim.computeLive();
    this.restOfTheAppValue = initShim.computeRestOfTheApp();
    this.initShim = null;
  }

  @Generated(from = "BottomAdContainerConfig", generator = "Immutables")
  public final class InitShim {
    // Per-attribute initialization states; STATE_INITIALIZING marks an attribute being computed.
    static final byte STATE_INITIALIZING = -1;
    static final byte STATE_UNINITIALIZED = 0;
    static final byte STATE_INITIALIZED = 1;

    public byte bannerCacheSizeState = STATE_UNINITIALIZED;
    public int bannerCacheSize;

    public int computeBannerCacheSize() {
      if (bannerCacheSizeState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (bannerCacheSizeState == STATE_UNINITIALIZED) {
        bannerCacheSizeState = STATE_INITIALIZING;
        this.bannerCacheSize = ImmutableBottomAdContainerConfig.super.bannerCacheSize();
        bannerCacheSizeState = STATE_INITIALIZED;
      }
      return this.bannerCacheSize;
    }

    public byte chatState = STATE_UNINITIALIZED;
    public BottomPlacementConfig chat;

    public BottomPlacementConfig computeChat() {
      if (chatState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (chatState == STATE_UNINITIALIZED) {
        chatState = STATE_INITIALIZING;
        this.chat = requireNonNull(ImmutableBottomAdContainerConfig.super.chat(), "chat");
        chatState = STATE_INITIALIZED;
      }
      return this.chat;
    }

    public byte meetState = STATE_UNINITIALIZED;
    public BottomPlacementConfig meet;

    public BottomPlacementConfig computeMeet() {
      if (meetState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (meetState == STATE_UNINITIALIZED) {
        meetState = STATE_INITIALIZING;
        this.meet = requireNonNull(ImmutableBottomAdContainerConfig.super.meet(), "meet");
        meetState = STATE_INITIALIZED;
      }
      return this.meet;
    }

    public byte liveState = STATE_UNINITIALIZED;
    public BottomPlacementConfig live;

    public BottomPlacementConfig computeLive() {
      if (liveState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (liveState == STATE_UNINITIALIZED) {
        liveState = STATE_INITIALIZING;
        this.live = requireNonNull(ImmutableBottomAdContainerConfig.super.live(), "live");
        liveState = STATE_INITIALIZED;
      }
      return this.live;
    }

    public byte restOfTheAppState = STATE_UNINITIALIZED;
    public BottomPlacementConfig restOfTheApp;

    public BottomPlacementConfig computeRestOfTheApp() {
      if (restOfTheAppState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (restOfTheAppState == STATE_UNINITIALIZED) {
        restOfTheAppState = STATE_INITIALIZING;
        this.restOfTheApp = requireNonNull(ImmutableBottomAdContainerConfig.super.restOfTheApp(), "restOfTheApp");
        restOfTheAppState = STATE_INITIALIZED;
      }
      return this.restOfTheApp;
    }

    public final String formatInitCycleMessage() {
      ArrayList<String> attributes = new ArrayList<>();
      if (bannerCacheSizeState == STATE_INITIALIZING) attributes.add("bannerCacheSize");
      if (chatState == STATE_INITIALIZING) attributes.add("chat");
      if (meetState == STATE_INITIALIZING) attributes.add("meet");
      if (liveState == STATE_INITIALIZING) attributes.add("live");
      if (restOfTheAppState == STATE_INITIALIZING) attributes.add("restOfTheApp");
      return "Cannot build BottomAdContainerConfig, attribute initializers form cycle " + attributes;
    }
  }

  public static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  /**
   * @return The value of the {@code bannerCacheSize} attribute
   */
  @Override
  public int bannerCacheSize() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.computeBannerCacheSize()
        : this.bannerCacheSizeValue;
  }

  /**
   * @return The value of the {@code chat} attribute
   */
  @Override
  public BottomPlacementConfig chat() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.computeChat()
        : this.chatValue;
  }

  /**
   * @return The value of the {@code meet} attribute
   */
  @Override
  public BottomPlacementConfig meet() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.computeMeet()
        : this.meetValue;
  }

  /**
   * @return The value of the {@code live} attribute
   */
  @Override
  public BottomPlacementConfig live() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.computeLive()
        : this.liveValue;
  }

  /**
   * @return The value of the {@code restOfTheApp} attribute
   */
  @Override
  public BottomPlacementConfig restOfTheApp() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.computeRestOfTheApp()
        : this.restOfTheAppValue;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Nullable
  @Override
  public String name() {
    return name;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBottomAdContainerConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    if (another instanceof ImmutableBottomAdContainerConfig) {
      ImmutableBottomAdContainerConfig other = (ImmutableBottomAdContainerConfig) another;
      return (name == other.name || (name != null && name.equals(other.name)))
          && bannerCacheSizeValue == other.bannerCacheSizeValue
          && chatValue.equals(other.chatValue)
          && meetValue.equals(other.meetValue)
          && liveValue.equals(other.liveValue)
          && restOfTheAppValue.equals(other.restOfTheAppValue);
    }
    return false;
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code bannerCacheSize}, {@code chat}, {@code meet}, {@code live}, {@code restOfTheApp}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + (name != null ? name.hashCode() : 0);
    h += (h << 5) + bannerCacheSizeValue;
    h += (h << 5) + chatValue.hashCode();
    h += (h << 5) + meetValue.hashCode();
    h += (h << 5) + liveValue.hashCode();
    h += (h << 5) + restOfTheAppValue.hashCode();
    return h;
  }

  /**
   * Builds instances of type {@link ImmutableBottomAdContainerConfig ImmutableBottomAdContainerConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "BottomAdContainerConfig", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    public long initBits;

    public @javax.annotation.Nullable String name;
    public int bannerCacheSize;
    public @javax.annotation.Nullable BottomPlacementConfig chat;
    public @javax.annotation.Nullable BottomPlacementConfig meet;
    public @javax.annotation.Nullable BottomPlacementConfig live;
    public @javax.annotation.Nullable BottomPlacementConfig restOfTheApp;

    public Builder() {
      if (!(this instanceof BottomAdContainerConfig.Builder)) {
        throw new UnsupportedOperationException("Use: new BottomAdContainerConfig.Builder()");
      }
    }

    /**
     * Initializes the value for the BottomAdContainerConfig#bannerCacheSize() bannerCacheSize attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link BottomAdContainerConfig#bannerCacheSize() bannerCacheSize}.
     * @param bannerCacheSize The value for bannerCacheSize
     * @return {@code this} builder for use in a chained invocation
     */
    public final BottomAdContainerConfig.Builder setBannerCacheSize(int bannerCacheSize) {
      this.bannerCacheSize = bannerCacheSize;
      initBits |= 0x1L;
      return (BottomAdContainerConfig.Builder) this;
    }

    /**
     * Initializes the value for the BottomAdContainerConfig#chat() chat attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link BottomAdContainerConfig#chat() chat}.
     * @param chat The value for chat (can not be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final BottomAdContainerConfig.Builder setChat(BottomPlacementConfig chat) {
      this.chat = requireNonNull(chat, "chat");
      return (BottomAdContainerConfig.Builder) this;
    }

    /**
     * Initializes the value for the BottomAdContainerConfig#meet() meet attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link BottomAdContainerConfig#meet() meet}.
     * @param meet The value for meet (can not be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final BottomAdContainerConfig.Builder setMeet(BottomPlacementConfig meet) {
      this.meet = requireNonNull(meet, "meet");
      return (BottomAdContainerConfig.Builder) this;
    }

    /**
     * Initializes the value for the BottomAdContainerConfig#live() live attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link BottomAdContainerConfig#live() live}.
     * @param live The value for live (can not be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final BottomAdContainerConfig.Builder setLive(BottomPlacementConfig live) {
      this.live = requireNonNull(live, "live");
      return (BottomAdContainerConfig.Builder) this;
    }

    /**
     * Initializes the value for the BottomAdContainerConfig#restOfTheApp() restOfTheApp attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link BottomAdContainerConfig#restOfTheApp() restOfTheApp}.
     * @param restOfTheApp The value for restOfTheApp (can not be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final BottomAdContainerConfig.Builder setRestOfTheApp(BottomPlacementConfig restOfTheApp) {
      this.restOfTheApp = requireNonNull(restOfTheApp, "restOfTheApp");
      return (BottomAdContainerConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link BottomAdContainerConfig#name() name} to name.
     * @param name The value for name (can be {@code null})
     * @return {@code this} builder for chained invocation
     */
    public final BottomAdContainerConfig.Builder setName(@Nullable String name) {
      this.name = name;
      return (BottomAdContainerConfig.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableBottomAdContainerConfig ImmutableBottomAdContainerConfig}.
     * @return An immutable instance of BottomAdContainerConfig
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public ImmutableBottomAdContainerConfig build() {
      return new ImmutableBottomAdContainerConfig(this);
    }
  }
}
