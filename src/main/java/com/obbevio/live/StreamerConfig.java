package com.obbevio.live;

public class StreamerConfig {

    public static final StreamerParams defaultParams;

    static {
        // Video bitrates keep min ≤ target ≤ max, here 200 ≤ 600 ≤ 1000.
        defaultParams = createBuilder()
                .videoKBitrateMin(200)
                .videoKBitrate(600)
                .videoKBitrateMax(1000)
                .build();

        // Further bitrate profiles; built but not kept.
        createBuilder()
                .videoKBitrateMin(600)
                .videoKBitrate(1000)
                .videoKBitrateMax(1500)
                .build();

        createBuilder()
                .videoKBitrateMin(1000)
                .videoKBitrate(1600)
                .videoKBitrateMax(2000)
                .build();

        createBuilder()
                .videoKBitrateMin(1600)
                .videoKBitrate(2000)
                .videoKBitrateMax(2500)
                .build();

    }

    /**
     * Each call returns a new builder with shared fps, keyframe and audio values. Callers add the
     * three video bitrates.
     */
    public static StreamerParams.Builder createBuilder() {
        StreamerParams.Builder builder = new StreamerParams.Builder();
        // Each value set here also clears its required-attribute bit.
        builder.previewFps = 24;
        // These masks match the Builder's INIT_BIT constants: 0x4 previewFps, 0x8 targetFps, 0x400
        // keyFrameInterval, 0x80/0x100/0x200 audio. build() requires the builder's nine bits
        // cleared; the resolutions and the filter stay 0.
        builder.initBits &= ~0x4L;

        builder.targetFps = 24;
        builder.initBits &= ~0x8L;

        builder.keyFrameInterval = 3.0F;
        builder.initBits &= ~0x400L;

        builder.audioSampleRate = 44100;
        builder.initBits &= ~0x80L;
        builder.audioChannels = 1;
        builder.initBits &= ~0x100L;
        builder.audioKBitrate = 48;
        builder.initBits &= ~0x200L;
        return builder;
    }
}
