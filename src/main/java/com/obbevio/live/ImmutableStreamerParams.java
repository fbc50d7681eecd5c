package com.obbevio.live;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Immutable
@ParametersAreNonnullByDefault
@Generated(from = "StreamerParams", generator = "Immutables")
@SuppressWarnings({"all"})
public final class ImmutableStreamerParams extends StreamerParams {
  public final int previewResolution;
  public final int targetResolution;
  public final int previewFps;
  public final int targetFps;
  public final int videoKBitrate;
  public final int videoKBitrateMin;
  public final int videoKBitrateMax;
  public final int audioSampleRate;
  public final int audioChannels;
  public final int audioKBitrate;
  public final float keyFrameInterval;
  public final int videoFilter;

  public ImmutableStreamerParams(ImmutableStreamerParams.Builder builder) {
    this.previewFps = builder.previewFps;
    this.targetFps = builder.targetFps;
    this.videoKBitrate = builder.videoKBitrate;
    this.videoKBitrateMin = builder.videoKBitrateMin;
    this.videoKBitrateMax = builder.videoKBitrateMax;
    this.audioSampleRate = builder.audioSampleRate;
    this.audioChannels = builder.audioChannels;
    this.audioKBitrate = builder.audioKBitrate;
    this.keyFrameInterval = builder.keyFrameInterval;
    this.previewResolution = 0;
    this.targetResolution = 0;
    this.videoFilter = 0;
  }

  /**
   * @return The value of the {@code previewResolution} attribute
   */
  @Override
  public int previewResolution() {
    return previewResolution;
  }

  /**
   * @return The value of the {@code targetResolution} attribute
   */
  @Override
  public int targetResolution() {
    return targetResolution;
  }

  /**
   * @return The value of the {@code previewFps} attribute
   */
  @Override
  public int previewFps() {
    return previewFps;
  }

  /**
   * @return The value of the {@code targetFps} attribute
   */
  @Override
  public int targetFps() {
    return targetFps;
  }

  /**
   * @return The value of the {@code videoKBitrate} attribute
   */
  @Override
  public int videoKBitrate() {
    return videoKBitrate;
  }

  /**
   * @return The value of the {@code videoKBitrateMin} attribute
   */
  @Override
  public int videoKBitrateMin() {
    return videoKBitrateMin;
  }

  /**
   * @return The value of the {@code videoKBitrateMax} attribute
   */
  @Override
  public int videoKBitrateMax() {
    return videoKBitrateMax;
  }

  /**
   * @return The value of the {@code audioSampleRate} attribute
   */
  @Override
  public int audioSampleRate() {
    return audioSampleRate;
  }

  /**
   * @return The value of the {@code audioChannels} attribute
   */
  @Override
  public int audioChannels() {
    return audioChannels;
  }

  /**
   * @return The value of the {@code audioKBitrate} attribute
   */
  @Override
  public int audioKBitrate() {
    return audioKBitrate;
  }

  /**
   * @return The value of the {@code keyFrameInterval} attribute
   */
  @Override
  public float keyFrameInterval() {
    return keyFrameInterval;
  }

  /**
   * @return The value of the {@code videoFilter} attribute
   */
  @Override
  public int videoFilter() {
    return videoFilter;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStreamerParams} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStreamerParams
        && equalTo((ImmutableStreamerParams) another);
  }

  private boolean equalTo(ImmutableStreamerParams another) {
    return previewResolution == another.previewResolution
        && targetResolution == another.targetResolution
        && previewFps == another.previewFps
        && targetFps == another.targetFps
        && videoKBitrate == another.videoKBitrate
        && videoKBitrateMin == another.videoKBitrateMin
        && videoKBitrateMax == another.videoKBitrateMax
        && audioSampleRate == another.audioSampleRate
        && audioChannels == another.audioChannels
        && audioKBitrate == another.audioKBitrate
        && Float.floatToIntBits(keyFrameInterval) == Float.floatToIntBits(another.keyFrameInterval)
        && videoFilter == another.videoFilter;
  }

  /**
   * Computes a hash code from attributes: {@code previewResolution}, {@code targetResolution}, {@code previewFps}, {@code targetFps}, {@code videoKBitrate}, {@code videoKBitrateMin}, {@code videoKBitrateMax}, {@code audioSampleRate}, {@code audioChannels}, {@code audioKBitrate}, {@code keyFrameInterval}, {@code videoFilter}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + previewResolution;
    h += (h << 5) + targetResolution;
    h += (h << 5) + previewFps;
    h += (h << 5) + targetFps;
    h += (h << 5) + videoKBitrate;
    h += (h << 5) + videoKBitrateMin;
    h += (h << 5) + videoKBitrateMax;
    h += (h << 5) + audioSampleRate;
    h += (h << 5) + audioChannels;
    h += (h << 5) + audioKBitrate;
    h += (h << 5) + Float.floatToIntBits(keyFrameInterval);
    h += (h << 5) + videoFilter;
    return h;
  }

  /**
   * Prints the immutable value {@code StreamerParams} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "StreamerParams{"
        + "previewResolution=" + previewResolution
        + ", targetResolution=" + targetResolution
        + ", previewFps=" + previewFps
        + ", targetFps=" + targetFps
        + ", videoKBitrate=" + videoKBitrate
        + ", videoKBitrateMin=" + videoKBitrateMin
        + ", videoKBitrateMax=" + videoKBitrateMax
        + ", audioSampleRate=" + audioSampleRate
        + ", audioChannels=" + audioChannels
        + ", audioKBitrate=" + audioKBitrate
        + ", keyFrameInterval=" + keyFrameInterval
        + ", videoFilter=" + videoFilter
        + "}";
  }

  /**
   * Builds instances of type {@link ImmutableStreamerParams ImmutableStreamerParams}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  @Generated(from = "StreamerParams", generator = "Immutables")
  public static class Builder {
    private static final long INIT_BIT_PREVIEW_RESOLUTION = 0x1L;
    private static final long INIT_BIT_TARGET_RESOLUTION = 0x2L;
    private static final long INIT_BIT_PREVIEW_FPS = 0x4L;
    private static final long INIT_BIT_TARGET_FPS = 0x8L;
    private static final long INIT_BIT_VIDEO_K_BITRATE = 0x10L;
    private static final long INIT_BIT_VIDEO_K_BITRATE_MIN = 0x20L;
    private static final long INIT_BIT_VIDEO_K_BITRATE_MAX = 0x40L;
    private static final long INIT_BIT_AUDIO_SAMPLE_RATE = 0x80L;
    private static final long INIT_BIT_AUDIO_CHANNELS = 0x100L;
    private static final long INIT_BIT_AUDIO_K_BITRATE = 0x200L;
    private static final long INIT_BIT_KEY_FRAME_INTERVAL = 0x400L;
    private static final long INIT_BIT_VIDEO_FILTER = 0x800L;
    public long initBits = 0x7fcL;

    /**
     * Only {@link StreamerParams.Builder} may be instantiated.
     */
    public Builder() {
      if (!(this instanceof StreamerParams.Builder)) {
        throw new UnsupportedOperationException("Use: new StreamerParams.Builder()");
      }
    }

    public int previewFps;
    public int targetFps;
    public int videoKBitrate;
    public int videoKBitrateMin;
    public int videoKBitrateMax;
    public int audioSampleRate;
    public int audioChannels;
    public int audioKBitrate;
    public float keyFrameInterval;

    @SuppressWarnings("unchecked") // safe covariant cast
    public final StreamerParams.Builder videoKBitrate(int videoKBitrate) {
      this.videoKBitrate = videoKBitrate;
      initBits &= ~INIT_BIT_VIDEO_K_BITRATE;
      return (StreamerParams.Builder) this;
    }
    public final StreamerParams.Builder videoKBitrateMin(int videoKBitrateMin) {
      this.videoKBitrateMin = videoKBitrateMin;
      initBits &= ~INIT_BIT_VIDEO_K_BITRATE_MIN;
      return (StreamerParams.Builder) this;
    }
    public final StreamerParams.Builder videoKBitrateMax(int videoKBitrateMax) {
      this.videoKBitrateMax = videoKBitrateMax;
      initBits &= ~INIT_BIT_VIDEO_K_BITRATE_MAX;
      return (StreamerParams.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableStreamerParams ImmutableStreamerParams}.
     * @return An immutable instance of StreamerParams
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableStreamerParams build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableStreamerParams(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_PREVIEW_RESOLUTION) != 0) attributes.add("previewResolution");
      if ((initBits & INIT_BIT_TARGET_RESOLUTION) != 0) attributes.add("targetResolution");
      if ((initBits & INIT_BIT_PREVIEW_FPS) != 0) attributes.add("previewFps");
      if ((initBits & INIT_BIT_TARGET_FPS) != 0) attributes.add("targetFps");
      if ((initBits & INIT_BIT_VIDEO_K_BITRATE) != 0) attributes.add("videoKBitrate");
      if ((initBits & INIT_BIT_VIDEO_K_BITRATE_MIN) != 0) attributes.add("videoKBitrateMin");
      if ((initBits & INIT_BIT_VIDEO_K_BITRATE_MAX) != 0) attributes.add("videoKBitrateMax");
      if ((initBits & INIT_BIT_AUDIO_SAMPLE_RATE) != 0) attributes.add("audioSampleRate");
      if ((initBits & INIT_BIT_AUDIO_CHANNELS) != 0) attributes.add("audioChannels");
      if ((initBits & INIT_BIT_AUDIO_K_BITRATE) != 0) attributes.add("audioKBitrate");
      if ((initBits & INIT_BIT_KEY_FRAME_INTERVAL) != 0) attributes.add("keyFrameInterval");
      if ((initBits & INIT_BIT_VIDEO_FILTER) != 0) attributes.add("videoFilter");
      return "Cannot build "
        + "StreamerParams"
        + ", some of required attributes are not set "
        + attributes;
    }
  }
}
