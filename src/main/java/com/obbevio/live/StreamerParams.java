package com.obbevio.live;

import org.immutables.value.Value;

/**
 * The video and audio settings a streamer publishes with; ImmutableStreamerParams holds the
 * values and StreamerParams.Builder builds them.
 */
@Value.Immutable
public abstract class StreamerParams {

    public abstract int previewResolution();

    public abstract int targetResolution();

    public abstract int previewFps();

    public abstract int targetFps();

    public abstract int videoKBitrate();

    public abstract int videoKBitrateMin();

    public abstract int videoKBitrateMax();

    public abstract int audioSampleRate();

    public abstract int audioChannels();

    public abstract int audioKBitrate();

    public abstract float keyFrameInterval();

    public abstract int videoFilter();

    public static class Builder extends ImmutableStreamerParams.Builder {
    }
}
